/*
 * Bridges a prepared task to its manager: drops the game id from the queue, adds the task to the
 * list, posts a ResponseStub, then starts it if a download slot is free.
 */
package com.quarevik.qggame.download;

import com.quarevik.qggame.bizmodel.event.ResponseStub;

import de.greenrobot.event.EventBus;

class ManagerCallback implements TaskCallback {

    final DownloadManager manager;

    ManagerCallback(DownloadManager manager) {
        this.manager = manager;
    }

    @Override
    public void onTaskUpdated(DownloadTask task) {
        if (manager.tasks != null) {
            manager.removeQueuedGameId(task.gameId);
            manager.tasks.add(task);
            EventBus.getDefault().post(new ResponseStub());
        }
        if (manager.canStartMore()) {
            task.start();
        }
    }
}
