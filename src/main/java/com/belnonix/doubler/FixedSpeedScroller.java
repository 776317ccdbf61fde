/*
 * Replaces the duration asked for in each startScroll call with the pager's scrollDuration, read
 * at every call, so changing that field changes later page animations.
 */
package com.belnonix.doubler;

import android.content.Context;
import android.widget.Scroller;

/**
 * The pager's scroller: every scroll takes the pager's scrollDuration.
 */
class FixedSpeedScroller extends Scroller {
    final CustomViewPager pager;

    FixedSpeedScroller(CustomViewPager pager, Context context) {
        super(context);
        this.pager = pager;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, pager.scrollDuration);
    }
}
