/*
 * Swipe callback for the withdrawal screen that hides the keyboard when a swipe starts and does
 * nothing when it ends.
 */
package com.quarevik.qggame.activity.wx;

import com.quarevik.qggame.activity.SwipeListener;

class WXTXCallback implements SwipeListener {
	final WXTXActivity activity;
	
	WXTXCallback(WXTXActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSwipeStart() {
		activity.hideKeyboard();
	}

	@Override
	public void onSwipeEnd() {
		
	}

}
