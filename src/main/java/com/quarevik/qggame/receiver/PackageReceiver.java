/*
 * Turns package install and removal broadcasts into a ResultMessage posted on the default
 * EventBus. The message carries the package name, with success true for added and false for
 * removed. Any other action leaves success at its default and still posts.
 */
package com.quarevik.qggame.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.quarevik.qggame.bizmodel.event.ResultMessage;

import de.greenrobot.event.EventBus;

/**
 * 监听安装卸载应用
 * 
 */
public class PackageReceiver extends BroadcastReceiver
{
	@Override
	public void onReceive(Context context, Intent intent){

		String action = intent.getAction();

		Uri data = intent.getData();
		// Strips the scheme and its colon from the data string. For "package:com.example.app" the
		// scheme "package" has 7 characters, so the substring starts at index 8 and gives
		// "com.example.app".
		String packageName = intent.getDataString().substring(data.getScheme().length()+1);
		ResultMessage packageResultMessage = new ResultMessage();
		packageResultMessage.message = packageName;
		if (Intent.ACTION_PACKAGE_ADDED.equals(action)) {
			// Monitors for new packages added on the device
			packageResultMessage.success = true;

		} else if (Intent.ACTION_PACKAGE_REMOVED.equals(action)) {
			// Monitors for packages removed from the device
			packageResultMessage.success = false;

		}
		EventBus.getDefault().post(packageResultMessage);
	}
}
