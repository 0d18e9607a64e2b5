/*
 * Back handler for the recharge screen that steps back through the web view's history while there
 * is any, and finishes the activity when there is no history or no web view.
 */
package com.quarevik.qggame.activity.wx;

import android.view.View;

class WXRechargeBackListener implements View.OnClickListener {
	final WXRechargeActivity activity;
	
	WXRechargeBackListener(WXRechargeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.webView != null && activity.webView.canGoBack()) {
			activity.webView.goBack();
		} else {
			activity.finish();
		}
	}

}
