/*
 * Opens the account-entry screen for the email route. It passes retake_way 1 and the owner's
 * retakeType, so RetakePwdUserActivity later sends the user on to RetakePwdVerEmailActivity.
 */
package com.quarevik.qggame.activity.retake;

import android.content.Intent;
import android.view.View;

class EmailWayClickListener implements View.OnClickListener {
	final RetakePwdActivity owner;

	EmailWayClickListener(RetakePwdActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(owner, RetakePwdUserActivity.class);
		intent.putExtra("retake_way", 1);
		intent.putExtra("retaketype",owner.retakeType);
		owner.startActivity(intent);
	}
}
