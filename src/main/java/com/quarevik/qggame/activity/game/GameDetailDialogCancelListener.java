/*
 * Cancel button for the mobile data dialog. It only dismisses the dialog, so no download is
 * queued.
 */
package com.quarevik.qggame.activity.game;

import android.app.Dialog;
import android.view.View;

class GameDetailDialogCancelListener implements View.OnClickListener {

    final GameDetailActivity activity;
    final Dialog dialog;

    GameDetailDialogCancelListener(GameDetailActivity activity, Dialog dialog){
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
