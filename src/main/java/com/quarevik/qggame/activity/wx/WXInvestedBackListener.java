/*
 * Click handler that closes the invested activity through the QGGame singleton's finishActivity
 * instead of calling finish on the activity.
 */
package com.quarevik.qggame.activity.wx;

import android.view.View;

import com.quarevik.qggame.QGGame;

class WXInvestedBackListener implements View.OnClickListener {
	final WXInvestedActivity activity;
	
	WXInvestedBackListener(WXInvestedActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		QGGame.getInstance().finishActivity(activity);
	}

}
