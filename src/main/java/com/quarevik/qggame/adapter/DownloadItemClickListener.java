/*
 * Handles a click on a game row's download bar and turns the stored task state into the next
 * action. A click first passes a per-game throttle and an .apk URL check. With no task a download
 * starts; otherwise the state decides whether to cancel, resume, install or launch. Branches that
 * change the task call notifyDataSetChanged on the owning adapter so the rows redraw.
 */
package com.quarevik.qggame.adapter;

import android.view.View;
import android.widget.Toast;

import qy.world.framework.utils.AppContext;
import qy.world.framework.utils.FileUtils;
import qy.world.framework.utils.StringUtils2;

import com.quarevik.qggame.R;
import com.quarevik.qggame.bizmodel.model.GameInfo;
import com.quarevik.qggame.download.DownloadTask;
import com.quarevik.qggame.utils.Utils;
import com.quarevik.qggame.widget.TextProgressBar;

class DownloadItemClickListener implements View.OnClickListener {
    final GameListAdapter2 owner;

    /**
     * These hold the row position, holder and game captured when the listener was bound.
     */
    int position;
    DownloadItemViewHolder holder;
    GameInfo game;

    public DownloadItemClickListener(GameListAdapter2 owner, GameInfo game, int position, DownloadItemViewHolder holder) {
        this.owner = owner;
        this.game = game;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // The interval key is "game" plus the game id, so repeated clicks on the same game within
        // the interval are dropped.
        if (!Utils.isIntervalElapsed("game" + game.id)) {
            return;
        }

        // The URL must be non-empty and contain ".apk". Anything else gets an error toast and no
        // task.
        if (!StringUtils2.isNotEmpty(game.downloadUrl) || !game.downloadUrl.contains(".apk")) {
            Utils.showToast(owner.activity.getResources().getString(R.string.download_illegality), Toast.LENGTH_SHORT);
            return;
        }

        DownloadTask task = owner.downloadManager.getTaskByGameId(game.id);

        if (task == null) { // 尚无下载任务,开始下载
            owner.startDownload(game, holder);
            return;
        }

        // The clicked view must be the TextProgressBar itself, or this cast fails.
        TextProgressBar bar = (TextProgressBar) view;
        int downloadPercent = 0;
        // The stored int state is converted back to the enum before the switch.
        DownloadTask.State st = DownloadTask.State.valueOf(task.state);

        switch (st) {
        case STARTED:
        case LOADING:
            // A running download is cancelled. Queued tasks then get to start, and the bar goes
            // back to its start label at 0.
            owner.downloadManager.cancelTaskByGameId(task.gameId);
            owner.downloadManager.startWaitingTasks();
            bar.setText(AppContext.getInstance().getContext().getString(R.string.download_start));
            bar.setProgress(0);
            owner.notifyDataSetChanged();
            break;
        case WAITING:
        case CANCELLED:
        case FAILURE:
            // 先检测sd可用性
            if (!Utils.checkSdCardAvailable()) {
                return;
            }
            // Off Wi-Fi, the owner shows a retry dialog instead of restarting straight away.
            if (Utils.isWifiConnected()) {
                owner.downloadManager.restartTaskByGameId(task.gameId);
                // The percent comes from the stored sizes, for example 40 of 160 gives 25. A zero
                // totalSize gives 0.
                downloadPercent = task.percent();
                bar.setText(downloadPercent + "%");
                bar.setProgress(downloadPercent);
                owner.notifyDataSetChanged();
            } else { // 未连接到WIFI的提示信息
                owner.showRetryDialog(task, bar);
            }
            break;
        case SUCCESS:
            // If the task says it succeeded but the file is gone, the task is removed so the row
            // can download again.
            if (!FileUtils.exists(Utils.getGameFilePath(task.downloadUrl))) {
                Utils.showToast(owner.activity.getResources().getString(R.string.remove_download_apk), Toast.LENGTH_LONG);
                owner.downloadManager.removeTaskByGameId(task.gameId);
                owner.notifyDataSetChanged();
            } else {
                if (!Utils.isPackageInstalled(task.packageName)) {
                    // Install only runs when the file matches the task's md5. A mismatch shows a
                    // broken-file toast.
                    if (Utils.isFileMatch(Utils.getGameFilePath(task.downloadUrl), task.md5)) {
                        Utils.installApk(owner.activity, Utils.getGameFilePath(task.downloadUrl));
                    } else {
                        Utils.showToast(AppContext.getInstance().getContext().getString(R.string.apk_file_broken_error), Toast.LENGTH_SHORT);
                    }

                } else {
                    bar.setText(AppContext.getInstance().getContext().getString(R.string.download_launch));
                    // The package is already installed, so the task is marked INSTALLED and saved
                    // before the app launches.
                    task.setState(com.quarevik.qggame.download.DownloadTask.State.INSTALLED);
                    owner.downloadManager.updateTask(task);
                    owner.notifyDataSetChanged();
                    Utils.launchApp(task.packageName);
                }
            }
            bar.setProgress(0);
            break;
        case INSTALLED:
            if (!Utils.isPackageInstalled(task.packageName)) {
                // The app was uninstalled. A missing file drops the task, while a present file
                // sets the task back to SUCCESS and reinstalls it.
                if (!FileUtils.exists(Utils.getGameFilePath(task.downloadUrl))) {
                    Utils.showToast(owner.activity.getResources().getString(R.string.remove_download_apk), Toast.LENGTH_LONG);
                    owner.downloadManager.removeTaskByGameId(task.gameId);
                    owner.notifyDataSetChanged();
                } else {
                    task.state = DownloadTask.State.SUCCESS.value();
                    owner.downloadManager.updateTask(task);
                    owner.notifyDataSetChanged();
                    Utils.installApk(owner.activity, Utils.getGameFilePath(task.downloadUrl));
                }
            } else {
                Utils.launchApp(task.packageName);
            }
            bar.setProgress(0);
            break;
        }
    }
}
