/*
 * Loads HTML for one project from WxBizModel.requestCompact and shows it in a WebView while a
 * loading dialog is up. The money and project id come from intent extras, so readIntentExtras has
 * to run before requestBind sends the request. This screen registers with EventBusHelper in
 * requestBind and unregisters only in onDestroy, so it stays registered through pauses. Each
 * MessageResponse, whether it succeeds or fails, closes the dialog.
 */
package com.quarevik.qggame.activity.wx;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Toast;

import app.world.framework.EventBusHelper;
import app.world.framework.FrameworkService;
import qy.world.framework.bizmodel.ResultMessage;
import qy.world.framework.utils.StringUtils2;
import com.quarevik.qggame.R;
import com.quarevik.qggame.activity.SwipeActivity;
import com.quarevik.qggame.bizmodel.WxBizModel;
import com.quarevik.qggame.bizmodel.event.MessageResponse;
import com.quarevik.qggame.bizmodel.model.LoginInfo;
import com.quarevik.qggame.utils.Utils;

public class WXCompactActivity extends SwipeActivity {

	private View backButton;
	private View actionView;
	WebView webView;

	private WxBizModel bizService;

	private Dialog loadingDialog;

	private LoginInfo loginInfo = Utils.getLoginInfo();

	private String projectId;
	private String money;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wx_compact);
		this.setupTitleBar();
		this.initViews();
		// Must run before requestBind, which sends money and projectId; if it runs later, both are
		// still null when the request goes out.
		this.readIntentExtras();
		this.bindListeners();
		this.initWebView();

		requestBind();
	}

	/**
	 * The event bus registration comes before the request, so the handler is already in place when
	 * the MessageResponse is posted.
	 */
	private void requestBind() {
		EventBusHelper.register(this);

		loadingDialog = Utils.createLoadingDialog(this);

		bizService = FrameworkService.getInstance().getModel(WxBizModel.class);
		bizService
				.requestCompact(money, projectId, loginInfo.userName,
						loginInfo.token, loginInfo.wxToken);
		// Utils.createLoadingDialog may return null, so the dialog is shown only when one exists
		// and is not yet showing.
		if (null != loadingDialog) {
			if (!loadingDialog.isShowing()) {
				loadingDialog.show();
			}
		}
	}

	private void readIntentExtras() {
		Intent intentData = getIntent();
		// A missing extra gives null, and that null is passed to requestCompact unchanged.
		money = intentData.getStringExtra("money");
		projectId = intentData.getStringExtra("projectid");
	}

	private void initViews() {
		backButton = findViewById(R.id.back);
		actionView = findViewById(R.id.compact);
		webView = (WebView) findViewById(R.id.webview_content);
	}

	private void bindListeners() {
		backButton.setOnClickListener(new WXCompactBackListener(this));
		actionView.setOnClickListener(new WXCompactToggleListener(this));
	}

	private void initWebView() {
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WXCompactWebViewClient(this));
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.getSettings().setDomStorageEnabled(true);
		int cacheSize = 8 * 1024 * 1024;
		webView.getSettings().setAppCacheMaxSize(cacheSize);
		/* 设置缓存路径 */
		String catchDir = this.getCacheDir().getAbsolutePath();
		webView.getSettings().setAppCachePath(catchDir);
		webView.getSettings().setAllowFileAccess(true);
		webView.getSettings().setAppCacheEnabled(true);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBusHelper.unregister(this);
	}

	public void onEventMainThread(MessageResponse event) {
		if ("0000".equals(event.getCode())) {
			// The body from getMessage2 is rendered as UTF-8 HTML with a null base URL, so
			// relative links in it have no base to resolve against.
			webView.loadDataWithBaseURL(null, event.getMessage2(), "text/html", "utf-8", null);
		}else {
			String message = ResultMessage.lookupMessage(event.getCode());
			if (StringUtils2.isNotEmpty(message)) {
				Utils.showToast(
						String.format(getResources().getString(R.string.request_error), message),
						Toast.LENGTH_SHORT);
			}else {
				Utils.showToast(
						String.format(getResources().getString(R.string.request_error), event.getCode()),
						Toast.LENGTH_SHORT);
			}
		}
		// Runs on both the success and the error branch, so the dialog never stays open after a
		// response.
		if (null != loadingDialog) {
			if (loadingDialog.isShowing()) {
				loadingDialog.dismiss();
			}
		}
		
	}
}
