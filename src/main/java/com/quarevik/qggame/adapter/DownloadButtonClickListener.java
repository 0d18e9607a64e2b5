/*
 * Handles a tap on a game row's progress bar by finding that game's download task and acting on
 * the task's current state. A tap is ignored unless Utils.isIntervalElapsed allows this game. A
 * URL without ".apk" is refused before any task is looked up. With no task, the adapter requests a
 * new download. Otherwise failed, waiting or cancelled tasks resume, running ones are cancelled,
 * and finished ones are installed or launched. Branches that change the task also update the bar
 * and call notifyDataSetChanged on the shared adapter.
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

class DownloadButtonClickListener implements View.OnClickListener{
	
	final GameListAdapter adapter;
	
	DownloadItemHolder2 holder;
	
	GameInfo  game;
	int position;
	
	public DownloadButtonClickListener(GameListAdapter adapter,GameInfo game,int position,DownloadItemHolder2 holder){
		this.adapter = adapter;
		this.game = game;
		this.position = position;
		this.holder = holder;
	}
	
	@Override
	public void onClick(View v) {
		
		// The key is "game" plus the id, so game 42 is checked as "game42" and each game is
		// throttled on its own.
		if(!Utils.isIntervalElapsed("game"+game.id)){
			return;
		}
		
		// A null or empty URL, or one with ".apk" nowhere in it, only gets a toast.
		if(!StringUtils2.isNotEmpty(game.downloadUrl) || !game.downloadUrl.contains(".apk")){
			Utils.showToast(adapter.activity.getResources().getString(R.string.download_illegality), Toast.LENGTH_SHORT);
			return;
		}
		
		DownloadTask task = adapter.downloadManager.getTaskByGameId(game.id);
		
		if(task==null){
			adapter.requestDownload(game, holder);
			return;
		}
		
		// The clicked view must be a TextProgressBar, or this cast throws ClassCastException.
		TextProgressBar progressBar = (TextProgressBar)v;
		


		final DownloadTask.State state = DownloadTask.State.valueOf(task.state);
		
        int percent;  
        
		switch(state) {
		
		case FAILURE:
		case WAITING:
		case CANCELLED:
		{
			// Without SD card storage, a stopped task stays as it is and the tap does nothing.
			if(!Utils.checkSdCardAvailable()) {
				return;
			} 
			// Off Wi-Fi the adapter asks before resuming. On Wi-Fi the task restarts at once and
			// the bar shows task.percent(), for example "30%" with progress 30.
			if(!Utils.isWifiConnected()) {
				
			    adapter.showResumeDownloadDialog(task,progressBar);			    
			    
			} else {
				adapter.downloadManager.restartTaskByGameId(task.gameId);
				percent = task.percent();
				progressBar.setText(percent+"%");
				progressBar.setProgress(percent);
				adapter.notifyDataSetChanged();
			}
			break;
		}
		
		// Cancels the running download and lets queued tasks start, then resets the bar to the
		// start label at 0.
		case STARTED:
		case LOADING: {
			adapter.downloadManager.cancelTaskByGameId(task.gameId);
			adapter.downloadManager.startWaitingTasks();
			progressBar.setText(AppContext.getInstance().getContext().getString(R.string.download_start));
			progressBar.setProgress(0);
			adapter.notifyDataSetChanged();
			
			break;
		}
		
		case SUCCESS: {	
			
			String fileName = Utils.getGameFilePath(task.downloadUrl);
			// The APK is gone, so the task is dropped and the row falls back to its no-task look.
			if(!FileUtils.isFileExists(fileName)){
				
				Utils.showToast(adapter.activity.getResources().getString(R.string.remove_download_apk), Toast.LENGTH_LONG);
				adapter.downloadManager.removeTaskByGameId(task.gameId);
				adapter.notifyDataSetChanged();
				
			} else if(!Utils.isPackageInstalled(task.packageName)) {
				// Installs only when the file matches task.md5; a mismatch gets a corrupt-file
				// toast instead.
				if(Utils.isFileMatch(Utils.getGameFilePath(task.downloadUrl), task.md5)) {
					Utils.installApk(adapter.activity, Utils.getGameFilePath(task.downloadUrl));
				} else {
					Utils.showToast(AppContext.getInstance().getContext().getString(R.string.apk_corrupt), Toast.LENGTH_SHORT);		
				}				 
				
			} else {				

				progressBar.setText(AppContext.getInstance().getContext().getString(R.string.download_launch));
				task.setState(DownloadTask.State.INSTALLED);
				adapter.downloadManager.updateTask(task);
				adapter.notifyDataSetChanged();
				Utils.launchApp(task.packageName);
				
			}
			
			progressBar.setProgress(0);

			break;
		}
		
		// Checks the system again, because the package may have been removed since it was marked
		// INSTALLED.
		case INSTALLED: {
			if(!Utils.isPackageInstalled(task.packageName)) {
				
				String fileName = Utils.getGameFilePath(task.downloadUrl);
				if(!FileUtils.isFileExists(fileName)){
					Utils.showToast(adapter.activity.getResources().getString(R.string.remove_download_apk), Toast.LENGTH_LONG);
					adapter.downloadManager.removeTaskByGameId(task.gameId);
					adapter.notifyDataSetChanged();
				} else {
					// Goes back to SUCCESS and is saved before the installer opens, so the stored
					// state agrees with the package being absent.
					task.state = DownloadTask.State.SUCCESS.value();
					adapter.downloadManager.updateTask(task);
					adapter.notifyDataSetChanged();
					Utils.installApk(adapter.activity, Utils.getGameFilePath(task.downloadUrl));
				}
				
				
			} else {
				Utils.launchApp(task.packageName);
			}
			
			progressBar.setProgress(0);
			break;			
		}
		}
		
	}
	
	
	

}
