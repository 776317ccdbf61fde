package com.belnonix.doubler;

import android.view.View;

/**
 * The settings page's help row: opens the help dialog.
 */
class HelpLayoutClickListener implements View.OnClickListener {
    final FacebookLogin fragment;

    HelpLayoutClickListener(FacebookLogin fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The help button inherits this exact call, so changing it changes both buttons.
        fragment.showInfoDialog(1, 0.0f);
    }
}
