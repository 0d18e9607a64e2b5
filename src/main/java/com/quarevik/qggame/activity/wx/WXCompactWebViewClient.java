package com.quarevik.qggame.activity.wx;

import android.webkit.WebViewClient;

/**
 * The contract page's client: WebViewClient's own handling keeps its links inside the WebView.
 */
class WXCompactWebViewClient extends WebViewClient {

	WXCompactWebViewClient(WXCompactActivity activity) {
	}
}
