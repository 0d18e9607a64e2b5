/*
 * Cancel button for the retry dialog. It dismisses the dialog and leaves the task as it was.
 */
package com.quarevik.qggame.activity.game;

import android.app.Dialog;
import android.view.View;

class GameDetailTaskCancelListener implements View.OnClickListener {

    final GameDetailActivity activity;
    final Dialog dialog;

    GameDetailTaskCancelListener(GameDetailActivity activity, Dialog dialog){
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
