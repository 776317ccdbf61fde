package com.belnonix.doubler;

import android.support.v4.view.ViewPager;

class GamePageChangeListener implements ViewPager.OnPageChangeListener {
    final MainActivity activity;

    GamePageChangeListener(
            MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onPageSelected(int position) {
        // Stops the hint and refreshes the hand on arrival at the game page. Calling getItem() gives the
        // adapter's fragment, which for that index is the shared static game fragment.
        if (position==activity.gamePageIndex)  // game page
        {
            activity.hintView.clearAnimation();
            GameFragment frag = (GameFragment) ((android.support.v4.app.FragmentPagerAdapter) activity.viewPager.getAdapter()).getItem(activity.gamePageIndex);
            frag.refreshHand();
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {}

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {}
}
