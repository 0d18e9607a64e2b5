/*
 * Runs when the confirm dialog's OK button is pressed: a position of -1 clears all download tasks,
 * and any other position deletes the task at that index. Either way the view is then refreshed and
 * the dialog dismissed.
 */
package com.quarevik.qggame.fragment;

import android.app.Dialog;
import android.view.View;

/**
 * 确定按钮点击处理
 */
class DownloadDialogConfirmListener implements View.OnClickListener {

    final DownloadFragment fragment;
    /**
     * Index into downloadManager's task list, or -1 to mean every task.
     */
    final int position;
    final Dialog dialog;

    DownloadDialogConfirmListener(DownloadFragment fragment, int position, Dialog dialog) {
        this.fragment = fragment;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (position != -1) {
            fragment.downloadManager.deleteTask(position, false);
            fragment.refreshView();
        } else {
            fragment.downloadManager.clearTasks();
            fragment.refreshView();
        }
        dialog.dismiss();
    }
}
