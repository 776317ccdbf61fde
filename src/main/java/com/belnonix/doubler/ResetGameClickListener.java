/*
 * Clears the overlay flag and animation and hides the overlay. If the game fragment exists, it
 * then receives onActivityResult with request and result code 1 and no data.
 */
package com.belnonix.doubler;

import android.view.View;

class ResetGameClickListener implements View.OnClickListener {
    final MainActivity activity;

    ResetGameClickListener(
            MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onClick(View view) {
        activity.overlayShowing = false;
        MainActivity.overlay.clearAnimation();
        MainActivity.overlay.setVisibility(View.INVISIBLE);
        if (MainActivity.gameFragment != null)
            //if gameFragment has been created before
            MainActivity.gameFragment.onActivityResult(1, 1, null);
    
    }
}
