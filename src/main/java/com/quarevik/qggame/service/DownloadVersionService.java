/*
 * Downloads and installs the update described by VersionChecker.currentVersion. The service
 * registers on the event bus when created and receives HttpProgress and SimpleResult events, which
 * it matches by download URL. Progress events update an ongoing notification. Completion events
 * check the file's MD5 before starting the installer. The static downloading flag is set when a
 * download starts and cleared after install or a failed check.
 */
package com.quarevik.qggame.service;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.Toast;

import app.world.framework.EventBusHelper;
import qy.world.framework.utils.FileUtils;
import qy.world.framework.utils.Md5Utils;
import app.world.http.HttpProgress;
import app.world.http.RequestWrapper;
import app.world.http.SimpleResult;
import app.world.http.StringRequest;

import com.quarevik.qggame.R;
import com.quarevik.qggame.bizmodel.VersionChecker;
import com.quarevik.qggame.bizmodel.model.CheckVersion;
import com.quarevik.qggame.utils.Utils;

import java.io.File;
import java.util.Random;

public class DownloadVersionService extends IntentService
{
	public static boolean downloading = false;
	
	private CheckVersion versionInfo;
	private int notificationId;
	private Notification.Builder notificationBuilder;
	private NotificationManager notificationManager;

	public DownloadVersionService(){
		super("DownloadVersionService");
	}
	@Override
	public void onCreate(){
		super.onCreate();
		EventBusHelper.register(this);
	}
	@Override
	public void onDestroy(){
		super.onDestroy();
	}
	@Override
	protected void onHandleIntent(Intent intent){
		// A null currentVersion makes the intent a no-op.
		versionInfo = VersionChecker.currentVersion;
		if(versionInfo != null){
			if(FileUtils.exists(Utils.getApkPath(versionInfo))){
				// An existing file is installed only when its MD5 matches. A mismatch falls
				// through to a fresh download, the same as a missing file.
				if(isDownloadedFileValid(versionInfo)){
					installApk(versionInfo);
				}
				else{
					showProgressNotification();
					downloading = true;
					startDownload();
				}
			}
			else{
				showProgressNotification();
				downloading = true;
				startDownload();
			}
		}
	}

	private void startDownload(){
		// download
		StringRequest sg = new StringRequest(versionInfo.downloadUrl, Utils.getApkPath(versionInfo), RequestWrapper.RequestPriority.Default, 3);
		// The target is the download URL, which onEvent(SimpleResult) matches against result.data
		// to pick out this download's completion.
		sg.target = versionInfo.downloadUrl;
		sg.schedule();
	}

	private void showProgressNotification(){
		// A random id separates this notification from others. The same id is reused for every
		// progress update and for the final cancel.
		notificationId = new Random().nextInt();
		notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		notificationBuilder = new Notification.Builder(this);
		notificationBuilder.setSmallIcon(R.drawable.logo);// 设置状态栏中的小图片
		notificationBuilder.setTicker(getString(R.string.download_start));
		notificationBuilder.setAutoCancel(false);
		notificationBuilder.setContentTitle(getString(R.string.app_name));
		notificationBuilder.setProgress(100, 0, true);
		notificationBuilder.setContentText("0%");
		notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.logo));
		Notification notification = notificationBuilder.getNotification();
		// FLAG_NO_CLEAR stops the user from dismissing the notification while the download runs.
		notification.flags |= Notification.FLAG_NO_CLEAR;  
        //发动通知
		notificationManager.notify(notificationId, notification);
	}
	public void onEvent(SimpleResult result){
		if(result != null && versionInfo != null && versionInfo.downloadUrl.equals(result.data)){
			// The notification is cancelled before the check, so it goes away on both success and
			// failure. A failed check shows a toast and clears the flag.
			notificationManager.cancel(notificationId);
			if(isDownloadedFileValid(versionInfo)){
				installApk(versionInfo);
			}
			else{
				Utils.showToast(this.getResources().getString(R.string.download_fail), Toast.LENGTH_SHORT);
				downloading = false;
			}
		}
	}

	public void onEvent(HttpProgress progress){
		if(progress != null && versionInfo != null && versionInfo.downloadUrl.equals(progress.url)){
			// The value is shown on a 100-step bar, so 42 displays as "42%".
			int percent = progress.progress();
			notificationBuilder.setProgress(100, percent, false);
			notificationBuilder.setContentText(percent + "%");
			notificationManager.notify(notificationId, notificationBuilder.getNotification());
		}
	}

	private boolean isDownloadedFileValid(CheckVersion cv){
		// check md5
		String localMd5 = Md5Utils.fileMd5(Utils.getApkPath(versionInfo));
		// The comparison ignores case, so an uppercase expected hash still matches a lowercase
		// computed one. A null local hash counts as invalid.
		if(localMd5 != null && localMd5.toLowerCase().equals(cv.md5Str.toLowerCase())){
			return true;
		}
		return false;
	}

	private void installApk(CheckVersion cv){
		Intent apkIntent = new Intent(Intent.ACTION_VIEW);// 安装APK
		apkIntent.setDataAndType(Uri.fromFile(new File(Utils.getApkPath(cv))),"application/vnd.android.package-archive");
		// FLAG_ACTIVITY_NEW_TASK is required to start an activity from a service context, which
		// has no task of its own.
		apkIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(apkIntent);

		downloading = false;
	}

}
