/*
 * Launches the manifest's launcher screen through Host in each test and checks where it goes,
 * stepping the simulated main-thread clock by hand and waiting in real time for the ad-config
 * server process. All tests share the server. serve rewrites the file it reads on every request
 * and starts the server only if it is not running. unreachableServerOpensMainActivity stops it, so
 * the next serve starts it again. Host.launch clears the shared config list, so each test sees
 * only what its own fetch stored.
 */
package com.alrifen.febeighteendown.Downloader_localad;

import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static com.alrifen.febeighteendown.Downloader_localad.Host.launch;
import static com.alrifen.febeighteendown.Downloader_localad.Host.nextScreen;
import static com.alrifen.febeighteendown.Downloader_localad.Host.serve;
import static com.alrifen.febeighteendown.Downloader_localad.Host.waitFor;
import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.alrifen.febeighteendown.R;
import com.alrifen.febeighteendown.ma_MainActivity;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.util.Iterator;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    private static final String MAIN_ONE = ma_MainActivity_one.class.getName();
    private static final String QUREKA = ma_QurekaActivity.class.getName();

    @Before
    public void fastNetwork() {
        // Wi-Fi counts as fast, so by default every launch makes the config request.
        Host.useNetwork(ConnectivityManager.TYPE_WIFI, 0);
    }

    @AfterClass
    public static void stopServer() throws Exception {
        Host.stopServer();
    }

    private static View overlay(Activity splash) {
        return splash.findViewById(R.id.showingAd);
    }

    /** Launches with storage granted, lets the 1 s pass and waits for the config's answer. */
    private static Activity fetched(boolean showsAd) throws Exception {
        // Granting storage up front keeps a permission request from holding the splash.
        Activity splash = launch(true);
        // Lets the splash's 1 s delay pass on the simulated clock before any answer is awaited.
        idleMainLooper(1, SECONDS);
        // Ends either way: finishing means no ad was shown, and a visible overlay means an ad is
        // up.
        waitFor(() -> splash.isFinishing() || overlay(splash).getVisibility() == View.VISIBLE);
        assertEquals(showsAd, overlay(splash).getVisibility() == View.VISIBLE);
        return splash;
    }

    @Test
    public void launchShowsTheSplashFullScreenWithTheOverlayHidden() throws Exception {
        Activity splash = launch(false);
        assertTrue(splash instanceof ma_Downloader_Splash);
        assertTrue(splash.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        assertTrue((splash.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertEquals(View.VISIBLE, splash.findViewById(R.id.icon).getVisibility());
        assertEquals(View.GONE, overlay(splash).getVisibility());
    }

    @Test
    public void admobConfigIsStoredAndItsAdShownAfterFiveSeconds() throws Exception {
        JSONObject served = serve();
        Activity splash = fetched(true);
        assertEquals(1, ma_Downloader_Main_Application.festival_media_app.size());
        ma_Model model = ma_Downloader_Main_Application.festival_media_app.get(0);
        // getField throws for any served key without a public ma_Model field, so every key must
        // have a field of the same name.
        for (Iterator<String> keys = served.keys(); keys.hasNext(); ) {
            String key = keys.next();
            assertEquals(key, served.getString(key), ma_Model.class.getField(key).get(model));
        }
        // 4900 ms after the overlay shows, nothing has opened; the next 100 ms reaches 5000 ms,
        // when the overlay hides and ma_MainActivity_one opens.
        idleMainLooper(4900, MILLISECONDS);
        assertNull(nextScreen(splash));
        idleMainLooper(100, MILLISECONDS);
        assertEquals(View.GONE, overlay(splash).getVisibility());
        assertEquals(MAIN_ONE, nextScreen(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void facebookAdShownAfterTwoSecondsThenQureka() throws Exception {
        serve("check_ad_splash", "FB", "check_qureka_activity", "on");
        Activity splash = fetched(true);
        // The same check at 1900 and 2000 ms for the Facebook ad, which ends in ma_QurekaActivity
        // because check_qureka_activity is on.
        idleMainLooper(1900, MILLISECONDS);
        assertNull(nextScreen(splash));
        idleMainLooper(100, MILLISECONDS);
        assertEquals(QUREKA, nextScreen(splash));
    }

    @Test
    public void failedAdLoadsGoToTheNextScreen() throws Exception {
        // Serves an empty ad id for each network in turn, so each load fails and no overlay shows.
        serve("admob_interid", "");
        assertEquals(MAIN_ONE, nextScreen(fetched(false)));
        serve("check_ad_splash", "fb", "fb_interid", "", "check_qureka_activity", "on");
        assertEquals(QUREKA, nextScreen(fetched(false)));
    }

    @Test
    public void offAndUnknownValuesGoToTheNextScreenAtOnce() throws Exception {
        serve("check_ad_splash", "off", "check_qureka_activity", "ON");
        assertEquals(QUREKA, nextScreen(fetched(false)));
        serve("check_ad_splash", "startapp");
        assertEquals(MAIN_ONE, nextScreen(fetched(false)));
    }

    @Test
    public void slowNetworkSkipsTheRequestAndOpensMainOneAfterTwoSeconds() throws Exception {
        serve();
        Host.useNetwork(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_EDGE);
        Activity splash = launch(true);
        // At 2900 ms after launch nothing has opened. The real 500 ms sleep gives any request time
        // to answer, so the still-empty config list shows that nothing was stored. At 3000 ms
        // ma_MainActivity_one opens.
        idleMainLooper(2900, MILLISECONDS);
        Thread.sleep(500);
        idleMainLooper(0, MILLISECONDS);
        assertNull(nextScreen(splash));
        assertTrue(ma_Downloader_Main_Application.festival_media_app.isEmpty());
        idleMainLooper(100, MILLISECONDS);
        assertEquals(MAIN_ONE, nextScreen(splash));
    }

    @Test
    public void storagePermissionAnswer() throws Exception {
        // With no network at all, the splash takes the same no-request path after the permission
        // answer.
        Host.useNetwork(-1, 0);
        Activity splash = launch(false);
        idleMainLooper(1, SECONDS);
        String[] asked = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
        assertEquals(2, asked.length);
        // One denied permission out of two is enough to finish the splash, and so is an empty
        // result, as when the dialog is cancelled.
        splash.onRequestPermissionsResult(1, asked, new int[]{PERMISSION_GRANTED, PERMISSION_DENIED});
        assertTrue(splash.isFinishing());

        Activity cancelled = launch(false);
        idleMainLooper(1, SECONDS);
        cancelled.onRequestPermissionsResult(1, new String[0], new int[0]);
        assertTrue(cancelled.isFinishing());

        Activity allowed = launch(false);
        idleMainLooper(1, SECONDS);
        allowed.onRequestPermissionsResult(1, asked, new int[]{PERMISSION_GRANTED, PERMISSION_GRANTED});
        assertFalse(allowed.isFinishing());
        // With both granted, the splash stays and opens ma_MainActivity_one 2 s later.
        idleMainLooper(2, SECONDS);
        assertEquals(MAIN_ONE, nextScreen(allowed));
    }

    @Test
    public void unreachableServerOpensMainActivity() throws Exception {
        Host.stopServer();
        assertEquals(ma_MainActivity.class.getName(), nextScreen(fetched(false)));
    }

    @Test
    public void unusableConfigAnswersOpenMainActivity() throws Exception {
        // JSONObject.put with null removes the key. After that, an empty file gives an empty data
        // array, and a deleted file gives success 0.
        serve("privacypolicy", null);
        assertEquals(ma_MainActivity.class.getName(), nextScreen(fetched(false)));
        Files.writeString(Host.SERVED_CONFIG, "");
        assertEquals(ma_MainActivity.class.getName(), nextScreen(fetched(false)));
        Files.delete(Host.SERVED_CONFIG);
        assertEquals(ma_MainActivity.class.getName(), nextScreen(fetched(false)));
    }

    @Test
    public void backHidesTheOverlayAndStays() throws Exception {
        serve();
        Activity splash = fetched(true);
        // The first back press hides the overlay; the second still leaves the splash open.
        splash.onBackPressed();
        assertEquals(View.GONE, overlay(splash).getVisibility());
        splash.onBackPressed();
        assertFalse(splash.isFinishing());
    }
}
