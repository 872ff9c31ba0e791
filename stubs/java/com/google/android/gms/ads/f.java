/*
 * Stand-in for Google Mobile Ads' ad request builder (ad service, not served).
 */
package com.google.android.gms.ads;

public class f {

    /** Builds the request. */
    public f a() {
        return this;
    }
}
