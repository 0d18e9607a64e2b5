/*
 * Click handler that closes the WXBindActivity it was built with and does nothing else.
 */
package com.quarevik.qggame.activity.wx;

import android.view.View;

class WXBindBackListener implements View.OnClickListener {
	final WXBindActivity activity;
	
	WXBindBackListener(WXBindActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
