/*
 * Swipe listener for RetakePwdActivity. Nothing happens when a swipe starts; a finished swipe
 * leaves the page through exitPage, the same as the back button.
 */
package com.quarevik.qggame.activity.retake;

import com.quarevik.qggame.activity.SwipeListener;

class RetakePwdActivityCallback implements SwipeListener {
	final RetakePwdActivity owner;

	RetakePwdActivityCallback(RetakePwdActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onSwipeStart() {

	}

	@Override
	public void onSwipeEnd() {
		owner.exitPage();
	}
}
