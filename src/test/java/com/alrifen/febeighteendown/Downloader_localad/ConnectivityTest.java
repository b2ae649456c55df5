/*
 * Checks ma_Connectivity.isConnectedFast on Wi-Fi, LTE, EDGE and no network, with Host setting
 * each one as the active network before asking.
 */
package com.alrifen.febeighteendown.Downloader_localad;

import static android.net.ConnectivityManager.TYPE_MOBILE;
import static android.net.ConnectivityManager.TYPE_WIFI;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConnectivityTest {

    private static boolean fast(int type, int subType) {
        Host.useNetwork(type, subType);
        return ma_Connectivity.isConnectedFast(RuntimeEnvironment.getApplication());
    }

    @Test
    public void wifiAndThreeGOrBetterAreFastTwoGAndNoNetworkAreNot() {
        assertTrue(fast(TYPE_WIFI, 0));
        // LTE is absent from the 2G list, so the default branch answers true.
        assertTrue(fast(TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE));
        assertFalse(fast(TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_EDGE));
        // A negative type makes Host set no active network, so the null NetworkInfo alone yields
        // false.
        assertFalse(fast(-1, 0));
    }
}
