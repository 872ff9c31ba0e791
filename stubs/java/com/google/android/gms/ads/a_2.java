/*
 * Stand-in for Google Mobile Ads' ad listener as the splash screen uses it (ad service, not served):
 * callbacks that do nothing until overridden.
 */
package com.google.android.gms.ads;

public abstract class a_2 {

    /** The ad has loaded. */
    public void a() {
    }

    /** The ad has failed to load. */
    public void a(int errorCode) {
    }

    /** The ad has been closed. */
    public void c() {
    }
}
