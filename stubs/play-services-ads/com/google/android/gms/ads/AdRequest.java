/*
 * Stand-in for the Google Mobile Ads SDK (its old API), not the real SDK: no registry here serves
 * it and no ad is fetched or shown. Called members only.
 */
package com.google.android.gms.ads;

public class AdRequest {
    public static final int ERROR_CODE_INVALID_REQUEST = 1;

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
