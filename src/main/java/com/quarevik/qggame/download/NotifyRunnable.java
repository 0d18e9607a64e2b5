/*
 * Lets the manager refresh every view bound to a task and save it, when run on the main thread.
 */
package com.quarevik.qggame.download;

class NotifyRunnable implements Runnable {

    final DownloadManager manager;
    final DownloadTask task;

    NotifyRunnable(DownloadManager manager, DownloadTask task) {
        this.manager = manager;
        this.task = task;
    }

    @Override
    public void run() {
        manager.notifyAdapters(task);
    }
}
