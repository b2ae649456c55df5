/*
 * Holds an Intent and a Bundle together, both set once in the constructor.
 */
package com.alrifen.febeighteendown.Downloader_localad;

import android.content.Intent;
import android.os.Bundle;

public final class ma_Gamzop_New2 {
    public final Bundle bundle;
    public final Intent intent;
    public ma_Gamzop_New2(Intent intent, Bundle bundle) {
        this.intent = intent;
        this.bundle = bundle;
    }
}
