/*
 * Shows the webmail site for the address the reset mail was sent to, so the user can follow the
 * reset link without leaving the app. initData derives the site from the part of the email after
 * '@' through WebmailUrls. ResetLinkWebViewClient then reads username, time and retakeType from
 * this activity when the reset link is opened. QGGame registration follows the same retakeType
 * rule as the other retake screens.
 */
package com.quarevik.qggame.activity.retake;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.quarevik.qggame.QGGame;
import com.quarevik.qggame.R;
import com.quarevik.qggame.activity.SwipeActivity;
import com.quarevik.qggame.utils.WebmailUrls;

public class RetakePwdEmailActivity extends SwipeActivity {
	private View backView;
	private WebView webView;
	private TextView titleText;
	String username;
	/**
	 * Timestamp from the intent, or -1 if absent; it is forwarded unchanged to the reset screen.
	 */
	long time;
	private String email;
	private String mailUrl;
	int retakeType;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_retake_pwd_email);
		setupTitleBar();
		initData();
		enterPage();
		initViews();
		bindListeners();
		initWebView();
		setSwipeListener(new RetakePwdEmailActivityCallback(this));
	}

	private void initData() {
		Intent intent = getIntent();
		username = intent.getStringExtra("username");
		time = intent.getLongExtra("time", -1);
		email = intent.getStringExtra("email");

		int idx = email.indexOf("@");
		String domain = email.substring(idx + 1);
		mailUrl = WebmailUrls.getWebmailUrl(domain);
		retakeType = intent.getIntExtra("retaketype",1);
	}
	
	private void enterPage() {
		if (retakeType == 2) {
			QGGame.getInstance().addActivity(this,"retake");
		}else {
			QGGame.getInstance().addActivity(this);
		}
	}
	
	final void exitPage() {
		if (retakeType == 2) {
			QGGame.getInstance().finishActivity(this,"retake");
		}else {
			QGGame.getInstance().finishActivity(this);
		}
	}

	private void initViews() {
		backView = findViewById(R.id.back);
		webView = (WebView) findViewById(R.id.webview_content);
		titleText=(TextView)findViewById(R.id.title);
		if (retakeType == 1) {
			titleText.setText(getResources().getString(R.string.retake_pwd));
		} else {
			titleText.setText(getResources().getString(R.string.retake_second_pwd));
		}
	}

	private void bindListeners() {
		backView.setOnClickListener(new EmailExitClickListener(this));
	}

	private void initWebView() {
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		// The client is set before loadUrl, so the first navigation away from the mail site is
		// already watched.
		webView.setWebViewClient(new ResetLinkWebViewClient(this));
		settings.setSupportZoom(true);
		settings.setUseWideViewPort(true);
		settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		settings.setLoadWithOverviewMode(true);
		webView.loadUrl(mailUrl);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		exitPage();
	}
}
