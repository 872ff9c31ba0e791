/*
 * Stand-in for Google Mobile Ads' interstitial ad (ad service, not served): no ad ever loads, and a
 * load reports the failure to the listener, as a device that gets no ad does.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class i {

    /** The error code of a request that got no ad. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private a_2 listener;

    public i(Context context) {
    }

    /** Sets the ad unit id. */
    public void a(String adUnitId) {
    }

    /** Sets the listener. */
    public void a(a_2 listener) {
        this.listener = listener;
    }

    /** Loads an ad. */
    public void a(f request) {
        if (listener != null) {
            listener.a(ERROR_CODE_NO_FILL);
        }
    }

    /** Whether an ad is loaded. */
    public boolean d() {
        return false;
    }

    /** Shows the loaded ad. */
    public void g() {
    }
}
