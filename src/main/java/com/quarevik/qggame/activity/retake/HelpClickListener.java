/*
 * Click handler for the help entry of RetakePwdActivity that opens the non-cancelable help dialog
 * through showHelpDialog.
 */
package com.quarevik.qggame.activity.retake;

import android.view.View;

class HelpClickListener implements View.OnClickListener {
	final RetakePwdActivity owner;

	HelpClickListener(RetakePwdActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.showHelpDialog();
	}
}
