/*
 * Shows HTML in a WebView. setUrl supplies a string that is loaded as page markup rather than
 * fetched as an address. requestLoad sets a flag. Both must be called before the view is first
 * created, because they are read only in the one-time setup inside onCreateView. When the flag is
 * set, the empty view is shown, the loading view is hidden and, under WXProjectDetailActivity, a
 * pager height adjustment is scheduled 500 ms later.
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
import com.quarevik.qggame.activity.wx.WXProjectDetailActivity;

import qy.world.framework.utils.StringUtils2;

public class WXInvestedRZFragment extends Fragment
{

	private View rootView;

	private View loadingView;
	private TextView emptyView;
	private boolean needsLoad = false;
	private String url;
	public void setUrl(String url){
		this.url = url;
	}

	WebView webView;
	public void requestLoad(){
		needsLoad = true;
	}

	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState){
		
		if(rootView==null){
			rootView = inflater.inflate(R.layout.fragment_wx_invested_rz,null);
			initViews();
			setupWebView();

		}
		return rootView;
	}
	private void initViews(){
		webView = (WebView) rootView.findViewById(R.id.webview_content);
		loadingView = rootView.findViewById(R.id.loading_layout);
		emptyView = (TextView) rootView.findViewById(R.id.no_data);
		
		if(needsLoad){
			emptyView.setVisibility(View.VISIBLE);
			loadingView.setVisibility(View.GONE);
			if(getActivity() instanceof WXProjectDetailActivity){
				// WXProjectDetailRZRunnable runs on the UI thread after the delay and skips the
				// call if the fragment has been detached by then.
				loadingView.postDelayed(new WXProjectDetailRZRunnable(this), 500);
			}
		}
	}

	@Override
	public void onResume(){
		super.onResume();
	}

	private void setupWebView(){
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WXInvestedRZWebViewClient(this));
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.getSettings().setDomStorageEnabled(true);
		// cache
		// 缓存地址
		webView.getSettings().setAppCacheMaxSize(1024 * 1024 * 8);
		String appCacheDir = this.getActivity().getCacheDir().getAbsolutePath();
		webView.getSettings().setAppCachePath(appCacheDir);
		webView.getSettings().setAllowFileAccess(true);
		// 开启应用程序缓存
		webView.getSettings().setAppCacheEnabled(true);
		
		// A null or empty string skips loading, which leaves the WebView blank.
		if(StringUtils2.isNotEmpty(url)){
			webView.loadDataWithBaseURL(null, url,  "text/html", "utf-8", null);
		}
		
	}

}
