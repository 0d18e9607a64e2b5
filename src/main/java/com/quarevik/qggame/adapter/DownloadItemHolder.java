/*
 * Holds the views of one download-list row together with its DownloadTask. refreshDisplay redraws
 * progress and status text from the task's current sizes and state. The view fields are
 * package-private and must be assigned before refreshDisplay is called, or it fails on a null
 * view.
 */
package com.quarevik.qggame.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.quarevik.qggame.R;
import com.quarevik.qggame.download.DownloadTask;

import qy.world.framework.utils.AppContext;

public class DownloadItemHolder {
	DownloadTask task;
	ImageView iconView;
	TextView nameView;
	TextView statusView;
	ProgressBar progressBar;
	TextView percentView;
	TextView sizeView;
	TextView speedView;

	public DownloadItemHolder(DownloadTask task) {
		this.task = task;
	}
	
	public void refreshDisplay() {
		// Both sizes must be positive to compute a percent, which also avoids dividing by zero.
		// For example, 512 of 2048 gives 512*100/2048 = 25, so the bar is at 25 and the text is
		// "25%". Any other case shows 0%.
		if(task.downloadSize > 0 && task.totalSize > 0) {
			progressBar.setProgress((int) (task.downloadSize * 100 / task.totalSize));
			percentView.setText((int) (task.downloadSize * 100 / task.totalSize) + "%");
		} else {
			progressBar.setProgress(0);
			percentView.setText("0%");
		}
		// 设置状态文本
		DownloadTask.State state = DownloadTask.State.valueOf(task.state);
		// SUCCESS and INSTALLED also hide the bar and percent. The other states show them, as a
		// reused row may have hidden them.
		progressBar.setVisibility(View.VISIBLE);
		percentView.setVisibility(View.VISIBLE);
		// STARTED and LOADING share the "loading" label. CANCELLED shows the "start" label, which
		// invites the user to resume.
		switch (state) {
		case STARTED:
		case LOADING:
			statusView.setText(AppContext.getInstance().getContext().getString(R.string.download_loading));
			break;
		case WAITING:
			statusView.setText(AppContext.getInstance().getContext().getString(R.string.download_wait));
			break;
		case CANCELLED:
			statusView.setText(AppContext.getInstance().getContext().getString(R.string.download_start));
			break;
		case FAILURE:
			statusView.setText(AppContext.getInstance().getContext().getString(R.string.download_fail));
			break;
		case SUCCESS:
			statusView.setText(AppContext.getInstance().getContext().getString(R.string.download_success));
			progressBar.setVisibility(View.GONE);
			percentView.setVisibility(View.GONE);
			break;
		case INSTALLED:
			statusView.setText(AppContext.getInstance().getContext().getString(R.string.download_launch));
			progressBar.setVisibility(View.GONE);
			percentView.setVisibility(View.GONE);
			break;
		default:
			break;
		}
	}
}
