package com.belnonix.doubler;

import android.view.View;

/**
 * The settings page's mode row: switches between level play (1) and the endless level (-1) and
 * loads it on the game page.
 */
class ModeClickListener implements View.OnClickListener {
    final FacebookLogin fragment;

    ModeClickListener(FacebookLogin fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Any value other than -1 switches to -1. A level number set elsewhere, such as 3, goes to
        // endless, and endless goes back to 1.
        MainActivity.gameSetting = MainActivity.gameSetting == -1 ? 1 : -1;
        fragment.modeText.setText(MainActivity.gameSetting == -1 ? R.string.mode_endless : R.string.mode_levels);
        fragment.modeText.startAnimation(fragment.zoomAnimation);
        ((GameFragment) MainActivity.gameFragment).loadLevel(MainActivity.gameSetting);
    }
}
