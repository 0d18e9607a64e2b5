/*
 * Runnable that shows a toast through the app context. It shows nothing when the message is empty
 * or when another toast was handled less than a second ago. The shared timestamp is reset on every
 * non-empty message, even one that was skipped.
 */
package com.quarevik.qggame.utils;

import android.widget.Toast;

import qy.world.framework.utils.AppContext;
import qy.world.framework.utils.StringUtils2;

final class ShowToastTask implements Runnable {
	final String message;
	final int duration;

	ShowToastTask(String message, int duration) {
		this.message = message;
		this.duration = duration;
	}

	@Override
	public void run() {
		if (StringUtils2.isNotEmpty(message)){	
			// skip toasts that follow the previous one within a second
			if (System.currentTimeMillis() - Utils.lastTime > 1000){
				Toast.makeText(AppContext.getInstance().getContext(), message, duration).show();				
			}
			Utils.lastTime = System.currentTimeMillis();
		}
	}
}
