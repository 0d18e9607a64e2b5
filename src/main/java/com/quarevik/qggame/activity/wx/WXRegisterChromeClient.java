/*
 * Chrome client for the register screen's web view; it keeps the activity but only passes each
 * page title on to the default handler.
 */
package com.quarevik.qggame.activity.wx;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class WXRegisterChromeClient extends WebChromeClient {
	final WXRegisterActivity activity;
	
	WXRegisterChromeClient(WXRegisterActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onReceivedTitle(WebView view, String title) {
		super.onReceivedTitle(view, title);
	}

}
