/*
 * Web view client for the bind screen: it finishes the activity when a link contains the portal
 * user page, loads any other link itself in the same view, and asks the activity to reveal the
 * view when each page finishes.
 */
package com.quarevik.qggame.activity.wx;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class WXBindWebViewClient extends WebViewClient {
	final WXBindActivity activity;
	
	WXBindWebViewClient(WXBindActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		boolean shouldOverride = false;
		if (url.contains("http://www.portal.example/user/index.html")) {
			activity.finish();
		} else {
			view.loadUrl(url);
			shouldOverride = true;
		}
		return shouldOverride;
	}
	
	@Override
	public void onPageFinished(WebView view, String url) {
		activity.showWebViewIfLoaded();
	}
}
