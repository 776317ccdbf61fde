package com.belnonix.doubler;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

class ResetGameClickListener implements View.OnClickListener {
    final MainActivity activity;

    ResetGameClickListener(
            MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onClick(View view) {
        // Clears the flag before hiding the overlay so later logic treats the game as active.
        activity.overlayShowing = false;
        LinearLayout gameLayout = (LinearLayout) activity.findViewById(R.id.game);
        RelativeLayout overlay = (RelativeLayout) gameLayout.getParent();
        MainActivity.overlay.clearAnimation();
        MainActivity.overlay.setVisibility(View.INVISIBLE);
        // Request 1 with result 1 asks the game fragment to restart, just as the help dialog does
        // on close.
        if (MainActivity.gameFragment != null)
            //if gameFragment has been created before
            MainActivity.gameFragment.onActivityResult(1, 1, null);
    
    }
}
