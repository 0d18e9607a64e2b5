/*
 * Holds the app's list of DownloadTasks and the thread pool they share, rebuilding the list at
 * construction from stored DownloadInfo rows and dropping finished entries whose file or package
 * is gone. New downloads enter through the addTask methods, which park the game id in
 * queuedGameIds until the task's ManagerCallback moves the task into tasks. canStartMore caps
 * running downloads at three, and a finished task lets waiting ones start. Event-bus handlers
 * react to network changes, task updates and install results, and destroy stops every task and
 * shuts the pool down.
 */
package com.quarevik.qggame.download;

import android.content.Context;
import android.widget.Toast;

import app.world.framework.EventBusHelper;
import qy.world.framework.bizmodel.NetworkModel;
import qy.world.framework.bizmodel.NetworkModel$NetworkStatus;
import qy.world.framework.bizmodel.NetworkModel$NetworkType;
import qy.world.framework.bizmodel.event.NetworkStatusEvent;
import qy.world.framework.utils.AppContext;
import qy.world.framework.utils.FileUtils;
import app.world.logger.Logger;
import com.quarevik.qggame.R;
import com.quarevik.qggame.adapter.DownloadItemHolder;
import com.quarevik.qggame.adapter.DownloadItemHolder2;
import com.quarevik.qggame.adapter.DownloadItemViewHolder;
import com.quarevik.qggame.bizmodel.event.ResultMessage;
import com.quarevik.qggame.bizmodel.model.DownloadInfo;
import com.quarevik.qggame.bizmodel.model.DownloadSchedule;
import com.quarevik.qggame.db.AppDatabase;
import com.quarevik.qggame.db.manager.DownloadInfoManager;
import com.quarevik.qggame.db.manager.DownloadScheduleManager;
import com.quarevik.qggame.utils.Utils;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DownloadManager  {

    /**
     * Shared by every task, with each schedule running as one DownloadThread; at three schedules
     * per task, nine threads cover the three concurrent tasks canStartMore allows.
     */
    ExecutorService executor = Executors.newFixedThreadPool(9);

    /**
     * Copy-on-write, so loops here do not fail while other threads add or remove tasks. updateTask
     * swaps in a new list, so a list taken earlier from getTasks stops seeing later changes.
     */
    CopyOnWriteArrayList<DownloadTask> tasks = new CopyOnWriteArrayList<DownloadTask>();
    /**
     * Game ids whose tasks are still being prepared and are not in tasks yet; the addTask methods
     * check it so the same game is not added twice.
     */
    private CopyOnWriteArrayList<Integer> queuedGameIds = new CopyOnWriteArrayList<Integer>();

    private DownloadInfoManager infoDao = AppDatabase.getDownloadInfoManager();
    private DownloadScheduleManager scheduleDao = AppDatabase.getDownloadScheduleManager();

    /**
     * Last percent forwarded by notifyProgress; starting at -1 lets a first reading of 0 through.
     */
    private int lastProgress = -1;

    public DownloadManager(Context context) {
        EventBusHelper.register(this);
        List<DownloadInfo> list = infoDao.loadAll();
        for (DownloadInfo info : list) {
            // initSchedules true restores the byte ranges from the database instead of probing the
            // URL, and the null callback means a restored task is not started here.
            DownloadTask task = new DownloadTask(executor, info,true, null);
            if (task.state == DownloadTask.State.SUCCESS.value()) {
                // A finished download whose file is gone has nothing left to install, so its row
                // is deleted and the task is skipped.
                if (!FileUtils.fileExists(Utils.getGameFilePath(task.downloadUrl))) {
                    infoDao.deleteByGameId(task.gameId);
                    continue;
                }
            } else if (task.state == DownloadTask.State.INSTALLED.value()){
                // Marked installed but Utils.isPackageInstalled reports false: with no file the
                // row is dropped, and with the file still present the task falls back to SUCCESS.
                if (!Utils.isPackageInstalled(task.packageName)) {
                    if (!FileUtils.fileExists(Utils.getGameFilePath(task.downloadUrl))) {
                        infoDao.deleteByGameId(task.gameId);
                        continue;
                    } else {
                        task.state = DownloadTask.State.SUCCESS.value();
                        updateTask(task);
                    }
                }
            }
            tasks.add(task);
        }
    }

    public List<DownloadTask> getTasks() {
        return tasks;
    }

    public int getTaskCount() {
        int count = 0;
        if (Utils.isNotEmpty(tasks)) {
            count = tasks.size();
        }
        return count;
    }

    public void onEvent(NetworkStatusEvent event) {
        // Only a connected Wi-Fi network triggers a retry; mobile connections and disconnects do
        // nothing. The threshold is 100 × 1024 × 1024 = 104,857,600 free bytes.
        if (event.getStatus() == NetworkModel$NetworkStatus.CONNECTED) {
            long sz = Utils.getSdAvailableSize();
            if (event.getType() == NetworkModel$NetworkType.NET_WIFI) {
                if (sz > 100 * 1024 * 1024) {
                    resumeFailedTasks();
                } else {
                    Utils.showToast(AppContext.getInstance().getContext().getResources().getString(R.string.download_space_not_enough), Toast.LENGTH_SHORT);
                }
            }
        }
    }

    public DownloadTask getTaskByGameId(int gameId) {
        for (DownloadTask task : tasks) {
            if (gameId == task.gameId) {
                return task;
            }
        }
        return null;
    }

    /**
     * A null packageName throws a NullPointerException, since equals is called on the argument.
     */
    public DownloadTask getTaskByPackage(String packageName) {
        for (DownloadTask task : tasks) {
            if (packageName.equals(task.packageName)) {
                return task;
            }
        }
        return null;
    }

    /**
     * An index outside the list throws IndexOutOfBoundsException. Cancelling only sets the
     * CANCELLED code on the task and its schedules.
     */
    public void cancelTask(int location) {
        DownloadTask task = tasks.get(location);
        if (task != null) task.cancel();
    }

    public void cancelTaskByGameId(int gameId) {
        DownloadTask task = getTaskByGameId(gameId);
        if (task != null) task.cancel();
    }

    /**
     * 网络变化时自动再次下载失败的任务
     */
    private void resumeFailedTasks() {
        // canStartMore is rechecked for each task and start sets LOADING at once, so with one slot
        // free only the first failed task in list order restarts. Remaining bytes must be strictly
        // below free space: 500,000 total with 200,000 done leaves 300,000, which needs more than
        // 300,000 bytes free.
        if (Utils.isNotEmpty(tasks)) {
            for (DownloadTask task : tasks) {
                if (task.state == DownloadTask.State.FAILURE.value() && canStartMore()) {
                    long sz = Utils.getSdAvailableSize();
                    long left = task.totalSize - task.downloadSize;
                    if (left < sz) {
                        task.start();
                    } else {
                        Utils.showToast(AppContext.getInstance().getContext().getResources().getString(R.string.download_space_not_enough), Toast.LENGTH_SHORT);
                    }
                }
            }
        }
    }

    public void addTask(DownloadInfo info) {
        // A game is refused when its file and row both exist, when it is already in tasks, or
        // while it is still queued. The caller's info is set to WAITING in place, and the task
        // joins tasks only when ManagerCallback runs.
        if (!isDownloadComplete(info) && !containsGameId(info.gameId) && !isQueued(info.gameId)) {
            info.state = DownloadTask.State.WAITING.value();
            DownloadTask task = new DownloadTask(executor, info, false, new ManagerCallback(this));
            queuedGameIds.add(task.gameId);
        } else {
            Utils.showToast(AppContext.getInstance().getContext().getString(R.string.download_game_exsit), Toast.LENGTH_SHORT);
        }
    }

    public void addTaskForView(DownloadInfo info, WeakReference<DownloadItemHolder2> viewRef) {
        if (!isDownloadComplete(info) && !containsGameId(info.gameId) && !isQueued(info.gameId)) {
            info.state = DownloadTask.State.WAITING.value();
            // Same checks as addTask; this constructor records the holder in the task's viewRefs,
            // and the holder receives the task at once, before setup finishes.
            DownloadTask task = new DownloadTask(executor, info, false, new ManagerCallback(this), viewRef, true);
            viewRef.get().setTask(task);
            queuedGameIds.add(task.gameId);
        } else {
            Utils.showToast(AppContext.getInstance().getContext().getString(R.string.download_game_exsit), Toast.LENGTH_SHORT);
        }
    }

    public void addTaskForAdapter(DownloadInfo info, WeakReference<DownloadItemViewHolder> viewRef) {
        if (!isDownloadComplete(info) && !containsGameId(info.gameId) && !isQueued(info.gameId)) {
            info.state = DownloadTask.State.WAITING.value();
            // Same as addTaskForView, except the holder is recorded in the task's adapterRefs
            // list.
            DownloadTask task = new DownloadTask(executor, info, false, new ManagerCallback(this), viewRef);
            viewRef.get().setTask(task);
            queuedGameIds.add(task.gameId);
        } else {
            Utils.showToast(AppContext.getInstance().getContext().getString(R.string.download_game_exsit), Toast.LENGTH_SHORT);
        }
    }

    /**
     * Builds a new list without any copy of gameId and swaps it in, rather than removing in place.
     */
    final void removeQueuedGameId(int gameId) {
        CopyOnWriteArrayList<Integer> idList = new CopyOnWriteArrayList<Integer>();
        if (queuedGameIds != null && queuedGameIds.size() > 0) {
            for (Integer id : queuedGameIds) {
                if (gameId != id) idList.add(id);
            }
        }
        queuedGameIds = idList;
    }

    /**
     * cleared true keeps the entry so clearTasks can walk the list by index; removing it would
     * shift later tasks down and skip every second one.
     */
    public void deleteTask(int location, boolean cleared) {
        if (Utils.isNotEmpty(tasks)) {
            DownloadTask task = tasks.get(location);
            if (task != null) task.delete();
            if (!cleared) {
                tasks.remove(location);
            }
        }
    }

    /**
     * When no task matches, remove(null) finds nothing and the list is unchanged.
     */
    public void removeTaskByGameId(int gameId) {
        if (Utils.isNotEmpty(tasks)) {
            DownloadTask task = getTaskByGameId(gameId);
            if (task != null) task.delete();
            tasks.remove(task);
        }
    }

    public void clearTasks() {
        if (Utils.isNotEmpty(tasks)) {
            // Each task is deleted (row removed, state DELETE) before the list is emptied in one
            // step.
            for (int i = 0; i < tasks.size(); i++) {
                deleteTask(i, true);
            }
            tasks.clear();
        }
    }

    private boolean containsGameId(int gameId) {
        boolean contains = false;
        if (Utils.isNotEmpty(tasks)) {
            for (DownloadTask task : tasks) {
                if (task.gameId == gameId) {
                    contains = true;
                    break;
                }
            }
        }
        return contains;
    }

    /**
     * Complete only when both the local file and the database row exist; either one alone counts
     * as not downloaded.
     */
    private boolean isDownloadComplete(DownloadInfo info) {
        boolean fileExists = FileUtils.fileExists(Utils.getGameFilePath(info.downloadUrl));
        boolean dbExists = infoDao.exists(info.gameId);
        return fileExists && dbExists;
    }

    private boolean isQueued(int gameId) {
        boolean contains = false;
        if (queuedGameIds != null && queuedGameIds.size() > 0) {
            for (Integer id :queuedGameIds) {
                if (gameId == id) {
                    contains = true;
                    break;
                }
            }
        }
        return contains;
    }

    /**
     * 能否再开启一个新的下载任务
     * 同时有3个游戏在下载时，就开始排队等候
     */
    final boolean canStartMore() {
        // Counts tasks in STARTED or LOADING; WAITING, STOP and FAILURE take no slot. With two
        // loading and one waiting the count is 2, so another may start.
        int downloadingCount = 0;
        if (Utils.isNotEmpty(tasks)) {
            for (DownloadTask task : tasks) {
                if (task != null && (task.state == DownloadTask.State.STARTED.value() || task.state == DownloadTask.State.LOADING.value())) {
                    downloadingCount += 1;
                }
            }
        }
        boolean can = false;
        if (downloadingCount < 3) can = true;
        return can;
    }

    /**
     * Same space rule as resumeFailedTasks, but resume is called without consulting canStartMore,
     * so more than three tasks can end up running.
     */
    public void restartTask(int location) {
        DownloadTask task = tasks.get(location);
        if (task != null) {
            long sz = Utils.getSdAvailableSize();
            long left = task.totalSize - task.downloadSize;
            if (left < sz) {
                task.resume();
            } else {
                Utils.showToast(AppContext.getInstance().getContext().getResources().getString(R.string.download_space_not_enough), Toast.LENGTH_SHORT);
            }
        }
    }

    public void restartTaskByGameId(int gameId) {
        DownloadTask task = getTaskByGameId(gameId);
        if (task != null) {
            long sz = Utils.getSdAvailableSize();
            long left = task.totalSize - task.downloadSize;
            if (left < sz) {
                task.resume();
            } else {
                Utils.showToast(AppContext.getInstance().getContext().getResources().getString(R.string.download_space_not_enough), Toast.LENGTH_SHORT);
            }
        }
    }

    private void stopTask(int location) {
        DownloadTask task = tasks.get(location);
        if (task != null) task.stop();
    }

    /**
     * Tasks are only marked STOP; after shutdown the pool accepts no new work, so starting a task
     * after destroy makes the executor reject it.
     */
    public void destroy() {
        Logger.debug(this, "DownloadManager stopAllDownload");
        if (Utils.isNotEmpty(tasks)) {
            for (int i = 0; i < tasks.size(); i++) {
                stopTask(i);
            }
        }
        EventBusHelper.unregister(this);
        executor.shutdown();
    }


    /**
     * Synchronized so two rebuilds cannot overwrite each other. The list is copied with the
     * matching entry replaced by the given object, which is also written to the database; a task
     * not in the list is neither added nor saved.
     */
    public synchronized void updateTask(DownloadTask task) {
        CopyOnWriteArrayList<DownloadTask> list = new CopyOnWriteArrayList<DownloadTask>();
        for (DownloadTask t : tasks) {
            if (task.gameId == t.gameId) {
                list.add(task);
                infoDao.update(task);
            } else {
                list.add(t);
            }
        }
        tasks = list;
    }

    /**
     * The first WAITING task starts without a slot check, so callers check canStartMore first;
     * after each start the loop ends once the cap is reached.
     */
    public void startWaitingTasks() {
        if (Utils.isNotEmpty(tasks)) {
            for (DownloadTask task : tasks) {
                if (task != null && task.state == DownloadTask.State.WAITING.value()) {
                    task.start();
                    if (!canStartMore()) {
                        break;
                    }
                }
            }
        }
    }

    /**
     * While a task is downloading, only even percentages post a progress update. For 37 of 200
     * bytes the progress is 18, so it posts. A zero totalSize counts as 0. Other states always
     * post a full refresh. A SUCCESS frees a slot for a waiting task.
     */
    public synchronized void onEvent(DownloadTask task) {
        if (task != null) {
            if (DownloadTask.State.STARTED.value() == task.state || DownloadTask.State.LOADING.value() == task.state) {
                ProgressRunnable progressRunner = new ProgressRunnable(this, task);
                int currentProgress = task.percent();
                // Odd percentages are dropped here; notifyProgress then also drops a repeat of the
                // last forwarded value.
                if (currentProgress % 2 == 0) {
                    Utils.runOnMainThread(progressRunner);
                }
            } else {
                NotifyRunnable runner = new NotifyRunnable(this, task);
                Utils.runOnMainThread(runner);
            }
            if (task.state == DownloadTask.State.SUCCESS.value()) {
                if (canStartMore()) {
                    startWaitingTasks();
                }
            }
        }
    }

    void notifyAdapters(DownloadTask task) {
        // Runs on the main thread through NotifyRunnable or ProgressRunnable while holding the
        // task's lock. Cleared weak references are skipped, and after the views are refreshed the
        // task's info and every schedule are written to the database.
        synchronized (task) {
            WeakReference<DownloadItemHolder> adapterRef = task.getAdapterRef();
            if (adapterRef != null && adapterRef.get() != null) adapterRef.get().refreshDisplay();
            List<WeakReference<DownloadItemHolder2>> viewRefs = task.getViewRefs();
            if (Utils.isNotEmpty(viewRefs)) {
                for (WeakReference<DownloadItemHolder2> vRef : viewRefs) {
                    if (vRef != null && vRef.get() != null) vRef.get().refreshView();
                }
            }
            List<WeakReference<DownloadItemViewHolder>> aRefs = task.getAdapterRefs();
            if (Utils.isNotEmpty(aRefs)) {
                for (WeakReference<DownloadItemViewHolder> aRef : aRefs) {
                    if (aRef != null && aRef.get() != null) aRef.get().refreshStatus();
                }
            }
            saveTask(task);
        }
    }

    void notifyProgress(DownloadTask task) {
        synchronized (task) {
            int currentProgress = task.percent();
            // From 18 the next forwarded value is 20: a second 18 is a repeat, and 19 is odd.
            if (currentProgress % 2 == 0 && currentProgress != lastProgress) {
                lastProgress = currentProgress;
                notifyAdapters(task);
            }
        }
    }

    private void saveTask(DownloadTask task) {
        Logger.debug(this, "保存下载任务"+task.gameName);
        infoDao.update(task);
        for (DownloadSchedule schedule : task.schedules) {
            scheduleDao.update(schedule);
        }
    }

    /**
     * msg.message holds a package name. On success the task becomes INSTALLED and its file is deleted.
     * On failure the task is dropped if the file is gone, and otherwise returns to SUCCESS.
     */
    public void onEvent(ResultMessage msg) {
        // A null task means no tracked download has that package, and the message is ignored.
        DownloadTask task = getTaskByPackage(msg.message);
        if (msg.success) {
            if (task != null) {
                task.state = DownloadTask.State.INSTALLED.value();
                updateTask(task);
                FileUtils.deleteFile(Utils.getGameFilePath(task.downloadUrl));
                Utils.showToast(String.format((AppContext.getInstance().getContext().getString(R.string.download_game_installed)), task.gameName), Toast.LENGTH_LONG);
            }
        } else {
            if (task != null) {
                if (!FileUtils.fileExists(Utils.getGameFilePath(task.downloadUrl))) {
                    if (tasks != null && tasks.size() > 0) {
                        for (DownloadTask t : tasks) {
                            // Removing inside the loop is allowed because the copy-on-write
                            // iterator walks a snapshot.
                            if (t.gameId == task.gameId) tasks.remove(t);
                        }
                    }
                    infoDao.deleteByGameId(task.gameId);
                } else {
                    task.state = DownloadTask.State.SUCCESS.value();
                    updateTask(task);
                }
            }
        }
    }

}
