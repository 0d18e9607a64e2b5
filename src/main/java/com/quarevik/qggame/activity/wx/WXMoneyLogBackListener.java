/*
 * Click handler that finishes the WXMoneyLogActivity passed to it, with no other effect.
 */
package com.quarevik.qggame.activity.wx;

import android.view.View;

class WXMoneyLogBackListener implements View.OnClickListener {
	final WXMoneyLogActivity activity;
	
	WXMoneyLogBackListener(WXMoneyLogActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
