/*
 * Click handler that finishes the WXCompactActivity passed to it, with no other effect.
 */
package com.quarevik.qggame.activity.wx;

import android.view.View;

class WXCompactBackListener implements View.OnClickListener {
	final WXCompactActivity activity;
	
	WXCompactBackListener(WXCompactActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
