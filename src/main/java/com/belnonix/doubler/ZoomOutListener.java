/*
 * The text is read from the static lastTileText when the animation ends, not when it starts, so a
 * value stored during the zoom is the one shown. Start and repeat events do nothing.
 */
package com.belnonix.doubler;

import android.view.animation.Animation;

/**
 * Shows the next tile's value once its zoom has ended.
 */
class ZoomOutListener implements Animation.AnimationListener {
    final ScoreTopSectionFragment fragment;

    ZoomOutListener(ScoreTopSectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animation animation) {}

    @Override
    public void onAnimationRepeat(Animation animation) {}

    @Override
    public void onAnimationEnd(Animation animation) {
        ScoreTopSectionFragment.nextTileText.setText(ScoreTopSectionFragment.lastTileText);
    }
}
