/*
 * Click handler that dismisses the dialog it was built with; onClick never uses the stored
 * MainActivity reference.
 */
package com.quarevik.qggame.activity;

import android.app.Dialog;
import android.view.View;

class CancelDialogListener implements View.OnClickListener {
    final MainActivity mainActivity;
    final Dialog dialog;

    CancelDialogListener(MainActivity mainActivity, Dialog dialog) {
        this.mainActivity = mainActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
