package com.quarevik.qggame.activity.register;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Hides the loading view once the agreement page has loaded; links stay in the WebView
 * (WebViewClient's own handling).
 */
class UserAgreementCallbackClient extends WebViewClient {
	final UserAgreementActivity activity;

	UserAgreementCallbackClient(UserAgreementActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		activity.hideLoading();
	}
}
