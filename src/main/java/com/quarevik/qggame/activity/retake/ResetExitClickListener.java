/*
 * Back-button handler for RetakePwdResetActivity that leaves through exitPage, so QGGame's group
 * bookkeeping matches back press and swipe.
 */
package com.quarevik.qggame.activity.retake;

import android.view.View;

class ResetExitClickListener implements View.OnClickListener {
	final RetakePwdResetActivity owner;

	ResetExitClickListener(RetakePwdResetActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.exitPage();
	}
}
