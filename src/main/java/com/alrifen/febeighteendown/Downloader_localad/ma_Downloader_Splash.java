/*
 * Splash screen that waits one second, checks the storage permissions and the connection, and then
 * downloads the app's ad and feature settings from a remote service into the application-wide
 * list. getdata_Snaptube sends the request, parses the answer and picks the next step from the
 * first stored entry. That step is either an Audience Network ad (FB_callsplash), an AdMob ad
 * (Admob_callSplashAd) or going straight on. The ad paths navigate only from their listeners,
 * after the ad closes or fails. Its paths end by starting ma_MainActivity_one, ma_QurekaActivity
 * or ma_MainActivity and finishing itself, while a denied permission only finishes it. The
 * showingAd overlay is shared between the ad paths and onBackPressed.
 */
package com.alrifen.febeighteendown.Downloader_localad;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.MobileAds;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.alrifen.febeighteendown.Downloader_localad.Downloader_Manager.AdManager;
import com.alrifen.febeighteendown.Downloader_localad.Downloader_Manager.AdManager2;
import com.alrifen.febeighteendown.R;
import com.alrifen.febeighteendown.ma_MainActivity;

import cz.msebera.android.httpclient.Header;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ma_Downloader_Splash extends AppCompatActivity {

    /**
     * Audience Network interstitial built in FB_callsplash; kept as a field so the delayed
     * Runnable in its onAdLoaded can show it.
     */
    private InterstitialAd interstitialAd;
    /**
     * Created in onSuccess, right after MobileAds.initialize, once the settings list holds an
     * entry.
     */
    private AdManager2 adManager2;
    private AdManager adManager;

    /**
     * Links requestPermission to the matching case in onRequestPermissionsResult; results for any
     * other code fall through the switch untouched.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;
    ImageView icon;
    /**
     * Set to this in onCreate before any delayed work runs, so checkPermission and
     * getdata_Snaptube can rely on it.
     */
    private Context mContext;
    /**
     * Overlay shown from an ad's load until its delayed show; onBackPressed hides it.
     */
    LinearLayout showingAd;

    @Override
    protected void onCreate(Bundle bundle) {

        super.onCreate(bundle);
        // Must be requested before setContentView or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Hides the status bar so the splash fills the screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.ma_t2s_splash);

        // The views are looked up after setContentView; before it, findViewById would find
        // nothing.
        icon = findViewById(R.id.icon);
        showingAd = findViewById(R.id.showingAd);
        mContext = this;

        // Waits one second on the main thread before deciding where to go, so the splash layout is
        // seen first.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    // Only above API 21 is the storage permission checked; on 21 and below the
                    // flow goes straight to the connectivity test.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                        // Both read and write must be granted; otherwise the system dialog is
                        // shown and the flow resumes in onRequestPermissionsResult.
                        if (checkPermission()) {
                            // Only on a connection ma_Connectivity reports as fast are the
                            // settings fetched.
                            if (ma_Connectivity.isConnectedFast(ma_Downloader_Splash.this)) {
                                getdata_Snaptube();
                            } else {
                                // No fetch and no ad: a further two-second hold (three seconds
                                // counting the first delay) and then the main screen.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        Intent i = new Intent(ma_Downloader_Splash.this, ma_MainActivity_one.class);
                                        // NO_ANIMATION suppresses the transition, and finish
                                        // removes the splash so Back does not return here.
                                        i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                        startActivity(i);
                                        finish();
                                    }
                                }, 2000);
                            }
                        } else {
                            requestPermission(); // Code for permission
                        }
                    } else {
                        // Same connectivity branch as above, without the permission gate.
                        if (ma_Connectivity.isConnectedFast(ma_Downloader_Splash.this)) {
                            getdata_Snaptube();
                        } else {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    Intent i = new Intent(ma_Downloader_Splash.this, ma_MainActivity_one.class);
                                    i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                    startActivity(i);
                                    finish();
                                }
                            }, 2000);
                        }
                    }
                } catch (Exception unused) {

                }

            }
        }, 1000);
    }


    /**
     * One client per activity instance, created by the field initialiser before onCreate runs.
     */
    AsyncHttpClient client_snaptube = new AsyncHttpClient();

    // Fetches the ad configuration for this package and picks the splash ad to show
    private void getdata_Snaptube() {

        // The package name is the only parameter the request sends.
        RequestParams params = new RequestParams();
        params.put("packagename", mContext.getPackageName());

        // Posted as form parameters; the handler methods below receive either the parsed JSON
        // object or the failure.
        client_snaptube.post("https://adservice.example/newadservice/com_alrifen_febeighteendown.php", params, new JsonHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                Log.e("Response : ", response.toString());
                try {
                    // Re-parses the response from its string form, so fields are read from a
                    // separate object.
                    JSONObject obj_data = new JSONObject(String.valueOf(response));
                    // Kept in the success field; only the value 1 lets the body be read.
                    success = obj_data.getInt("success");

                    // A success value other than 1, or an empty "data", is a failed request.
                    if (success == 1 && obj_data.getJSONArray("data").length() > 0) {

                        JSONArray jArray = obj_data.getJSONArray("data");
                        for (int i = 0; i < jArray.length(); i++) {
                            JSONObject obj = jArray.getJSONObject(i);
                            Log.i("ARRAY : ", "" + obj);

                            // getString throws JSONException for any missing key, so one absent
                            // field in any entry abandons the loop and reaches onFailure through
                            // the catch below, with entries added before it left in the list.
                            String admob_appid = obj.getString("admob_appid");
                            String admob_interid = obj.getString("admob_interid");
                            String admob_splash_interid = obj.getString("admob_splash_interid");
                            String admob_nativeid = obj.getString("admob_nativeid");
                            String admob_bannerid = obj.getString("admob_bannerid");
                            String fb_splash_interid = obj.getString("fb_splash_interid");
                            String fb_interid = obj.getString("fb_interid");
                            String fbnative_bannerid = obj.getString("fbnative_bannerid");
                            String fb_nativeid = obj.getString("fb_nativeid");
                            String fb_bannerid = obj.getString("fb_bannerid");
                            // Of the check_ad_* flags, only check_ad_splash is read in this class;
                            // the rest are just stored.
                            String check_ad_splash = obj.getString("check_ad_splash");
                            String check_ad_getstarted = obj.getString("check_ad_getstarted");
                            String check_ad_tapto_start = obj.getString("check_ad_tapto_start");
                            String check_ad_adview_exit_back = obj.getString("check_ad_adview_exit_back");
                            String check_ad_main_act = obj.getString("check_ad_main_act");
                            String check_ad_home_btn_past = obj.getString("check_ad_home_btn_past");
                            String check_ad_home_list_click = obj.getString("check_ad_home_list_click");
                            String check_ad_clear_history = obj.getString("check_ad_clear_history");
                            String check_ad_main_native = obj.getString("check_ad_main_native");
                            String check_ad_first_act_native = obj.getString("check_ad_first_act_native");
                            String check_ad_second_act_native = obj.getString("check_ad_second_act_native");
                            String check_ad_exit_act_native = obj.getString("check_ad_exit_act_native");
                            String check_ad_first_act_banner = obj.getString("check_ad_first_act_banner");
                            String check_ad_second_act_banner = obj.getString("check_ad_second_act_banner");
                            String gamezop_url1 = obj.getString("gamezop_url1");
                            String gamezop_url2 = obj.getString("gamezop_url2");
                            String gamezop_url3 = obj.getString("gamezop_url3");
                            String gamezop_url4 = obj.getString("gamezop_url4");
                            String gamezop_url5 = obj.getString("gamezop_url5");
                            String gamezop_url6 = obj.getString("gamezop_url6");
                            String gamezop_url7 = obj.getString("gamezop_url7");
                            String gamezop_url8 = obj.getString("gamezop_url8");
                            String gamezop_url9 = obj.getString("gamezop_url9");
                            String gamezop_url10 = obj.getString("gamezop_url10");
                            String gamezop_url11 = obj.getString("gamezop_url11");
                            String gamezop_url12 = obj.getString("gamezop_url12");
                            String check_gamezop_btn = obj.getString("check_gamezop_btn");
                            String qureka_url=obj.getString("qureka_url");
                            String check_qureka_btn=obj.getString("check_qureka_btn");
                            String qureka_interval=obj.getString("qureka_interval");
                            String check_qureka_interval=obj.getString("check_qureka_interval");
                            String check_qureka_activity=obj.getString("check_qureka_activity");
                            String privacypolicy=obj.getString("privacypolicy");

                            // Each entry of data becomes one ma_Model appended to the
                            // application-wide list.
                            ma_Model list = new ma_Model();
                            list.setAdmob_appid(admob_appid);
                            list.setAdmob_interid(admob_interid);
                            list.setAdmob_splash_interid(admob_splash_interid);
                            list.setAdmob_nativeid(admob_nativeid);
                            list.setAdmob_bannerid(admob_bannerid);
                            list.setFb_splash_interid(fb_splash_interid);
                            list.setFb_interid(fb_interid);
                            list.setFbnative_bannerid(fbnative_bannerid);
                            list.setFb_nativeid(fb_nativeid);
                            list.setFb_bannerid(fb_bannerid);
                            list.setCheck_ad_splash(check_ad_splash);
                            list.setCheck_ad_getstarted(check_ad_getstarted);
                            list.setCheck_ad_tapto_start(check_ad_tapto_start);
                            list.setCheck_ad_adview_exit_back(check_ad_adview_exit_back);
                            list.setCheck_ad_main_act(check_ad_main_act);
                            list.setCheck_ad_home_btn_past(check_ad_home_btn_past);
                            list.setCheck_ad_home_list_click(check_ad_home_list_click);
                            list.setCheck_ad_clear_history(check_ad_clear_history);
                            list.setCheck_ad_main_native(check_ad_main_native);
                            list.setCheck_ad_first_act_native(check_ad_first_act_native);
                            list.setCheck_ad_second_act_native(check_ad_second_act_native);
                            list.setCheck_ad_exit_act_native(check_ad_exit_act_native);
                            list.setCheck_ad_first_act_banner(check_ad_first_act_banner);
                            list.setCheck_ad_second_act_banner(check_ad_second_act_banner);
                            list.setGamezop_url1(gamezop_url1);
                            list.setGamezop_url2(gamezop_url2);
                            list.setGamezop_url3(gamezop_url3);
                            list.setGamezop_url4(gamezop_url4);
                            list.setGamezop_url5(gamezop_url5);
                            list.setGamezop_url6(gamezop_url6);
                            list.setGamezop_url7(gamezop_url7);
                            list.setGamezop_url8(gamezop_url8);
                            list.setGamezop_url9(gamezop_url9);
                            list.setGamezop_url10(gamezop_url10);
                            list.setGamezop_url11(gamezop_url11);
                            list.setGamezop_url12(gamezop_url12);
                            list.setCheck_gamezop_btn(check_gamezop_btn);
                            list.setQureka_url(qureka_url);
                            list.setCheck_qureka_btn(check_qureka_btn);
                            list.setQureka_interval(qureka_interval);
                            list.setCheck_qureka_interval(check_qureka_interval);
                            list.setCheck_qureka_activity(check_qureka_activity);
                            list.setPrivacypolicy(privacypolicy);
                            // Everything after this loop reads get(0), so "data" must hold at
                            // least one entry.
                            ma_Downloader_Main_Application.festival_media_app.add(list);
                        }

                        // The AdMob SDK is started with the first entry's app id before either ad
                        // manager is built.
                        MobileAds.initialize(ma_Downloader_Splash.this, ma_Downloader_Main_Application.festival_media_app.get(0).admob_appid);
                        adManager = new AdManager(ma_Downloader_Splash.this);
                        adManager2 = new AdManager2(ma_Downloader_Splash.this);

                        // Connectivity is checked again after the request; if it is no longer
                        // fast, no ad is tried and ma_MainActivity_one opens.
                        if (ma_Connectivity.isConnectedFast(ma_Downloader_Splash.this)) {
                            // check_ad_splash is compared case-insensitively: "FB" picks the
                            // Audience Network ad, "AdMob" the AdMob one, and "off" or any other
                            // value skips the ad.
                            if (ma_Downloader_Main_Application.festival_media_app.get(0).check_ad_splash.equalsIgnoreCase("admob")) {
                                Admob_callSplashAd();
                            } else if (ma_Downloader_Main_Application.festival_media_app.get(0).check_ad_splash.equalsIgnoreCase("fb")) {
                                FB_callsplash();
                            } else if (ma_Downloader_Main_Application.festival_media_app.get(0).check_ad_splash.equalsIgnoreCase("off")) {
                                // With no ad, a check_qureka_activity of "on" (any case) leads to
                                // ma_QurekaActivity, and any other value to ma_MainActivity_one.
                                if (ma_Downloader_Main_Application.festival_media_app.get(0).check_qureka_activity.equalsIgnoreCase("on")) {
                                    nextActivity();
                                }else{
                                    Intent i = new Intent(ma_Downloader_Splash.this, ma_MainActivity_one.class);
                                    i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                    startActivity(i);
                                    finish(); }
                            } else {
                                // Unrecognised check_ad_splash values end up exactly like "off".
                                if (ma_Downloader_Main_Application.festival_media_app.get(0).check_qureka_activity.equalsIgnoreCase("on")) {
                                    nextActivity();
                                }else{
                                    Intent i = new Intent(ma_Downloader_Splash.this, ma_MainActivity_one.class);
                                    i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                    startActivity(i);
                                    finish(); }
                            }
                        } else {
                            Intent i = new Intent(ma_Downloader_Splash.this, ma_MainActivity_one.class);
                            i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                            startActivity(i);
                            finish();
                        }
                    } else {
                        // Calls the string form of onFailure directly, with no throwable, so a
                        // success other than 1 or an empty data array takes the same route as a
                        // network error.
                        onFailure(statusCode, headers, String.valueOf(response), null);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    // Passes the exception along as the cause, though onFailure logs only the
                    // response string.
                    onFailure(statusCode, headers, String.valueOf(response), e);
                }

            }

            // On a network or parse failure of the request, or an unusable answer, the app opens
            // ma_MainActivity rather than ma_MainActivity_one, and the error is logged after
            // finish().
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                Intent i = new Intent(ma_Downloader_Splash.this, ma_MainActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(i);
                finish();
                Log.e("Response : ", responseString);
            }

            // A failure with no body (server unreachable) or with a JSON body arrives in this form
            // and routes the same way.
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                onFailure(statusCode, headers, String.valueOf(errorResponse), throwable);
            }

            // Only defers to the base handler; nothing extra runs once success or failure is done.
            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * Last success value read in onSuccess; 0 until a response has been parsed.
     */
    int success = 0;

    /**
     * Opens ma_QurekaActivity; used wherever check_qureka_activity is "on".
     */
    private void nextActivity() {
        Intent i = new Intent(ma_Downloader_Splash.this, ma_QurekaActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(i);
        finish();
    }


    /**
     * Loads an Audience Network interstitial using the first entry's fb_interid; it reads get(0),
     * so it runs only after onSuccess has filled the list.
     */
    private void FB_callsplash() {
        interstitialAd = new InterstitialAd(ma_Downloader_Splash.this, ma_Downloader_Main_Application.festival_media_app.get(0).fb_interid);
// Create listeners for the Interstitial Ad
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Dismissal continues to the same next screen as the path without an ad.
                if (ma_Downloader_Main_Application.festival_media_app.get(0).check_qureka_activity.equalsIgnoreCase("on")) {
                    nextActivity();
                }else{
                    Intent i = new Intent(ma_Downloader_Splash.this, ma_MainActivity_one.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(i);
                    finish(); }
            }

            @Override
            public void onError(Ad ad, AdError adError) {

                // A load or show error moves on at once, so the splash does not stay open.
                if (ma_Downloader_Main_Application.festival_media_app.get(0).check_qureka_activity.equalsIgnoreCase("on")) {
                    nextActivity();
                }else{
                    Intent i = new Intent(ma_Downloader_Splash.this, ma_MainActivity_one.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(i);
                    finish(); }
            }

            @Override
            public void onAdLoaded(final Ad ad) {
                // Overlay for two seconds, hidden again just before the interstitial is shown.
                showingAd.setVisibility(View.VISIBLE);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showingAd.setVisibility(View.GONE);
                        interstitialAd.show();
                    }
                }, 2000);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };
        // The listener is attached through the load config that loadAd receives.
        InterstitialAd.InterstitialLoadAdConfig loadAdConfig = interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build();
        interstitialAd.loadAd(loadAdConfig);
    }

    /**
     * Attaches a listener to the interstitial in AdManager.mInterstitialAd; no load call is made
     * here, so navigation waits for that ad's own load, failure or close callbacks.
     */
    private void Admob_callSplashAd() {
        AdManager.mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                if (ma_Downloader_Main_Application.festival_media_app.get(0).check_qureka_activity.equalsIgnoreCase("on")) {
                    nextActivity();
                }else{
                    Intent i = new Intent(ma_Downloader_Splash.this, ma_MainActivity_one.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(i);
                    finish(); }
            }

            @Override
            public void onAdFailedToLoad(int i) {
                // The int is the AdMob error code; any failure moves on just as a close does.
                super.onAdFailedToLoad(i);
                if (ma_Downloader_Main_Application.festival_media_app.get(0).check_qureka_activity.equalsIgnoreCase("on")) {
                    nextActivity();
                }else{
                    Intent j = new Intent(ma_Downloader_Splash.this, ma_MainActivity_one.class);
                    j.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(j);
                    finish(); }
            }

            @Override
            public void onAdLoaded() {
                // Longer wait than on the Audience Network path: five seconds with the overlay
                // before the ad is shown.
                showingAd.setVisibility(View.VISIBLE);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showingAd.setVisibility(View.GONE);
                        AdManager.mInterstitialAd.show();

                    }
                }, 5000);
            }
        });
    }

    @Override
    public void onBackPressed() {


        // super is not called, so Back never leaves the splash; a press only hides the overlay
        // when it is visible and does nothing otherwise.
        if (showingAd.getVisibility() == View.VISIBLE) {

            showingAd.setVisibility(View.GONE);
        }


    }

    @Override
    protected void onResume() {
        // Only calls the base class; no state is refreshed when the splash returns to the
        // foreground.
        super.onResume();
    }


    /**
     * True only when both storage permissions are granted; a missing one sends the flow to
     * requestPermission.
     */
    private boolean checkPermission() {
        int result = ContextCompat.checkSelfPermission(mContext, READ_EXTERNAL_STORAGE);
        int result1 = ContextCompat.checkSelfPermission(mContext, WRITE_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED && result1 == PackageManager.PERMISSION_GRANTED;
    }

    private void requestPermission() {
        // Both permissions go in one request, so their results arrive together in one callback.
        ActivityCompat.requestPermissions(this, new String[]{READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                // Goes on only when the first two results are both granted; for example, read
                // granted but write denied leads to finish().
                if (grantResults.length > 0  && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    if (ma_Connectivity.isConnectedFast(ma_Downloader_Splash.this)) {
                        getdata_Snaptube();
                    } else {
                        // Same two-second fallback as in onCreate when the connection is not fast.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Intent i = new Intent(ma_Downloader_Splash.this, ma_MainActivity_one.class);
                                i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                startActivity(i);
                                finish();
                            }
                        }, 2000);
                    }
                }
                else{
                    // Refusing a permission closes the splash without opening another screen.
                    finish();
                }
                break;
        }
    }
}
