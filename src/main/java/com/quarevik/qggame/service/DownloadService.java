/*
 * Holds one process-wide DownloadManager in a static field. getDownloadManager starts the service
 * if it is not running and creates the manager lazily with double-checked locking. onDestroy
 * destroys the manager and clears the field, so the next call builds a new one.
 */
package com.quarevik.qggame.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.quarevik.qggame.download.DownloadManager;
import com.quarevik.qggame.utils.Utils;

import app.world.logger.Logger;

/**
 * 下载服务
 * 
 */
public class DownloadService extends Service
{

	/**
	 * volatile makes the instance written inside the synchronized block visible to threads that
	 * read it in the unlocked first check.
	 */
	private static volatile DownloadManager downloadManager = null;

	public static DownloadManager getDownloadManager(Context context){

		if(!Utils.isServiceRunning(DownloadService.class)){
			Intent intent = new Intent("download.service.action");
			intent.setPackage(context.getPackageName());
			context.startService(intent);

		}

		if(downloadManager == null){
			synchronized (DownloadService.class) {
				if(downloadManager == null){
					downloadManager = new DownloadManager(context);
				}
			}
		}
		return downloadManager;
	}

	@Override
	public IBinder onBind(Intent intent){
		return null;
	}

	@Override
	public void onCreate(){
		super.onCreate();
	}

	@Override
	public void onStart(Intent intent, int startId){
		super.onStart(intent, startId);
	}

	@Override
	public void onDestroy(){
		Logger.debug(this, "DownloadService onDestroy");
		if(downloadManager != null){
			try {
				Logger.debug(this, "DownloadService onDestroy");
				downloadManager.destroy();
			} catch (Exception e) {
				// String.valueOf logs a null message as the text "null". The field below is
				// cleared whether or not destroy throws.
				Logger.error(DownloadService.class, String.valueOf(e.getMessage()));
			}
			downloadManager = null;
		}
		super.onDestroy();
	}
}
