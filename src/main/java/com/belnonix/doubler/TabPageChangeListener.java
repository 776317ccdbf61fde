package com.belnonix.doubler;

import android.support.v4.view.bs;

class TabPageChangeListener implements bs {
final MainActivity activity;

    TabPageChangeListener(
            MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    /**
     * Keeps the main pager in step with the selected tab.
     */
    @Override
    public void a(int page) {
        activity.viewPager.setCurrentItem(page);
    }

    @Override
    public void a(int position, float offset, int offsetPixels) {}

    @Override
    public void b(int state) {}
}
