/*
 * Submit handler for the withdrawal screen that reads the entered amount and, only when it parses
 * as a positive number, sends it with the login tokens through the activity's bizService and shows
 * the progress dialog.
 */
package com.quarevik.qggame.activity.wx;

import android.view.View;
import android.widget.Toast;

import qy.world.framework.utils.StringUtils2;

import com.quarevik.qggame.R;
import com.quarevik.qggame.utils.Utils;

class WXTXSubmitListener implements View.OnClickListener {
	final WXTXActivity activity;
	
	WXTXSubmitListener(WXTXActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String text = "";
		text += activity.amountInput.getText();
		// Adding the Editable to "" gives a String, and spaces are removed before parsing, so "1
		// 000" is read as 1000.
		text = text.replace(" ", "");
		if (!StringUtils2.isNotEmpty(text)) {
			Utils.showToast(activity.getString(R.string.please_input_money), Toast.LENGTH_SHORT);
		} else {
			Float amount;
			try {
				// Text such as "abc" throws here and shows input_money_error; "12.5" parses to
				// 12.5f.
				amount = Float.parseFloat(text);
			} catch (NumberFormatException e) {
				Utils.showToast(activity.getString(R.string.input_money_error), Toast.LENGTH_SHORT);
				return;
			}
			// Zero, negatives such as -5 and NaN all fail this test and get the same error; a
			// positive amount is sent only when checkSdCardAvailable passes.
			if (amount > 0.0f) {
				if (Utils.checkSdCardAvailable()) {
					activity.bizService.requestWithFloat(activity.loginInfo.wxToken, activity.loginInfo.userName, activity.loginInfo.token, amount);
					activity.showProgress();
				}
			} else {
				Utils.showToast(activity.getString(R.string.input_money_error), Toast.LENGTH_SHORT);
			}
		}
	}

}
