package com.quarevik.qggame.activity.retake;

import com.quarevik.qggame.activity.SwipeListener;

/**
 * Swipe listener for RetakePwdEmailActivity. The swipe start is ignored, and a finished swipe
 * exits through exitPage so the QGGame group bookkeeping stays consistent.
 */
class RetakePwdEmailActivityCallback implements SwipeListener {
	final RetakePwdEmailActivity owner;

	RetakePwdEmailActivityCallback(RetakePwdEmailActivity owner) {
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
