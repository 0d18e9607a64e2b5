/*
 * Confirm button for the retry dialog. It asks the manager to restart the task for its game, shows
 * the task's percentage on the bar, then closes the dialog.
 */
package com.quarevik.qggame.activity.game;

import android.app.Dialog;
import android.view.View;

import com.quarevik.qggame.download.DownloadTask;

class GameDetailTaskConfirmListener implements View.OnClickListener{

    final GameDetailActivity activity;
    final DownloadTask task;
    final Dialog dialog;

    GameDetailTaskConfirmListener(GameDetailActivity activity, DownloadTask task, Dialog dialog){
        this.activity = activity;
        this.task = task;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.downloadManager.restartTaskByGameId(task.gameId);
        // The bar is set straight from the held task, so it shows a value before any new progress
        // event comes in.
        int progress = task.percent();
        activity.progressBar.setText(progress + "%");
        activity.progressBar.setProgress(progress);
        dialog.dismiss();
    }
}
