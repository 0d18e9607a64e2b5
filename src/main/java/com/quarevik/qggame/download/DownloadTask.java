/*
 * Extends DownloadInfo with what a running download needs: a local file path, byte-range
 * schedules, a state handler and weak references to UI holders. With initSchedules true the
 * schedules come from the database and the callback fires at once; otherwise a DownloadStartTask
 * is handed to FrameworkService.execute. initDownloadFile probes the URL, stores the info, splits
 * the length into three ranges and sizes the local file before calling back. start submits one
 * DownloadThread per schedule to the shared executor, while cancel, stop and delete only set state
 * codes on the task and its schedules.
 */
package com.quarevik.qggame.download;

import app.world.framework.FrameworkService;
import qy.world.framework.utils.FileUtils;
import app.world.logger.Logger;
import com.quarevik.qggame.adapter.DownloadItemHolder;
import com.quarevik.qggame.adapter.DownloadItemHolder2;
import com.quarevik.qggame.adapter.DownloadItemViewHolder;
import com.quarevik.qggame.bizmodel.StatisticsModel;
import com.quarevik.qggame.bizmodel.event.ResponseHolder;
import com.quarevik.qggame.bizmodel.model.DownloadInfo;
import com.quarevik.qggame.bizmodel.model.DownloadSchedule;
import com.quarevik.qggame.db.AppDatabase;
import com.quarevik.qggame.db.manager.DownloadInfoManager;
import com.quarevik.qggame.db.manager.DownloadScheduleManager;
import com.quarevik.qggame.utils.Utils;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.RandomAccessFile;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

public class DownloadTask extends DownloadInfo {
    /**
     * A single holder, set only through setAdapterRef, unlike the two lists below that grow with
     * every add.
     */
    private WeakReference<DownloadItemHolder> adapterRef;

    /**
     * Weak references let UI holders be collected while the task lives on;
     * DownloadManager.notifyAdapters skips cleared ones.
     */
    private List<WeakReference<DownloadItemHolder2>> viewRefs = new ArrayList<WeakReference<DownloadItemHolder2>>();
    private List<WeakReference<DownloadItemViewHolder>> adapterRefs = new ArrayList<WeakReference<DownloadItemViewHolder>>();

    String localPath;

    DownloadInfoManager infoDao = AppDatabase.getDownloadInfoManager();
    DownloadScheduleManager scheduleDao = AppDatabase.getDownloadScheduleManager();

    public List<DownloadSchedule> schedules = new ArrayList<DownloadSchedule>();

    /**
     * Null until initHandler runs, which happens on restore or in initDownloadFile only when the
     * length is known.
     */
    private DownloadHandler handler;

    private TaskCallback callback;

    boolean started = false;

    private int previousState;

    private ExecutorService executor;

    StatisticsModel bizModel;

    public DownloadTask(ExecutorService executor, DownloadInfo info, boolean initSchedules, TaskCallback callback) {
        init(executor, info, initSchedules, callback);
    }

    /**
     * The reference is added before init so the callback that init may fire already finds it.
     */
    public DownloadTask(ExecutorService executor, DownloadInfo info, boolean initSchedules, TaskCallback callback, WeakReference<DownloadItemViewHolder> adapterRef) {
        addAdapterRef(adapterRef);
        init(executor, info, initSchedules, callback);
    }

    /**
     * WeakReference<DownloadItemViewHolder> and WeakReference<DownloadItemHolder2> erase to the
     * same type, so the extra boolean is what lets this overload exist beside the one above.
     */
    public DownloadTask(ExecutorService executor, DownloadInfo info, boolean initSchedules, TaskCallback callback, WeakReference<DownloadItemHolder2> viewRef, boolean jumpForView) {
        addViewRef(viewRef);
        init(executor, info, initSchedules, callback);
    }

