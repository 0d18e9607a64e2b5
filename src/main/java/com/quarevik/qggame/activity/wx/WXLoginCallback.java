/*
 * Swipe callback for the login screen; it ignores the swipe start and only stores a login result
 * of -1 in QGGame when a swipe ends, without finishing anything.
 */
package com.quarevik.qggame.activity.wx;

import com.quarevik.qggame.QGGame;
import com.quarevik.qggame.activity.SwipeListener;

class WXLoginCallback implements SwipeListener {
	final WXLoginActivity activity;
	
	WXLoginCallback(WXLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSwipeStart() {

	}

	@Override
	public void onSwipeEnd() {
		QGGame.getInstance().setWxLoginResult(-1);
	}

}
