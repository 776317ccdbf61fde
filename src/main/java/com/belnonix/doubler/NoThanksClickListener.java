package com.belnonix.doubler;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

/**
 * "No, thanks" in the rate dialog: closes it and keeps it from showing again.
 */
class NoThanksClickListener implements View.OnClickListener {
    final SharedPreferences.Editor editor;
    final Dialog dialog;

    NoThanksClickListener(SharedPreferences.Editor editor, Dialog dialog) {
        this.editor = editor;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        editor.putBoolean("dontshowagain", true);
        // commit writes synchronously, so the flag is stored before the dialog is dismissed.
        editor.commit();
        dialog.dismiss();
    }
}
