/*
 * Back-button handler for RetakePwdActivity that leaves through exitPage instead of finishing the
 * activity directly.
 */
package com.quarevik.qggame.activity.retake;

import android.view.View;

class ExitClickListener implements View.OnClickListener {
	final RetakePwdActivity owner;

	ExitClickListener(RetakePwdActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.exitPage();
	}
}
