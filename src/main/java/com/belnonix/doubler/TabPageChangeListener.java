/*
 * Keeps the activity's main pager in step with another pager by moving it to whichever page index
 * this one selects; scroll events are ignored.
 */
package com.belnonix.doubler;

import android.support.v4.view.ViewPager;

class TabPageChangeListener implements ViewPager.OnPageChangeListener {
final MainActivity activity;

    TabPageChangeListener(
            MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onPageSelected(int page) {
        activity.viewPager.setCurrentItem(page);
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {}

    @Override
    public void onPageScrollStateChanged(int state) {}
}
