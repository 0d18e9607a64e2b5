/*
 * Shows a title and an HTML body in a WebView, or a no-data text instead. Callers pass content
 * with setContent or flag emptiness with markEmpty before the view is created, since both are read
 * only during the first onCreateView; the body loads only when both strings are non-empty.
 */
package com.quarevik.qggame.fragment.wx;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.quarevik.qggame.R;

import qy.world.framework.utils.StringUtils2;

public class WXInvestedBZFragment extends Fragment {

	private View rootView;

	private WebView webView;

	/**
	 * Holds the HTML markup itself, which is loaded as data rather than fetched as an address.
	 */
	private String url;
	private String title;

	private TextView titleView;
	private TextView emptyText;
	private View loadingView;
	/**
	 * Once set, the no-data text replaces the scroll area when the views are built; setting it
	 * later has no effect.
	 */
	private boolean emptyShown = false;

	public void setContent(String url, String title) {
		this.url = url;
		this.title = title;
	}

	public void markEmpty() {
		emptyShown = true;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_wx_invested_bz, null);
			initViews();
			setupWebView();
		}
		return rootView;
	}

	private void initViews() {
		loadingView = rootView.findViewById(R.id.scroll_root);
		titleView = (TextView) rootView.findViewById(R.id.title);
		webView = (WebView) rootView.findViewById(R.id.webview_content);
		emptyText = (TextView) rootView.findViewById(R.id.no_data);

		if (emptyShown) {
			emptyText.setVisibility(View.VISIBLE);
			loadingView.setVisibility(View.GONE);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	private void setupWebView() {
    	webView.getSettings().setJavaScriptEnabled(true);
    	webView.setWebViewClient(new WXInvestedBZWebViewClient(this));
		/* 设置可以支持缩放 */
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setDomStorageEnabled(true);      
 
        // The page cache may grow to 1024*1024*8 = 8,388,608 bytes, kept under the activity's
        // cache directory.
        webView.getSettings().setAppCacheMaxSize(1024*1024*8);  
              
        String appCachePath = getActivity().getCacheDir().getAbsolutePath();      
        webView.getSettings().setAppCachePath(appCachePath);      
        webView.getSettings().setAllowFileAccess(true);        
        webView.getSettings().setAppCacheEnabled(true);      
        
		if (StringUtils2.isNotEmpty(url) && StringUtils2.isNotEmpty(title)) {
			titleView.setText(title);
		    // With a null base URL the markup is rendered directly from the string.
		    webView.loadDataWithBaseURL(null, url, "text/html", "utf-8", null);
		}
	}
}
