/*
 * Chrome client for the login screen's web view; it keeps the activity but only passes each page
 * title on to the default handler.
 */
package com.quarevik.qggame.activity.wx;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class WXLoginChromeClient extends WebChromeClient {
	final WXLoginActivity activity;
	
	WXLoginChromeClient(WXLoginActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onReceivedTitle(WebView view, String title) {
		super.onReceivedTitle(view, title);
	}

}
