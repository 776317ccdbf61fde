package com.belnonix.doubler;

import android.view.View;

/**
 * The settings page's help button: opens the help dialog.
 */
class HelpButtonClickListener implements View.OnClickListener {
    final FacebookLogin fragment;

    HelpButtonClickListener(FacebookLogin fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.showInfoDialog(1, 0.0f);
    }
}
