/*
 * Click handler that finishes the WXTXActivity passed to it, with no other effect.
 */
package com.quarevik.qggame.activity.wx;

import android.view.View;

class WXTXBackListener implements View.OnClickListener {
	final WXTXActivity activity;
	
	WXTXBackListener(WXTXActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
