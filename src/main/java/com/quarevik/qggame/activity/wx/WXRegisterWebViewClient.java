/*
 * Web view client for the register screen that catches the redirect to the skip page set up by
 * WXRegisterActivity. A link starting with that page plus a code query puts the code into the
 * result Intent and finishes; other links load in the same view, and each finished page calls
 * showWebView.
 */
package com.quarevik.qggame.activity.wx;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class WXRegisterWebViewClient extends WebViewClient {
	final WXRegisterActivity activity;
	
	WXRegisterWebViewClient(WXRegisterActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		boolean shouldOverride = false;
		if (url.startsWith("http://www.gamesite.example/mobile/html/skip/index.html?code=")) {
			// Everything after the prefix becomes the code, so code=abc&lang=en yields
			// abc&lang=en; the result is sent as RESULT_CANCELED with the code in the extra named
			// code.
			String code = url.substring("http://www.gamesite.example/mobile/html/skip/index.html?code=".length());
			Intent data = new Intent();
			data.putExtra("code", code);
			activity.setResult(Activity.RESULT_CANCELED, data);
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
