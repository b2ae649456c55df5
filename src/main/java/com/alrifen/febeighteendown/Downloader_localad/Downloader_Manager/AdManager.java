package com.alrifen.febeighteendown.Downloader_localad.Downloader_Manager;

import android.app.Activity;

import com.alrifen.febeighteendown.Downloader_localad.ma_Downloader_Main_Application;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Holds the AdMob interstitial for admob_interid of the first config entry and starts loading it;
 * the screens attach their own listener to mInterstitialAd.
 */
public class AdManager {
    /**
     * Replaced on every construction; a listener set on the earlier ad stays with that ad.
     */
    public static InterstitialAd mInterstitialAd;

    public AdManager(Activity activity) {
        mInterstitialAd = new InterstitialAd(activity);
        // Throws IndexOutOfBoundsException while festival_media_app is still empty.
        mInterstitialAd.setAdUnitId(ma_Downloader_Main_Application.festival_media_app.get(0).admob_interid);
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
