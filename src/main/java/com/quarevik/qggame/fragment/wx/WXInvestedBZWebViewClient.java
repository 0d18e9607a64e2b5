package com.quarevik.qggame.fragment.wx;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps links of the guarantee page inside the WebView.
 */
class WXInvestedBZWebViewClient extends WebViewClient {
	final WXInvestedBZFragment fragment;

	WXInvestedBZWebViewClient(WXInvestedBZFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}
}
