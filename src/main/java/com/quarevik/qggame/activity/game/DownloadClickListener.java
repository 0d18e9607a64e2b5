/*
 * Handles a click on a game's download button by reading the DownloadTask state and picking the
 * next step. That step is one of: start a new download, restart or retry a stopped one, install or
 * launch a finished one, or cancel one in progress. It uses the GameDetailActivity's gameInfo and
 * downloadManager. It writes label and progress back onto the clicked view, which must be a
 * TextProgressBar.
 */
package com.quarevik.qggame.activity.game;

import android.view.View;
import android.widget.Toast;

import qy.world.framework.utils.AppContext;
import qy.world.framework.utils.FileUtils;
import qy.world.framework.utils.StringUtils2;
import com.quarevik.qggame.R;
import com.quarevik.qggame.download.DownloadTask;
import com.quarevik.qggame.utils.Utils;
import com.quarevik.qggame.widget.TextProgressBar;

class DownloadClickListener implements View.OnClickListener {

    final GameDetailActivity activity;
    /**
     * Null when this game has no task yet; the click then starts a new download instead of
     * switching on state.
     */
    DownloadTask downloadTask;

    public DownloadClickListener(GameDetailActivity activity, DownloadTask downloadTask) {
        this.activity = activity;
        this.downloadTask = downloadTask;
    }

    @Override
    public void onClick(View v) {

        // Returns early unless Utils.isIntervalElapsed agrees for a key built from the game id,
        // e.g. id 42 gives "game42", so each game is checked on its own key.
        if (!Utils.isIntervalElapsed("game"  + activity.gameInfo.id)) {
            return;
        }

        // A URL that is empty, or has no ".apk" anywhere in it, falls through to the download_fail
        // toast.
        if (StringUtils2.isNotEmpty(activity.gameInfo.downloadUrl) && activity.gameInfo.downloadUrl.contains(".apk")) {
            if (downloadTask == null) {
                activity.startDownload(activity.gameInfo);
            } else {
                TextProgressBar downloadBtn = (TextProgressBar) v;
                switch (DownloadTask.State.valueOf(downloadTask.state)) {
                    case WAITING:
                    case CANCELLED:
                    case FAILURE:
                        // With no network nothing happens and no message is shown. On Wi-Fi the
                        // task restarts at once and the button shows its percent, e.g. 37 gives
                        // "37%". On other networks the activity asks first through its retry
                        // dialog.
                        if (Utils.isNetworkAvailable()) {
                            if (Utils.isWifiConnected()) {
                                activity.downloadManager.restartTaskByGameId(downloadTask.gameId);
                                int persent = downloadTask.percent();
                                downloadBtn.setText(persent + "%");
                                downloadBtn.setProgress(persent);
                            } else {
                                activity.showRetryDialog(downloadTask);
                            }
                        }
                        break;
                    case SUCCESS:
                        // Installs only if the APK is still on disk and the package is absent. If
                        // the package is already present, the task is saved as INSTALLED before
                        // launching, so later clicks take the INSTALLED branch. A missing file
                        // removes the task after a toast.
                        if (FileUtils.exists(Utils.getApkPath(downloadTask.downloadUrl))) {
                            if (!Utils.isPackageInstalled(downloadTask.packageName)) {
                                Utils.installApk(activity, Utils.getApkPath(downloadTask.downloadUrl));
                            } else {
                                downloadBtn.setText(AppContext.getInstance().getContext().getString(R.string.download_launch));
                                downloadTask.setState(DownloadTask.State.INSTALLED);
                                activity.downloadManager.updateTask(downloadTask);
                                Utils.launchApp(downloadTask.packageName);
                            }
                        } else {
                            Utils.showToast(activity.getResources().getString(R.string.remove_download_apk), Toast.LENGTH_LONG);
                            activity.downloadManager.removeTaskByGameId(downloadTask.gameId);
                        }
                        downloadBtn.setProgress(0);
                        break;
                    case LOADING:
                    case STARTED:
                        // Cancels this game's task, then asks the manager to start any waiting
                        // tasks; the button goes back to the start label with zero progress.
                        activity.downloadManager.cancelTaskByGameId(downloadTask.gameId);
                        activity.downloadManager.startWaitingTasks();
                        downloadBtn.setText(AppContext.getInstance().getContext().getString(R.string.download_start));
                        downloadBtn.setProgress(0);
                        break;
                    case INSTALLED:
                        // If the app has been removed since install, the task drops back to
                        // SUCCESS and is reinstalled from the kept APK. If that file is gone too,
                        // the task is removed.
                        if (!Utils.isPackageInstalled(downloadTask.packageName)) {
                            if (FileUtils.exists(Utils.getApkPath(downloadTask.downloadUrl))) {
                                downloadTask.state = DownloadTask.State.SUCCESS.value();
                                activity.downloadManager.updateTask(downloadTask);
                                Utils.installApk(activity, Utils.getApkPath(downloadTask.downloadUrl));
                            } else {
                                Utils.showToast(activity.getResources().getString(R.string.remove_download_apk), Toast.LENGTH_LONG);
                                activity.downloadManager.removeTaskByGameId(downloadTask.gameId);
                            }
                        } else {
                            Utils.launchApp(downloadTask.packageName);
                        }
                        downloadBtn.setProgress(0);
                        break;
                }
            }
        } else {
            Utils.showToast(activity.getResources().getString(R.string.download_fail), Toast.LENGTH_SHORT);
        }
    }
}
