/*
 * Screen that asks WxBizModel for a registration URL, rewrites it and shows it in a web view
 * behind a loading placeholder. onCreate wires the views and web clients and sends the request for
 * the current user; the answer arrives as a NoticeResponse on the event bus, which reaches this
 * screen only between onResume and onPause. Status 0000 rewrites the returned link so its redirect
 * goes to the skip page and loads it, 1000 sends the user to LoginActivity and repeats the request
 * when that returns, and other codes show an error toast.
 */
package com.quarevik.qggame.activity.wx;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import app.world.framework.EventBusHelper;
import app.world.framework.FrameworkService;
import qy.world.framework.bizmodel.ResultMessage;
import qy.world.framework.utils.StringUtils2;

import com.quarevik.qggame.QGGame;
import com.quarevik.qggame.R;
import com.quarevik.qggame.activity.LoginActivity;
import com.quarevik.qggame.activity.SwipeActivity;
import com.quarevik.qggame.bizmodel.WxBizModel;
import com.quarevik.qggame.bizmodel.event.NoticeResponse;
import com.quarevik.qggame.bizmodel.model.UserInfo;
import com.quarevik.qggame.utils.UrlUtils;
import com.quarevik.qggame.utils.Utils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class WXRegisterActivity extends SwipeActivity {

	private View backButton;
	private WebView webView;
	private View loadingView;
	private WxBizModel bizService;
	/**
	 * Read once when the activity is built, and read again only after the login screen returns in
	 * onActivityResult.
	 */
	private UserInfo userInfo = QGGame.getInstance().getUserInfo();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wx_register);
		
		setupTitleBar();
		
		initViews();
		initListeners();
		initWebView();
		
		bizService = FrameworkService.getInstance().getModel(WxBizModel.class);
		// No request is sent without a user or when checkSdCardAvailable fails, so the web view
		// then gets no URL to load.
		if (userInfo != null) {
			if (Utils.checkSdCardAvailable()) {
				bizService.requestRegisterUrl(userInfo.userName, userInfo.token);
			}
		}
	}
	
	private void initViews() {
		webView = (WebView) findViewById(R.id.webview_content);
		loadingView = findViewById(R.id.loading_layout);
		backButton = findViewById(R.id.back);
	}
	
	/**
	 * Called by the web client after each finished page; the views are swapped only while the
	 * loading view is still visible, so later pages change nothing.
	 */
	final void showWebView() {
		if (loadingView.getVisibility() == View.VISIBLE) {
			loadingView.setVisibility(View.GONE);
			webView.setVisibility(View.VISIBLE);
		}
	}

	private void initListeners() {
		backButton.setOnClickListener(new WXRegisterBackListener(this));
	}
	
	private void initWebView() {
		// JavaScript and DOM storage are enabled for the pages; the app cache is capped at 1024 *
		// 1024 * 8 = 8,388,608 bytes in the app's cache dir, and file access is off.
		webView.getSettings().setJavaScriptEnabled(true);
		WXRegisterChromeClient webClient = new WXRegisterChromeClient(this);
		webView.setWebViewClient(new WXRegisterWebViewClient(this));
		webView.setWebChromeClient(webClient);
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.getSettings().setDomStorageEnabled(true);
		webView.getSettings().setAppCacheMaxSize(1024 * 1024 * 8);
		String appCachePath = getCacheDir().getAbsolutePath();
		webView.getSettings().setAppCachePath(appCachePath);
		webView.getSettings().setAllowFileAccess(false);
		webView.getSettings().setAppCacheEnabled(true);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The bus registration is matched by onPause, so a NoticeResponse posted while the screen
		// is paused does not reach onEventMainThread.
		EventBusHelper.register(this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		EventBusHelper.unregister(this);
	}
	
	public void onEventMainThread(NoticeResponse event) {
		// Success needs status 0000 and a non-empty notice; a 0000 reply with an empty notice
		// changes nothing.
		if ("0000".equals(event.getStatusCode())) {
			if (StringUtils2.isNotEmpty(event.getNotice())) {
				String baseUrl = UrlUtils.getBaseUrl(event.getNotice());
				
				Map<String,String> queries = UrlUtils.parseQueryParams(event.getNotice());
				Map<String,String> newQueries = new HashMap<String, String>();
				Set<String> names = queries.keySet();
				Iterator<String> it = names.iterator();
				
				// Drop the state parameter and point the redirect at the skip page
				while (it.hasNext()) {
					String key = it.next();
					if (key.equals("state")) {
						continue;
					}
					if (key.equals("redirect_url")) {
						newQueries.put(key, "http://www.gamesite.example/mobile/html/skip/index.html");
					} else {
						newQueries.put(key, queries.get(key));
					}
				}
				// For a notice with a=1&state=s&redirect_url=r the rebuilt link keeps a=1, drops
				// state and points redirect_url at the skip page; a notice without redirect_url
				// gets none added, and the HashMap gives buildUrl its keys in no fixed order.
				String url = UrlUtils.buildUrl(baseUrl, newQueries);
				
				webView.loadUrl(url);
			}
		} else if ("1000".equals(event.getStatusCode())) {
			// 1000 sends the user to LoginActivity with request code 10000, which onActivityResult
			// watches for to send the request again.
			String msg = getResources().getString(R.string.user_out_time);
			Utils.showToast(msg, Toast.LENGTH_SHORT);
			Intent intent = new Intent(this, LoginActivity.class);
			startActivityForResult(intent, 10000);
		} else {
			// The toast uses the message ResultMessage has for the code, or the raw code when
			// there is none.
			String msg = ResultMessage.lookupMessage(event.getStatusCode());
			if (StringUtils2.isNotEmpty(msg)) {
				msg = String.format(getResources().getString(R.string.request_error), msg);
				Utils.showToast(msg, Toast.LENGTH_SHORT);
			} else {
				msg = String.format(getResources().getString(R.string.request_error), event.getStatusCode());
				Utils.showToast(msg, Toast.LENGTH_SHORT);
			}
		}
	}		
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any result from the login screen, whatever its resultCode, reloads the user info from
		// QGGame and sends the request again when checkSdCardAvailable passes.
		if (requestCode == 10000) {
			if (Utils.checkSdCardAvailable()) {
				userInfo = QGGame.getInstance().getUserInfo();
				bizService.requestRegisterUrl(userInfo.userName, userInfo.token);
			}
		}
	}
}
