/*
 * Handles taps on the status label of a download-list row, choosing the next step from the task's
 * saved state. A running task is stopped, and the manager then starts waiting tasks. A stopped or
 * failed task is restarted right away on Wi-Fi, or after a confirm dialog otherwise. A finished
 * task is installed or launched, and a task whose APK file is gone is dropped from the manager.
 */
package com.quarevik.qggame.adapter;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.quarevik.qggame.R;
import com.quarevik.qggame.download.DownloadTask;
import com.quarevik.qggame.download.DownloadTask.State;
import com.quarevik.qggame.utils.Utils;

import qy.world.framework.utils.AppContext;
import qy.world.framework.utils.FileUtils;

class DownloadActionListener implements View.OnClickListener {
	final DownloadTaskAdapter adapter;
	public DownloadActionListener(DownloadTaskAdapter adapter, DownloadTask t, int position) {
		this.adapter = adapter;
		task = t;
		this.position = position;
	}

	DownloadTask task;
	int position;

	@Override
	public void onClick(View v) {
		// The debounce key includes the game id, so taps on different games are throttled
		// separately.
		if(Utils.isIntervalElapsed("game" + task.gameId)) {
			//二次请求进行防抖动处理
			TextView statusText = (TextView)v;
			// 根据游戏当前的状态来进行下一步的操作
			DownloadTask.State state = DownloadTask.State.valueOf(task.state);
			switch (state) {
			case STARTED:
			case LOADING:
				// The task is addressed by its row position in the manager, not by game id, so
				// position must match the manager's task order.
				adapter.downloadManager.cancelTask(position);
				adapter.downloadManager.startWaitingTasks();
				statusText.setText(AppContext.getInstance().getContext().getString(R.string.download_start));
				adapter.notifyDataSetChanged();
				break;
			case WAITING:
			case CANCELLED:
			case FAILURE:
				// With no SD card nothing happens and the label stays as it was.
				if(Utils.checkSdCardAvailable()) {
					if(Utils.isWifiConnected()) {
						adapter.downloadManager.restartTask(position);
						statusText.setText(AppContext.getInstance().getContext().getString(R.string.download_loading));
						adapter.notifyDataSetChanged();
						adapter.fragment.refreshView();
					} else {
						adapter.showProgressDialog(position, statusText);
					}
				}
				break;
			case SUCCESS:
				// A missing APK makes the task useless, so it is removed and the list is rebuilt.
				if(!FileUtils.fileExists(Utils.getApkFilePath(task.downloadUrl))) {
					Utils.showToast(adapter.activity.getResources().getString(R.string.remove_download_apk), Toast.LENGTH_LONG);
					adapter.downloadManager.removeTaskByGameId(task.gameId);
					adapter.notifyDataSetChanged();
					adapter.fragment.refreshView();
					break;
				}
				if(!Utils.isPackageInstalled(task.packageName)) {
					// The file is installed only if its MD5 matches task.md5. Otherwise a
					// reinstall toast is shown and the task is left as SUCCESS.
					if(Utils.isFileMatch(Utils.getApkFilePath(task.downloadUrl), task.md5)) {
						Utils.installApk(adapter.activity, Utils.getApkFilePath(task.downloadUrl));
					} else {
						Utils.showToast(AppContext.getInstance().getContext().getString(R.string.anomaly_reinstall), Toast.LENGTH_SHORT);
					}
				} else {
					statusText.setText(AppContext.getInstance().getContext().getString(R.string.download_launch));
					// The package is already on the device, so the task is moved to INSTALLED and
					// saved before the app is launched.
					task.setState(State.INSTALLED);
					adapter.downloadManager.updateTask(task);
					adapter.notifyDataSetChanged();
					Utils.launchApp(task.packageName);
				}
				break;
			case INSTALLED:
				if(!Utils.isPackageInstalled(task.packageName)) {
					if(!FileUtils.fileExists(Utils.getApkFilePath(task.downloadUrl))) {
						Utils.showToast(adapter.activity.getResources().getString(R.string.remove_download_apk), Toast.LENGTH_LONG);
						adapter.downloadManager.removeTaskByGameId(task.gameId);
						adapter.notifyDataSetChanged();
						break;
					}
					// The app was uninstalled but its APK is still present. The state drops back
					// to SUCCESS, so the row shows as downloaded while installation starts again.
					task.state = State.SUCCESS.value();
					adapter.downloadManager.updateTask(task);
					adapter.notifyDataSetChanged();
					Utils.installApk(adapter.activity, Utils.getApkFilePath(task.downloadUrl));
				} else {
					Utils.launchApp(task.packageName);
				}
				break;
			default:
				break;
			}
		}
		
	}

}
