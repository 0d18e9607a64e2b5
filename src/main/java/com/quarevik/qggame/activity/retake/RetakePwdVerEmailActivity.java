/*
 * Sends a verification mail for the user and shows the address it goes to, with back, resend and
 * next handled by separate listeners. sendVerification records the current time and calls preReset
 * with way 1. time, userName and email stay package-visible for those listeners. No event bus
 * subscription or loading dialog is set up on this screen.
 */
package com.quarevik.qggame.activity.retake;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.quarevik.qggame.QGGame;
import com.quarevik.qggame.R;
import com.quarevik.qggame.activity.SwipeActivity;
import com.quarevik.qggame.bizmodel.UserModel;
import com.quarevik.qggame.utils.Utils;

import app.world.framework.FrameworkService;
import qy.world.framework.utils.StringUtils2;

public class RetakePwdVerEmailActivity extends SwipeActivity {
	private View backView;
	private TextView tipText;
	private TextView emailText;
	Button resendButton;
	private Button nextButton;
	private TextView titleText;
	private UserModel bizModel;
	long time;
	String userName;
	String email;
	int retakeType;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_retake_pwd_ver_email);
		setupTitleBar();
		readIntent();
		enterPage();
		initViews();
		bindListeners();
		bizModel = FrameworkService.getInstance().getModel(UserModel.class);
		// The mail is sent on create only when checkSdCardAvailable returns true.
		if (Utils.checkSdCardAvailable()) {
			sendVerification();
		}
		setSwipeListener(new RetakePwdVerEmailCallback(this));
	}

	final void sendVerification() {
		// An empty or missing user name skips the request and leaves time unchanged; each sent
		// request overwrites time with the current clock.
		if (StringUtils2.isNotEmpty(userName)) {
			time = System.currentTimeMillis();
			bizModel.preReset(userName, time, 1, retakeType);
		}
	}
	
	private void readIntent() {
		Intent intent = getIntent();
		userName = intent.getStringExtra("username");
		email = intent.getStringExtra("email");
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
		tipText = (TextView) findViewById(R.id.tip_text);
		emailText = (TextView) findViewById(R.id.email_text);
		// Shows the email extra as passed in, which RetakePwdUserActivity takes from the bind
		// info.
		emailText.setText(email);
		resendButton = (Button) findViewById(R.id.resend);
		nextButton = (Button) findViewById(R.id.submit);
		titleText = (TextView) findViewById(R.id.title);
		if (retakeType == 1) {
			titleText.setText(getResources().getString(R.string.retake_pwd));
		} else {
			titleText.setText(getResources().getString(R.string.retake_second_pwd));
		}
	}

	private void bindListeners() {
		backView.setOnClickListener(new RetakePwdVerEmailBackListener(this));
		resendButton.setOnClickListener(new RetakePwdVerEmailResendListener(this));
		nextButton.setOnClickListener(new RetakePwdVerEmailNextListener(this));
	}

	/**
	 * Posts VerEmailCountdownTask through the resend button's queue, so it runs on the UI thread.
	 */
	final void showKeyboardDelayed() {
		resendButton.post(new VerEmailCountdownTask(this));
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		exitPage();
	}
}
