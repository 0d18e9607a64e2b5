/*
 * Passes a task to DownloadManager.notifyProgress, which refreshes its views only on a new even
 * percentage.
 */
package com.quarevik.qggame.download;

class ProgressRunnable implements Runnable {

    final DownloadManager manager;
    final DownloadTask task;

    ProgressRunnable(DownloadManager manager, DownloadTask task) {
        this.manager = manager;
        this.task = task;
    }

    @Override
    public void run() {
        manager.notifyProgress(task);
    }
}
