/*
 * Stand-in for the Google Mobile Ads SDK (its old API), not the real SDK: no registry here serves
 * it and no ad is fetched or shown. Called members only.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * A load reports later on the main thread: an empty or missing ad unit id fails, any other loads.
 * show() shows nothing and reports the ad closed.
 */
public class InterstitialAd {
    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        mainThread.post(() -> {
            if (adListener == null) {
                return;
            }
            if (adUnitId == null || adUnitId.isEmpty()) {
                adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
            } else {
                adListener.onAdLoaded();
            }
        });
    }

    /**
     * onAdClosed fires synchronously here; the real SDK reports it only after the user dismisses
     * the ad.
     */
    public void show() {
        if (adListener != null) {
            adListener.onAdClosed();
        }
    }
}
