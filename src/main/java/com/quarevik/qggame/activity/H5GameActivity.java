/*
 * Web game page. onCreate reads the "orientation" and "gameurl" intent extras and locks the screen
 * orientation. It then loads the URL into a WebView with JavaScript, zoom, wide viewport, DOM
 * storage and an app cache turned on. Back presses open a confirm dialog instead of leaving at
 * once, and onDestroy tears the WebView down.
 */
package com.quarevik.qggame.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import qy.world.framework.utils.StringUtils2;

import com.quarevik.qggame.R;

/**
 * H5游戏页面 */
public class H5GameActivity extends Activity {

	private int orientation; // 横竖屏幕状态

	private String gameUrl;

	private WebView webView; // webview



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_h5_game);

		Intent intent = getIntent();
		orientation = intent.getIntExtra("orientation", 0);
		gameUrl = intent.getStringExtra("gameurl");
		// A missing extra reads as 0, so landscape is the default; any other value, such as 1,
		// gives portrait.
		if (orientation == 0) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		} else {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}

		findViews();
		// With an empty or absent URL the WebView is left unconfigured and nothing is loaded.
		if (StringUtils2.isNotEmpty(gameUrl)) {
			setupWebView();
		}
	}

	private void findViews() {
		webView = (WebView) findViewById(R.id.webview_content);

	}

	private void setupWebView() {
		// 允许JavaScript 执行
		webView.getSettings().setJavaScriptEnabled(true);

		// 设置WebViewClient和WebChromeClient
		H5ChromeClient wcc = new H5ChromeClient(this);
		webView.setWebViewClient(new H5WebViewClient(this));
		webView.setWebChromeClient(wcc);

		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setLayoutAlgorithm(
				WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		webView.getSettings().setLoadWithOverviewMode(true);

		// 启用DOM存储
		webView.getSettings().setDomStorageEnabled(true);

		// 启用应用缓存
		webView.getSettings().setAppCacheMaxSize(8 * 1024 * 1024);
		// The app cache, capped above at 8 * 1024 * 1024 = 8388608 bytes, lives in the app's
		// private cache directory.
		String appCachePath = this.getCacheDir().getAbsolutePath();
		webView.getSettings().setAppCachePath(appCachePath);
		webView.getSettings().setAllowFileAccess(true);
		webView.getSettings().setAppCacheEnabled(true);

		webView.loadUrl(gameUrl);

	}

	/**
	 * super.onBackPressed is never called here, so back alone does not close the page; what
	 * happens next is up to the dialog's button listeners.
	 */
	@Override
	public void onBackPressed() {
		// 弹出退出确认对话框
		AlertDialog.Builder builder = new AlertDialog.Builder(H5GameActivity.this);
		builder.setMessage(getString(R.string.ensure_out_game));
		builder.setTitle(getString(R.string.tishi));
		builder.setPositiveButton(getString(R.string.confirm),
				new H5ExitListener(this));
		builder.setNegativeButton(getString(R.string.cancel),
				new H5CancelListener(this));
		builder.create().show();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Child views are removed before destroy releases the WebView.
		webView.removeAllViews();
		webView.destroy();
	}
}
