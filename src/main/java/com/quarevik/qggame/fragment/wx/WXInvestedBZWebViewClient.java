package com.quarevik.qggame.fragment.wx;

import android.webkit.WebViewClient;

/**
 * The guarantee page's client: WebViewClient's own handling keeps its links inside the WebView.
 */
class WXInvestedBZWebViewClient extends WebViewClient {

	WXInvestedBZWebViewClient(WXInvestedBZFragment fragment) {
	}
}
