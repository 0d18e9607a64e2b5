/*
 * Applies state and progress reports from download threads to a DownloadTask. Each handler
 * recomputes the task's downloaded size, sets its state, and saves the task and its schedules
 * through the DAOs on owner2. Most handlers also post the task on the EventBus. Every handler
 * locks the object returned by getOwner(), so reports from several schedule threads of one task
 * are applied one at a time. onScheduleCancelled handles LOADING progress and onScheduleLoading
 * handles CANCELLED; onSuccess is reached from the progress handler once the summed size reaches
 * the total size.
 */
package com.quarevik.qggame.download;

import com.quarevik.qggame.bizmodel.event.ResponseHolder;
import com.quarevik.qggame.bizmodel.model.DownloadSchedule;
import com.quarevik.qggame.utils.Utils;

import de.greenrobot.event.EventBus;

import qy.world.framework.utils.FileUtils;
import app.world.logger.Logger;

class DownloadStateCallback extends DownloadHandler {

    /**
     * owner2 supplies the schedules that are summed, plus the DAOs, localPath, started flag and
     * bizModel used below; the task whose fields are set comes from getOwner().
     */
    final DownloadTask owner2;

    DownloadStateCallback(DownloadTask owner3) {
        this.owner2 = owner3;
    }

    @Override
    public void onScheduleLoading(DownloadSchedule sc) {
        synchronized (getOwner()) {
            DownloadTask task = (DownloadTask) getOwner();

            // Acts only when both the task and this schedule are CANCELLED. It sums completeSize
            // over all schedules (e.g. 100+200+50 gives 350), then saves the task and each
            // schedule and posts the task.
            if (DownloadTask.State.CANCELLED.value() == task.getState()
                    && DownloadTask.State.CANCELLED.value() == sc.state) {

                int downloadSize = 0;
                for (DownloadSchedule schedule : owner2.schedules) {
                    downloadSize += schedule.completeSize;
                }
                task.downloadSize = downloadSize;
                task.state = DownloadTask.State.CANCELLED.code;

                owner2.infoDao.update(task);
                for (DownloadSchedule schedule : task.schedules) {
                    owner2.scheduleDao.update(schedule);
                }
                Logger.d("DownloadTest", "onCancel() DownloadTask task.downloadSize :" + task.downloadSize);
                EventBus.getDefault().post(task);
            }
        }
    }

    @Override
    public void onScheduleCancelled(DownloadSchedule sc) {
        synchronized (getOwner()) {
            DownloadTask task = (DownloadTask) getOwner();

            // Progress path, reached after every chunk written by a LOADING schedule; it posts the
            // task but saves nothing.
            if ((DownloadTask.State.LOADING.value() == task.getState())
                    && (DownloadTask.State.LOADING.value() == sc.state)) {

                int downloadSize = 0;
                for (DownloadSchedule schedule : owner2.schedules) {
                    downloadSize += schedule.completeSize;
                }
                task.downloadSize = downloadSize;
                task.state = DownloadTask.State.LOADING.code;
                EventBus.getDefault().post(task);
                Logger.d("DownloadTest", "onLoading() DownloadTask task.downloadSize :" + task.downloadSize);

                // onSuccess takes the same monitor again, which Java allows because monitors are
                // reentrant.
                if (task.downloadSize >= task.totalSize) {
                    onSuccess(sc);
                }
            }
        }
    }

    @Override
    public void onScheduleStopped(DownloadSchedule sc) {
        synchronized (getOwner()) {
            DownloadTask task = (DownloadTask) getOwner();
            int downloadSize = 0;
            for (DownloadSchedule schedule : owner2.schedules) {
                downloadSize += schedule.completeSize;
            }
            task.downloadSize = downloadSize;
            // A failed schedule marks the whole task FAILURE and saves the size reached so far.
            task.state = DownloadTask.State.FAILURE.code;

            owner2.infoDao.update(task);
            for (DownloadSchedule schedule : task.schedules) {
                owner2.scheduleDao.update(schedule);
            }
            EventBus.getDefault().post(task);
        }
    }

    @Override
    public void onCancelled() {
        synchronized (getOwner()) {
            DownloadTask task = (DownloadTask) getOwner();
            int downloadSize = 0;
            for (DownloadSchedule schedule : owner2.schedules) {
                downloadSize += schedule.completeSize;
            }

            task.downloadSize = downloadSize;
            task.state = DownloadTask.State.CANCELLED.code;

            owner2.infoDao.update(task);
            for (DownloadSchedule schedule : task.schedules) {
                // Setting every schedule to CANCELLED makes a DownloadThread holding one of these
                // schedule objects call onScheduleLoading and stop after its next chunk; no event
                // is posted here.
                schedule.state = DownloadTask.State.CANCELLED.code;
                owner2.scheduleDao.update(schedule);
            }
        }
    }

    @Override
    public void onStopped() {
        synchronized (getOwner()) {
            DownloadTask task = (DownloadTask) getOwner();
            // Deletes the stored task and schedule rows for this gameId and the file at
            // owner2.localPath, then posts an empty ResponseHolder.
            owner2.infoDao.deleteByGameId(task.gameId);
            owner2.scheduleDao.deleteByGameId(task.gameId);
            FileUtils.deleteFile(owner2.localPath);
            EventBus.getDefault().post(new ResponseHolder());
        }
    }

    public void onSuccess(DownloadSchedule sc) {
        synchronized (getOwner()) {
            DownloadTask task = (DownloadTask) getOwner();
            int downloadSize = 0;
            for (DownloadSchedule schedule : owner2.schedules) {
                downloadSize += schedule.completeSize;
            }
            task.downloadSize = downloadSize;
            task.state = DownloadTask.State.SUCCESS.code;
            // The package name is read from the finished APK at localPath before the task is
            // saved; schedule rows for the gameId are then deleted.
            task.packageName = Utils.getApkPackageName(task.localPath);
            Logger.d("DownloadTest", "task.packageName ： " + task.packageName + " task.mLocalPath :" + task.localPath);

            owner2.infoDao.update(task);
            owner2.scheduleDao.deleteByGameId(task.gameId);
            // The started flag limits logDownload to one call per owner2, even if several
            // schedules reach completion.
            if (!owner2.started) {
                owner2.bizModel.logDownload("" + task.gameId);
                owner2.started = true;
            }
            EventBus.getDefault().post(task);
        }
    }
}
