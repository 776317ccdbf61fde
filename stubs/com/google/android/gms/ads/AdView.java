/*
 * Stand-in for Google Mobile Ads' AdView (an ad service, not rebuilt here): a plain box that
 * shows "Ad" once an ad is asked for.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class AdView extends TextView {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sets "Ad" at once, and nothing is fetched.
     */
    public void loadAd(AdRequest request) {
        setText("Ad");
    }
}
