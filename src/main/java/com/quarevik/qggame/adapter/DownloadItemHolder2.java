/*
 * Row holder for a game list that keeps the row's views and its current DownloadTask. refreshView
 * redraws the progress bar from the task's state. setTask must run first, because without a task
 * nothing is drawn. Running tasks show a percentage. Every other state shows a fixed label at
 * progress 0.
 */
package com.quarevik.qggame.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import qy.world.framework.utils.AppContext;
import com.quarevik.qggame.R;
import com.quarevik.qggame.download.DownloadTask;
import com.quarevik.qggame.widget.TextProgressBar;

public class DownloadItemHolder2 extends RowViewHolder {
	
	final GameListAdapter adapter;
	
	ImageView iconView;
	TextView nameView;
	TextView countView;
	
	TextProgressBar progressBar;
	
	/**
	 * The task bound to this row, or null when the row's game has none.
	 */
	DownloadTask task;

	public DownloadItemHolder2(GameListAdapter adapter) {
		super();
		this.adapter = adapter;
	}
	
	public void setTask(DownloadTask task) {		
		this.task = task;
	}
	
	/**
	 * Does nothing without a task; task.state must map to a DownloadTask.State constant.
	 */
	public void refreshView() {		
		// A row rebound to a game with no task has none, and a task bound to it before may still call.
		if (task == null) return;

		final DownloadTask.State state = DownloadTask.State.valueOf(task.state);
      
		switch(state) {
		
		case STARTED:
		case LOADING: {
			// Until both sizes are positive the bar keeps its old text, which also keeps the
			// division below from using a zero total.
			if(task.downloadSize<=0 || task.totalSize <= 0) {
				// donothing				
			} else {
				// For example, 25 of 200 bytes gives 25*100/200 = 12, shown as "12%" with progress
				// 12.
				progressBar.setProgress((int)(task.downloadSize*100/task.totalSize));
				progressBar.setText((int)(task.downloadSize*100/task.totalSize)+"%");
			}
			break;
		}
			
        // Queued tasks show the wait label with an empty bar.
        case WAITING: 
        {
        	progressBar.setText(AppContext.getInstance().getContext().getString(R.string.download_wait));
        	progressBar.setProgress(0);
        	break;
        }
			
			
			
		case FAILURE:
		{
			progressBar.setText(AppContext.getInstance().getContext().getString(R.string.redownload));
			progressBar.setProgress(0);
			break;
		}
		
		case CANCELLED:
		{
			progressBar.setText(AppContext.getInstance().getContext().getString(R.string.download_start));
			progressBar.setProgress(0);
			break;
		}
		
		case SUCCESS:
		{
			progressBar.setText(AppContext.getInstance().getContext().getString(R.string.download_success));
			progressBar.setProgress(0);
			break;
		}
		
		case INSTALLED:
		{
			progressBar.setText(AppContext.getInstance().getContext().getString(R.string.download_launch));
			progressBar.setProgress(0);
			break;
		}
		}
		
	}


}
