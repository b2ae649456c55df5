/*
 * Stand-in for the Google Mobile Ads SDK (its old API), not the real SDK: no registry here serves
 * it and no ad is fetched or shown. Called members only.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }
}
