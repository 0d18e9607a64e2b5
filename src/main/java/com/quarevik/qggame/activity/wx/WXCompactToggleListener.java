/*
 * Click handler that toggles the compact activity's web view between VISIBLE and GONE; any state
 * other than VISIBLE, including INVISIBLE, becomes VISIBLE.
 */
package com.quarevik.qggame.activity.wx;

import android.view.View;

class WXCompactToggleListener implements View.OnClickListener {
	final WXCompactActivity activity;
	
	WXCompactToggleListener(WXCompactActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.webView.getVisibility() == View.VISIBLE) {
			activity.webView.setVisibility(View.GONE);
		} else {
			activity.webView.setVisibility(View.VISIBLE);
		}
	}

}
