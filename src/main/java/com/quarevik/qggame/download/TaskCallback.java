/*
 * Called by DownloadTask once its setup has finished, successfully or not.
 */
package com.quarevik.qggame.download;

public interface TaskCallback {
    void onTaskUpdated(DownloadTask progress);
}
