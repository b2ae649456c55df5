package com.alrifen.febeighteendown.Downloader_localad;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

/**
 * What the app's host gives it in the tests and the start: the ad-config server of stubs/adservice
 * as its own process, the network, the launch from the manifest, and time.
 */
class Host {
    static final Path SHIPPED_CONFIG = Path.of("stubs/adservice/config/com.alrifen.febeighteendown.json");
    /**
     * Kept under target so serve() never writes over the shipped file.
     */
    static final Path SERVED_CONFIG = Path.of("target/test-config", SHIPPED_CONFIG.getFileName().toString());
    private static Process server;

    static void startServer(String configFolder) throws Exception {
        // A live server is kept whatever folder it serves, so a new folder applies only after
        // stopServer.
        if (server != null && server.isAlive()) {
            return;
        }
        // Runs AdService.java with this JVM's java through the single-file launch.
        String java = System.getProperty("java.home") + "/bin/java";
        server = new ProcessBuilder(java, "stubs/adservice/AdService.java", configFolder).redirectErrorStream(true)
                .redirectOutput(ProcessBuilder.Redirect.appendTo(new File("target/adservice.log"))).start();
        // Kills the server if the JVM exits without stopServer.
        Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
        // Polls every 100 ms, up to 300 times or about 30 s, until port 443 accepts; a dead
        // process fails at once.
        for (int i = 0; ; i++) {
            assertTrue("the ad-config server did not start: see target/adservice.log", server.isAlive() && i < 300);
            try (Socket ignored = new Socket("127.0.0.1", 443)) {
                return;
            } catch (Exception notYet) {
                Thread.sleep(100);
            }
        }
    }

    static void stopServer() throws Exception {
        if (server != null) {
            server.destroy();
            // Waits for the exit so port 443 is free before the next start.
            server.waitFor();
        }
    }

    /** Serves the shipped config with the given keys changed, from target/test-config. */
    static JSONObject serve(String... keysAndValues) throws Exception {
        JSONObject config = new JSONObject(Files.readString(SHIPPED_CONFIG));
        // Pairs of key and value; an odd count throws ArrayIndexOutOfBoundsException, and a null
        // value removes the key, as JSONObject.put does.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            config.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        new File("target/test-config").mkdirs();
        Files.writeString(SERVED_CONFIG, config.toString());
        startServer("target/test-config");
        return config;
    }

    /** Makes the active network of the given type; a negative type means no network. */
    static void useNetwork(int type, int subType) {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // Connected, with exactly this type and subtype for isConnectedFast to see.
        shadowOf(cm).setActiveNetworkInfo(type < 0 ? null : ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, type, subType, true, NetworkInfo.State.CONNECTED));
    }

    /** Starts the manifest's launcher activity, as the launcher does in a new process. */
    static Activity launch(boolean storageGranted) throws Exception {
        // Clears the shared config list so each launch starts as in a fresh process.
        ma_Downloader_Main_Application.festival_media_app.clear();
        Application app = RuntimeEnvironment.getApplication();
        if (storageGranted) {
            shadowOf(app).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
        }
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> screen = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, launcher).setup().get();
    }

    /** Runs the main thread's due work until done, while the network answers in real time. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 1500 rounds of 20 ms, about 30 s of real time; idle() runs only work already due
        // and leaves the clock where it is.
        for (int i = 0; !done.getAsBoolean(); i++) {
            assertTrue("timed out", i < 1500);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** The class name of the next screen that the activity opened, or null. */
    static String nextScreen(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }
}
