/*
 * Back-button handler for RetakePwdEmailActivity that leaves through exitPage, so QGGame drops the
 * activity under the same group it was added to.
 */
package com.quarevik.qggame.activity.retake;

import android.view.View;

class EmailExitClickListener implements View.OnClickListener {
	final RetakePwdEmailActivity owner;

	EmailExitClickListener(RetakePwdEmailActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.exitPage();
	}
}
