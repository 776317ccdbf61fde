package com.belnonix.doubler;

import android.support.v4.view.bs;

class GamePageChangeListener implements bs {
    final MainActivity activity;

    GamePageChangeListener(
            MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void a(int position) {
        // Stops the hint and refreshes the hand on arrival at the game page. Calling a() gives the
        // adapter's fragment, which for that index is the shared static game fragment.
        if (position==activity.gamePageIndex)  // game page
        {
            activity.hintView.clearAnimation();
            GameFragment frag = (GameFragment) ((android.support.v4.app.s) activity.viewPager.getAdapter()).a(activity.gamePageIndex);
            frag.refreshHand();
        }

    }

    @Override
    public void b(int state) {}

    @Override
    public void a(int position, float offset, int offsetPixels) {}
}
