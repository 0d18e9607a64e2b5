/*
 * Runnable that onEvent posts for even running percentages. It calls updateProgress on the UI
 * thread.
 */
package com.quarevik.qggame.activity.game;

import com.quarevik.qggame.download.DownloadTask;

class GameDetailUpdateProgressRunnable implements Runnable {

    final GameDetailActivity activity;
    final DownloadTask task;

    GameDetailUpdateProgressRunnable(GameDetailActivity activity, DownloadTask task){
        this.activity = activity;
        this.task = task;
    }

    @Override
    public void run() {
        activity.updateProgress(task);
    }

}
