/*
 * Stand-in for Google Mobile Ads' banner view (ad service, not served): an empty view, as no ad ever
 * loads.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads an ad: none comes. */
    public void loadAd(AdRequest request) {
    }
}
