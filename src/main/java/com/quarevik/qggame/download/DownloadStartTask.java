/*
 * Runnable that, when run, calls initDownloadFile on its DownloadTask with the DownloadInfo given
 * at construction.
 */
package com.quarevik.qggame.download;

import com.quarevik.qggame.bizmodel.model.DownloadInfo;

class DownloadStartTask implements Runnable {

    final DownloadTask task;
    final DownloadInfo info;

    DownloadStartTask(DownloadTask task, DownloadInfo info) {
        this.task = task;
        this.info = info;
    }

    @Override
    public void run() {
        task.initDownloadFile(info);
    }
}
