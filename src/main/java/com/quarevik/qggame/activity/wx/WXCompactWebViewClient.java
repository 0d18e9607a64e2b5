package com.quarevik.qggame.activity.wx;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps links of the contract page inside the WebView.
 */
class WXCompactWebViewClient extends WebViewClient {
	final WXCompactActivity activity;

	WXCompactWebViewClient(WXCompactActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}
}
