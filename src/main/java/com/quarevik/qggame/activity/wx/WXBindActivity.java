/*
 * Turns a bind request to WxBizModel into a web page shown in a WebView. onCreate sets up the
 * views, the back listener and the WebView settings, then sends the request with the stored login.
 * The reply arrives as a TextResponse through EventBusHelper, which is registered only between
 * onResume and onPause. A "1000" reply opens LoginActivity, and when that screen returns,
 * onActivityResult repeats the same request with the login read again.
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
import com.quarevik.qggame.R;
import com.quarevik.qggame.activity.LoginActivity;
import com.quarevik.qggame.activity.SwipeActivity;
import com.quarevik.qggame.bizmodel.WxBizModel;
import com.quarevik.qggame.bizmodel.event.TextResponse;
import com.quarevik.qggame.bizmodel.model.LoginInfo;
import com.quarevik.qggame.utils.Utils;

public class WXBindActivity extends SwipeActivity {

	private View loadingView;
	private View backButton;
	private WebView webView;
	private WxBizModel bizService;

	/**
	 * Read once when the activity is constructed; if it is null, onCreate sends no request and the
	 * loading view stays up.
	 */
	private LoginInfo loginInfo = Utils.getLoginInfo();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wx_bind);
		this.setupTitleBar();
		this.initViews();
		this.bindListeners();
		this.initWebView();

		bizService = FrameworkService.getInstance().getModel(WxBizModel.class);
		if (null != loginInfo) {
			bizService.requestBankInfo(loginInfo.userName, loginInfo.token,
					loginInfo.wxToken, "http://www.portal.example/user/index.html");
		}
	}

	private void initViews() {
		webView = (WebView) findViewById(R.id.webview_content);
		loadingView = findViewById(R.id.loading_layout);
		backButton = findViewById(R.id.back);
	}

	/**
	 * Runs its body only once: after the first call the loading view is GONE, so later calls
	 * change nothing.
	 */
	final void showWebViewIfLoaded() {
		if (loadingView.getVisibility() == View.VISIBLE) {
			loadingView.setVisibility(View.GONE);
			webView.setVisibility(View.VISIBLE);
		}
	}

	private void bindListeners() {
		backButton.setOnClickListener(new WXBindBackListener(this));
	}

	/**
	 * JavaScript and DOM storage are on, and the wide viewport with overview mode lays the page
	 * out to the screen width; the app cache lives in the activity's cache directory.
	 */
	private void initWebView() {
		webView.getSettings().setJavaScriptEnabled(true);
		WXBindChromeClient webChromeClient = new WXBindChromeClient(this);
		webView.setWebViewClient(new WXBindWebViewClient(this));
		webView.setWebChromeClient(webChromeClient);
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.getSettings().setDomStorageEnabled(true);
		// 8 * 1024 * 1024 = 8,388,608 bytes of app cache.
		int cacheSize = 8 * 1024 * 1024;
		webView.getSettings().setAppCacheMaxSize(cacheSize);
		/* 设置缓存路径 */
		String catchDir = this.getCacheDir().getAbsolutePath();
		webView.getSettings().setAppCachePath(catchDir);
		webView.getSettings().setAllowFileAccess(true);
		webView.getSettings().setAppCacheEnabled(true);
	}

	@Override
	protected void onResume() {
		super.onResume();
		EventBusHelper.register(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		EventBusHelper.unregister(this);
	}

	public void onEventMainThread(TextResponse event) {
		// On "0000" the event text is used as the URL to load; an empty text leaves the WebView as
		// it is.
		if ("0000".equals(event.getCode())) {
			String url = event.getText();
			if (StringUtils2.isNotEmpty(url)) {
				webView.loadUrl(url);
			}
		} else if ("1000".equals(event.getCode())) {
			Utils.showToast(
					getResources()
							.getString(R.string.user_out_time),
					Toast.LENGTH_SHORT);
			// The request code 10000 must match the one checked in onActivityResult, or the
			// request is never repeated.
			Intent loginIntent = new Intent(this, LoginActivity.class);
			startActivityForResult(loginIntent, 10000);
		} else {
			// Any other code shows the looked-up message, or the raw code when the lookup is
			// empty, in the same request_error format.
			String message = ResultMessage.lookupMessage(event.getCode());
			if (StringUtils2.isNotEmpty(message)) {
				Utils.showToast(
						String.format(
								getResources().getString(
										R.string.request_error),
								message), Toast.LENGTH_SHORT);
			}else {
				Utils.showToast(
						String.format(
								getResources().getString(
										R.string.request_error),
								event.getCode()), Toast.LENGTH_SHORT);
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The result code is not checked, so the reload runs whenever this request returns and
		// Utils.checkSdCardAvailable() is true; the login is read again instead of using the field
		// filled at construction.
		if (requestCode == 10000) {
			if (Utils.checkSdCardAvailable()) {
				loginInfo = Utils.getLoginInfo();
				bizService.requestBankInfo(loginInfo.userName, loginInfo.token,
						loginInfo.wxToken, "http://www.portal.example/user/index.html");
			}
		}
	}
}
