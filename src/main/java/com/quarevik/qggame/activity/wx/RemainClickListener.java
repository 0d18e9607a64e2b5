/*
 * Fills the amount field with the user's remain value from the activity's userInfo.
 */
package com.quarevik.qggame.activity.wx;

import android.view.View;

class RemainClickListener implements View.OnClickListener {
	final WXInvestedActivity activity;

	RemainClickListener(WXInvestedActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View view) {		
	    activity.amountInput.setText(activity.userInfo.remain);
	}	
}
