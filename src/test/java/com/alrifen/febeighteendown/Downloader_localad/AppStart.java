/*
 * Drives one full start of the launcher screen by hand. It steps the main looper and real time
 * together for up to a minute so that the server process can answer. It answers the storage
 * request once, then logs overlay changes and the screen opened at the end.
 */
package com.alrifen.febeighteendown.Downloader_localad;

import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.view.View;

import com.alrifen.febeighteendown.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Objects;

/**
 * The app's start (README): runs the splash as its host would, on Wi-Fi, against stubs/adservice
 * with the shipped config; the user taps Allow; prints the app's log and each screen it opens.
 * Run only on its own: mvn test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Routes Robolectric's captured log to standard output, so the app's own log lines print
        // alongside the host lines.
        ShadowLog.stream = System.out;
        Host.startServer("stubs/adservice/config");
        try {
            Host.useNetwork(ConnectivityManager.TYPE_WIFI, 0);
            // Storage is not granted, so the splash has to ask and the loop below has to answer.
            Activity splash = Host.launch(false);
            System.out.println("screen opened: " + splash.getClass().getName());
            ShadowActivity host = shadowOf(splash);
            boolean answered = false;
            int overlay = View.GONE;
            // 600 rounds of 100 ms cap the run at 60 s; the loop ends as soon as the splash
            // finishes.
            for (int tenths = 0; tenths < 600 && !splash.isFinishing(); tenths++) {
                ShadowLooper.idleMainLooper(100, MILLISECONDS);
                // A real sleep lets the server's answer arrive while the simulated clock advances.
                Thread.sleep(100);
                ShadowActivity.PermissionsRequest asked = host.getLastRequestedPermission();
                if (asked != null && !answered) {
                    answered = true;
                    System.out.println("host: the user taps Allow");
                    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
                    // The shadow grant comes first, so later permission checks agree with the two
                    // granted results.
                    splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                            new int[]{PERMISSION_GRANTED, PERMISSION_GRANTED});
                }
                int shown = splash.findViewById(R.id.showingAd).getVisibility();
                if (shown != overlay) {
                    overlay = shown;
                    System.out.println("host: ad overlay " + (shown == View.VISIBLE ? "shown" : "hidden"));
                }
            }
            // requireNonNullElse prints "none" when the splash started no activity.
            System.out.println("screen opened: " + Objects.requireNonNullElse(Host.nextScreen(splash), "none"));
        } finally {
            Host.stopServer();
        }
    }
}
