/*
 * Confirm action of the non-Wi-Fi retry dialog. It restarts the game's download through the
 * owner's manager, shows the task's current percent on the bar, refreshes the list and closes the
 * dialog.
 */
package com.quarevik.qggame.adapter;

import android.app.Dialog;
import android.view.View;

import com.quarevik.qggame.download.DownloadTask;
import com.quarevik.qggame.widget.TextProgressBar;

class ProgressDialogClickListener implements View.OnClickListener {
        final GameListAdapter2 owner;
        final Dialog dialog;
        final TextProgressBar bar;
        final DownloadTask task;

        ProgressDialogClickListener(GameListAdapter2 owner, DownloadTask task, TextProgressBar bar, Dialog dialog) {
            this.owner = owner;
            this.task = task;
            this.bar = bar;
            this.dialog = dialog;
            
        }

        @Override
        public void onClick(View view) {
            // The task is restarted by game id, so it must already exist in the manager.
            owner.downloadManager.restartTaskByGameId(task.gameId);
            // The percent comes from the stored sizes, for example 50 of 200 gives 25. A zero
            // totalSize gives 0.
            int downloadPercent = task.percent();
            bar.setText(downloadPercent + "%");
            bar.setProgress(downloadPercent);
            // The list is refreshed before the dialog closes, so the rows show the restarted
            // state.
            owner.notifyDataSetChanged();
            dialog.dismiss();
        }
    }
