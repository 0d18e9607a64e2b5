package com.quarevik.qggame.fragment.wx;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.quarevik.qggame.R;
import com.quarevik.qggame.activity.wx.WXProjectDetailActivity;

/**
 * When the intro page has loaded it hides the loading view and, in WXProjectDetailActivity (the
 * fragment also sits in WXInvestedDetailActivity), has the pager fit the page. Links stay in the
 * WebView (WebViewClient's own handling).
 */
class WXInvestedRZWebViewClient extends WebViewClient {
	final WXInvestedRZFragment fragment;

	WXInvestedRZWebViewClient(WXInvestedRZFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		View loading = fragment.getView() == null ? null : fragment.getView().findViewById(R.id.loading_layout);
		if (loading != null) loading.setVisibility(View.GONE);
		if (fragment.getActivity() instanceof WXProjectDetailActivity) {
			view.postDelayed(new WXInvestedRZWebViewRunnable(this), 500);
		}
	}
}
