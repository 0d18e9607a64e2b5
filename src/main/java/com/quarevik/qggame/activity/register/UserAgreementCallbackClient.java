package com.quarevik.qggame.activity.register;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps links inside the agreement WebView and hides the loading view once the page has loaded.
 */
class UserAgreementCallbackClient extends WebViewClient {
	final UserAgreementActivity activity;

	UserAgreementCallbackClient(UserAgreementActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		activity.hideLoading();
	}
}
