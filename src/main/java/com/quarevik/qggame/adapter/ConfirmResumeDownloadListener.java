/*
 * Confirm-button handler for the resume dialog. It restarts a paused download, refreshes the
 * progress bar at once and closes the dialog.
 */
package com.quarevik.qggame.adapter;

import android.app.Dialog;
import android.view.View;

import com.quarevik.qggame.download.DownloadTask;
import com.quarevik.qggame.widget.TextProgressBar;

class ConfirmResumeDownloadListener implements View.OnClickListener {
	final GameListAdapter adapter;
	final DownloadTask task;
	final TextProgressBar bar;
	final Dialog dialog;
	ConfirmResumeDownloadListener(GameListAdapter adapter, DownloadTask task, TextProgressBar bar, Dialog dialog) {
		this.adapter = adapter;
		this.task = task;
		this.bar = bar;
		this.dialog = dialog;
	}
	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		// The task is restarted by game id. Its percent is then read straight away, so the bar
		// shows the saved progress without waiting for the adapter's rebind.
		adapter.downloadManager.restartTaskByGameId(task.gameId);
		int percent = task.percent();
		bar.setText(percent + "%");
		bar.setProgress(percent);
		adapter.notifyDataSetChanged();
		dialog.dismiss();
	}

}