    /**
     * callback and executor are set before the branch because the restore path calls back at once,
     * and ManagerCallback may then call start, which needs the executor.
     */
    private void init(ExecutorService executor, DownloadInfo info, boolean initSchedules, TaskCallback callback) {
        bizModel = FrameworkService.getInstance().getModel(StatisticsModel.class);
        copyInfo(info);
        this.callback = callback;
        this.executor = executor;
        this.localPath = Utils.getGameFilePath(info.downloadUrl);
        //initSchedules为true时，从数据库恢复下载分段
        if (initSchedules) {
            loadSchedules();
            initHandler();
            if (callback != null) callback.onTaskUpdated(this);
        }
        else {
            FrameworkService.execute(new DownloadStartTask(this, info));
        }
    }

    public void setAdapterRef(WeakReference<DownloadItemHolder> adapterRef) {
        this.adapterRef = adapterRef;
    }

    public WeakReference<DownloadItemHolder> getAdapterRef() {
        return adapterRef;
    }

    public void addViewRef(WeakReference<DownloadItemHolder2> viewRef) {
        viewRefs.add(viewRef);
    }

    public List<WeakReference<DownloadItemHolder2>> getViewRefs() {
        return viewRefs;
    }


    public void addAdapterRef(WeakReference<DownloadItemViewHolder> adapterRef) {
        adapterRefs.add(adapterRef);
    }

    public List<WeakReference<DownloadItemViewHolder>> getAdapterRefs() {
        return adapterRefs;
    }

    private void copyInfo(DownloadInfo from) {
        gameId = from.gameId;
        state = from.state;
        md5 = from.md5;
        imageUrl = from.imageUrl;
        downloadSize = from.downloadSize;
        downloadUrl = from.downloadUrl;
        gameName = from.gameName;
        gameVersion = from.gameVersion;
        totalSize = from.totalSize;
        packageName = from.packageName;
    }

    public void setState(State s) {
        state = s.value();
    }

    /**
     * Whole percent of the bytes received, for example 30 of 120 gives 25; 0 while the total size is
     * still unknown.
     */
    public int percent() {
        return totalSize > 0 ? (int) (downloadSize * 100 / totalSize) : 0;
    }

    public int getState() {
        return state;
    }

    private void initHandler() {
        handler = new DownloadStateCallback(this);
        handler.setOwner(this);
    }

    void initDownloadFile(DownloadInfo info) {
        HttpURLConnection conn = null;
        try {
            URL url = new URL(downloadUrl);
            conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(5 * 1000);
            conn.setRequestMethod("GET");
            // getContentLength returns -1 when the length is unknown or above Integer.MAX_VALUE;
            // then no info is saved and no schedules or handler are made.
            long length = conn.getContentLength();
            if (length > 0) {
                totalSize = length;
                info.totalSize = totalSize;
                info.state = State.WAITING.value();
                saveInfo(info);
                createSchedules();
                initHandler();
                Logger.info(DownloadTask.class, info.gameName + "  文件下载大小： "+length);
            }
            File file = new File(localPath);
            if (!file.exists()) file.createNewFile();
            // Presizing the file lets each range be written at its own offset; mode rwd writes
            // content changes to storage synchronously.
            RandomAccessFile raf = new RandomAccessFile(file, "rwd");
            try {
                raf.setLength(length);
            } finally {
                raf.close();
            }
        } catch (Exception e) {
            Logger.error(DownloadTask.class, "initDownloadFile error :" + e.getMessage());
        } finally {
            // The callback runs in finally, so the task is handed over even when the request or
            // file setup failed.
            if (conn != null) conn.disconnect();
            if (callback != null) callback.onTaskUpdated(this);
        }
    }

    private void saveInfo(DownloadInfo info) {
        infoDao.save(info);
    }

