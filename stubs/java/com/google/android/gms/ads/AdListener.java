/*
 * Stand-in for Google Mobile Ads' AdListener (ad service, not served): callbacks that do nothing
 * until overridden.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
