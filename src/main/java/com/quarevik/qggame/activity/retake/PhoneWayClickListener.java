/*
 * Handles the choice of phone recovery. For retakeType 2 the logged-in user from QGGame is used
 * directly, and the bindPhone flag decides between opening the code screen and showing a toast.
 * For any other type, the account-entry screen opens with retake_way 2 so the user can name the
 * account first.
 */
package com.quarevik.qggame.activity.retake;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.quarevik.qggame.QGGame;
import com.quarevik.qggame.R;
import com.quarevik.qggame.bizmodel.model.UserInfo;
import com.quarevik.qggame.utils.Utils;

class PhoneWayClickListener implements View.OnClickListener {
	final RetakePwdActivity owner;

	PhoneWayClickListener(RetakePwdActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		// Type 2 skips account entry because the user name comes from QGGame's current UserInfo;
		// the extras match the ones RetakePwdVerCodeActivity reads.
		if (owner.retakeType == 2) {
			UserInfo user = QGGame.getInstance().getUserInfo();
			if (user.bindPhone) {
				Intent intent = new Intent(owner, RetakePwdVerCodeActivity.class);
				intent.putExtra("username", user.userName);
				intent.putExtra("retaketype",owner.retakeType);
				owner.startActivity(intent);
			}else {
				Utils.showToast(owner.getResources().getString(R.string.user_not_bind_phone), Toast.LENGTH_LONG);
			}
		}else {
			Intent intent = new Intent(owner, RetakePwdUserActivity.class);
			intent.putExtra("retake_way", 2);
			intent.putExtra("retaketype",owner.retakeType);
			owner.startActivity(intent);
		}
	}
}
