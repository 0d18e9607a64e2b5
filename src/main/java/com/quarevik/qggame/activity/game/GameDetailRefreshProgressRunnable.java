/*
 * Runnable that onEvent posts to the UI thread for non-running task states. It hands the task to
 * updateProgress.
 */
package com.quarevik.qggame.activity.game;

import com.quarevik.qggame.download.DownloadTask;

class GameDetailRefreshProgressRunnable implements Runnable {

    final GameDetailActivity activity;
    final DownloadTask task;

    GameDetailRefreshProgressRunnable(GameDetailActivity activity, DownloadTask task){
        this.activity = activity;
        this.task = task;
    }

    @Override
    public void run() {
        activity.updateProgress(task);
    }

}
