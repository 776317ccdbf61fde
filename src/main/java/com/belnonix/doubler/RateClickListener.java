package com.belnonix.doubler;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * "Rate" in the rate dialog: opens the app's page in the store and closes the dialog.
 */
class RateClickListener implements View.OnClickListener {
    final Context context;
    final Dialog dialog;

    RateClickListener(Context context, Dialog dialog) {
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // A market: URI needs an app that handles it; without one, startActivity throws and the
        // dialog is not dismissed.
        context.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + AppRater.packageName)));
        dialog.dismiss();
    }
}
