/*
 * Swipe callback for the project detail screen: nothing happens when a swipe starts, and when it
 * ends the activity is closed through the QGGame singleton.
 */
package com.quarevik.qggame.activity.wx;

import com.quarevik.qggame.QGGame;
import com.quarevik.qggame.activity.SwipeListener;

class WXProjectDetailCallback implements SwipeListener {
	final WXProjectDetailActivity activity;
	
	WXProjectDetailCallback(WXProjectDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSwipeStart() {

	}

	@Override
	public void onSwipeEnd() {
		QGGame.getInstance().finishActivity(activity);
	}

}
