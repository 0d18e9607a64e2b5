/*
 * Abstract listener for download progress: per-schedule callbacks for loading, cancel and stop,
 * task-wide cancel and stop, plus an untyped owner object it carries.
 */
package com.quarevik.qggame.download;

import com.quarevik.qggame.bizmodel.model.DownloadSchedule;

public abstract class DownloadHandler {

    protected Object owner;

    public Object getOwner() {
        return owner;
    }

    public void setOwner(Object owner) {
        this.owner = owner;
    }

    public abstract void onScheduleLoading(DownloadSchedule schedule);

    public abstract void onCancelled();

    public abstract void onScheduleCancelled(DownloadSchedule schedule);

    public abstract void onStopped();

    public abstract void onScheduleStopped(DownloadSchedule schedule);

}