    /**
     * block is the size divided by three, rounded up. For 10 bytes, 10 % 3 = 1 gives block 4 and
     * ranges 0–3, 4–7 and 8–11, with endPos = start + block − 1. Each range is saved as it is
     * made.
     */
    private void createSchedules() {
        int ThreadCount = 3;
        long start = 0;
        long end = 0;
        long block = totalSize % ThreadCount == 0 ? totalSize / ThreadCount :
                totalSize / ThreadCount + 1;

        for (int i = 0; i < ThreadCount; i++) {
            DownloadSchedule schedule = new DownloadSchedule();
            schedule.gameId = gameId;
            schedule.threadId = i;
            schedule.downloadUrl = downloadUrl;
            schedule.completeSize = 0L;
            start = i * block;
            schedule.startPos = start;
            end = (i + 1) * block - 1;
            schedule.endPos = end;
            schedules.add(schedule);
            scheduleDao.save(schedule);
        }
    }

    /**
     * A null or empty result keeps the existing empty list.
     */
    private void loadSchedules() {
        List<DownloadSchedule> list = scheduleDao.loadByGameId(gameId);
        if (list != null && list.size() > 0) {
            schedules = list;
        }
    }

    /**
     * No running-task cap is checked here. With no schedules, as after an unknown length, the
     * state still becomes LOADING but nothing is submitted.
     */
    public void start() {
        setState(State.LOADING);
        if (Utils.isNotEmpty(schedules)) {
            for (DownloadSchedule s : schedules) {
                s.state = State.LOADING.value();
                executor.execute(new DownloadThread(s, handler, localPath));
            }
        }
    }

    /**
     * Identical to start: every schedule is submitted again.
     */
    public void resume() {
        start();
    }

    /**
     * Only sets state codes; no thread is interrupted here.
     */
    public void cancel() {
        setState(State.CANCELLED);
        if (Utils.isNotEmpty(schedules)) {
            for (DownloadSchedule s : schedules) {
                s.state = State.CANCELLED.value();
            }
        }
    }

    /**
     * A task with no schedules keeps its current state; otherwise the state before STOP is kept in
     * previousState.
     */
    public void stop() {
        if (Utils.isNotEmpty(schedules)) {
            previousState = state;
            setState(State.STOP);
            if (Utils.isNotEmpty(schedules)) {
                for (DownloadSchedule s : schedules) {
                    s.state = State.STOP.value();
                }
            }
        }
    }

    /**
     * The database row always goes. The local file is deleted and a ResponseHolder posted only
     * when the task has no schedules; the DELETE code is then set in every case.
     */
    public void delete() {
        infoDao.deleteByGameId(gameId);
        if (!Utils.isNotEmpty(schedules)) {
            FileUtils.deleteFile(localPath);
            EventBus.getDefault().post(new ResponseHolder());
        }
        setState(State.DELETE);
        if (Utils.isNotEmpty(schedules)) {
            for (DownloadSchedule s : schedules) {
                s.state = State.DELETE.value();
            }
        }
    }

    /**
     * The codes are what the state fields hold; compare through value().
     */
    public enum State {
        WAITING(0),//等待中
        STARTED(1),//已开启
        LOADING(2),//下载中
        FAILURE(3),//下载出错
        CANCELLED(4),//取消下载
        SUCCESS(5),//下载成功
        STOP(6),//停止下载
        DELETE(7),//删除记录
        INSTALLED(8);  //安装完成

        int code = 0;

        State(int code) {
            this.code = code;
        }

        /**
         * Overloads the generated valueOf(String); any code outside 0–8, such as 9 or -1, maps to
         * FAILURE.
         */
        public static State valueOf(int code) {
            State returnState;
            switch (code) {
                case 0:
                    returnState = WAITING;
                    break;
                case 1:
                    returnState = STARTED;
                    break;
                case 2:
                    returnState = LOADING;
                    break;
                case 3:
                    returnState = FAILURE;
                    break;
                case 4:
                    returnState = CANCELLED;
                    break;
                case 5:
                    returnState = SUCCESS;
                    break;
                case 6:
                    returnState = STOP;
                    break;
                case 7:
                    returnState = DELETE;
                    break;
                case 8:
                    returnState = INSTALLED;
                    break;
                default:
                    returnState = FAILURE;
            }
            return returnState;
        }

        public int value() {
            return code;
        }
    }
}
