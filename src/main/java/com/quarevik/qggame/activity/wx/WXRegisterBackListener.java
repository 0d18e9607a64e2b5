/*
 * Click handler that finishes the WXRegisterActivity passed to it, with no other effect.
 */
package com.quarevik.qggame.activity.wx;

import android.view.View;

class WXRegisterBackListener implements View.OnClickListener {
	final WXRegisterActivity activity;
	
	WXRegisterBackListener(WXRegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
