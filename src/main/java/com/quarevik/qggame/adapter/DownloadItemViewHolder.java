/*
 * Row holder for a game list entry. refreshStatus turns its bound task's state into the progress
 * bar's label and fill. setTask binds the task that refreshStatus later reads. The views are
 * assigned by the owning adapter, which is kept in owner.
 */
package com.quarevik.qggame.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import qy.world.framework.utils.AppContext;

import com.quarevik.qggame.R;
import com.quarevik.qggame.download.DownloadTask;
import com.quarevik.qggame.widget.TextProgressBar;

public class DownloadItemViewHolder extends RowViewHolder {
	View container;
	/**
	 * This is the task shown by the row. It can be null when no task is bound.
	 */
	DownloadTask task;
	ImageView iconView;
	TextView nameView;
	TextView sizeView;
	TextView versionView;
	TextView statusView;	
	TextProgressBar progressBar;
	final GameListAdapter2 owner;
	
	public DownloadItemViewHolder(GameListAdapter2 owner){
		this.owner = owner;
	}
	
	public void setTask(DownloadTask task){
		this.task = task;
	}	
	
	public void refreshStatus(){
		// A row rebound to a game with no task has none, and a task bound to it before may still call.
		if (task == null) return;
		DownloadTask.State st = DownloadTask.State.valueOf(task.state);
		switch (st) {
		case STARTED:
		case LOADING:	
		    // Progress is only redrawn when both sizes are positive, so the last value stays until
		    // real sizes arrive.
		    if (task.downloadSize > 0 && task.totalSize > 0) {
                // Percent is downloadSize * 100 / totalSize. For example, 30 of 120 gives 3000 /
                // 120 = 25.
                int downloadPercent = (int) (task.downloadSize * 100 / task.totalSize);
                progressBar.setProgress(downloadPercent);
                progressBar.setText(downloadPercent + "%");	                
            }
			break;
		case WAITING:	
            // Each non-running state shows a fixed label and an empty bar.
            progressBar.setText(AppContext.getInstance().getContext().getString(R.string.download_wait));	
            progressBar.setProgress(0);
			break;
		case CANCELLED:	
            progressBar.setText(AppContext.getInstance().getContext().getString(R.string.download_start));
            progressBar.setProgress(0);
			break;
		case FAILURE:
            progressBar.setText(AppContext.getInstance().getContext().getString(R.string.download_fail));
            progressBar.setProgress(0);
			break;
		case SUCCESS:
	            progressBar.setText(AppContext.getInstance().getContext().getString(R.string.download_success));	
                progressBar.setProgress(0);
			break;
		case INSTALLED:
            progressBar.setText(AppContext.getInstance().getContext().getString(R.string.download_launch));	
            progressBar.setProgress(0);
		    break;			
		default:
			break;
		}
	}
}
