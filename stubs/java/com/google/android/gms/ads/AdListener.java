/*
 * Stand-in for Google Mobile Ads' AdListener (ad service, not served): a failed load reaches
 * onAdFailedToLoad.
 */
package com.google.android.gms.ads;

public abstract class AdListener extends a_2 {

    public void onAdFailedToLoad(int errorCode) {
    }

    @Override
    public void a(int errorCode) {
        onAdFailedToLoad(errorCode);
    }
}
