/*
 * Web view client for the recharge screen: it finishes the activity when a link contains the first
 * pay page, loads any other link itself in the same view, and calls showWebView after each page
 * finishes.
 */
package com.quarevik.qggame.activity.wx;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class WXRechargeWebViewClient extends WebViewClient {
	final WXRechargeActivity activity;
	
	WXRechargeWebViewClient(WXRechargeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		boolean shouldOverride = false;
		if (url.contains("http://www.gamesite.example/mobile/html/pay/first.html")) {
			activity.finish();
		} else {
			view.loadUrl(url);
			shouldOverride = true;
		}
		return shouldOverride;
	}
	
	@Override
	public void onPageFinished(WebView view, String url) {
		activity.showWebView();
	}

}
