package com.belnonix.doubler;

import android.app.Dialog;
import android.view.View;

/**
 * "Remind me later" in the rate dialog: closes it; a later start asks again.
 */
class RemindLaterClickListener implements View.OnClickListener {
    final Dialog dialog;

    RemindLaterClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Nothing is written, so the stored rate state stays as it was.
        dialog.dismiss();
    }
}
