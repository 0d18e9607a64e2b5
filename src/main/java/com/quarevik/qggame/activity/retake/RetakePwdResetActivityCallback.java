package com.quarevik.qggame.activity.retake;

import com.quarevik.qggame.activity.SwipeListener;

/**
 * Swipe listener for RetakePwdResetActivity. It hides the keyboard as a swipe starts, so the soft
 * input does not stay over the sliding page, and exits through exitPage when the swipe ends.
 */
class RetakePwdResetActivityCallback implements SwipeListener {
	final RetakePwdResetActivity owner;

	RetakePwdResetActivityCallback(RetakePwdResetActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onSwipeStart() {
		owner.hideKeyboard();
	}

	@Override
	public void onSwipeEnd() {
		owner.exitPage();
	}
}
