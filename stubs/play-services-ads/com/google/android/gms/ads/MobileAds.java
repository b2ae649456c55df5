/*
 * Stand-in for the Google Mobile Ads SDK (its old API), not the real SDK: no registry here serves
 * it and no ad is fetched or shown. Called members only.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    /** Nothing to set up in the stand-in. */
    public static void initialize(Context context, String applicationId) {
    }
}
