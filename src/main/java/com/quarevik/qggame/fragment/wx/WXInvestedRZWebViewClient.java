package com.quarevik.qggame.fragment.wx;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.quarevik.qggame.R;
import com.quarevik.qggame.activity.wx.WXProjectDetailActivity;

/**
 * Keeps links of the intro page inside the WebView. When the page has loaded it hides the loading
 * view and, in WXProjectDetailActivity (the fragment also sits in WXInvestedDetailActivity), has
 * the pager fit the page.
 */
class WXInvestedRZWebViewClient extends WebViewClient {
	final WXInvestedRZFragment fragment;

	WXInvestedRZWebViewClient(WXInvestedRZFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		View root = fragment.getView();
		if (root != null) root.findViewById(R.id.loading_layout).setVisibility(View.GONE);
		if (fragment.getActivity() instanceof WXProjectDetailActivity) {
			view.postDelayed(new WXInvestedRZWebViewRunnable(this), 500);
		}
	}
}
