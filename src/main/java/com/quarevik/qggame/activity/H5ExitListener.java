/*
 * Dialog button handler that dismisses the dialog first and then finishes H5GameActivity, so the
 * dialog is gone before the activity closes.
 */
package com.quarevik.qggame.activity;

import android.content.DialogInterface;

class H5ExitListener implements DialogInterface.OnClickListener{
    final H5GameActivity activity;

    H5ExitListener(H5GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.activity.finish();
    }
}
