/*
 * Hides the activity's hint view when the watched animation ends, and ignores the start and repeat
 * events.
 */
package com.belnonix.doubler;

import android.view.View;
import android.view.animation.Animation;

class HideAfterAnimationListener implements Animation.AnimationListener {
    final MainActivity activity;

    HideAfterAnimationListener(
            MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onAnimationStart(Animation animation) {}

    @Override
    public void onAnimationRepeat(Animation animation) {}

    @Override
    public void onAnimationEnd(Animation animation) {
        // GONE, unlike INVISIBLE, also frees the space the hint took in the layout.
        activity.hintView.setVisibility(View.GONE);
    }

}
