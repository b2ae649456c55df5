/*
 * Stand-in for the Facebook Audience Network SDK, not the real SDK: no registry here serves it and
 * no ad is fetched or shown. Called members only.
 */
package com.facebook.ads;

public class AdError {
    public final String errorMessage;

    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
