/*
 * Swipe callback for the invested screen: it hides the keyboard as a swipe begins and closes the
 * activity through the QGGame singleton when the swipe ends.
 */
package com.quarevik.qggame.activity.wx;

import com.quarevik.qggame.QGGame;
import com.quarevik.qggame.activity.SwipeListener;

class WXInvestedCallback implements SwipeListener {
	final WXInvestedActivity activity;
	
	WXInvestedCallback(WXInvestedActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSwipeStart() {
		activity.hideKeyboard();
	}

	@Override
	public void onSwipeEnd() {
		QGGame.getInstance().finishActivity(activity);
	}

}
