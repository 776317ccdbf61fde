package com.belnonix.doubler;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * The settings page's rate row: opens the app's page in the store.
 */
class RateLayoutClickListener implements View.OnClickListener {
    final FacebookLogin fragment;

    RateLayoutClickListener(FacebookLogin fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // This takes the running package's name, while the dialog reads AppRater.packageName; both
        // need a market: handler.
        fragment.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + fragment.getActivity().getPackageName())));
    }
}
