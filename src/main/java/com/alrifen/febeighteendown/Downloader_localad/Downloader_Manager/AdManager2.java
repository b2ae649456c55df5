package com.alrifen.febeighteendown.Downloader_localad.Downloader_Manager;

import android.app.Activity;

import com.alrifen.febeighteendown.Downloader_localad.ma_Downloader_Main_Application;
import com.facebook.ads.InterstitialAd;

/**
 * AdManager's Facebook twin: holds the Facebook interstitial for fb_interid of the first config
 * entry and starts loading it.
 */
public class AdManager2 {
    public static InterstitialAd mInterstitialAd;

    public AdManager2(Activity activity) {
        // Throws IndexOutOfBoundsException while festival_media_app is still empty.
        mInterstitialAd = new InterstitialAd(activity, ma_Downloader_Main_Application.festival_media_app.get(0).fb_interid);
        // No listener is added to this load config, so no load result reaches one here.
        mInterstitialAd.loadAd(mInterstitialAd.buildLoadAdConfig().build());
    }
}
