/*
 * Dialog button handler that only dismisses the dialog; the stored H5GameActivity is never used,
 * so the game stays open.
 */
package com.quarevik.qggame.activity;

import android.content.DialogInterface;

class H5CancelListener implements DialogInterface.OnClickListener {
    final H5GameActivity activity;

    H5CancelListener(H5GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
