/*
 * Last step of retrieval, where the user types the new password twice and submits it with the
 * reset code. The inputs come from the intent: the code from the email link (channel 1) or from
 * SMS (channel 2), plus user name, time and retakeType. Fields left package-visible, such as the
 * inputs, code, time and bizModel, are available to ResetPwdSubmitListener. The reply arrives as a
 * PlainResponse on the event bus, which is subscribed only between onResume and onPause. On
 * success, startRetakeFlow closes the flow.
 */
package com.quarevik.qggame.activity.retake;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.quarevik.qggame.QGGame;
import com.quarevik.qggame.R;
import com.quarevik.qggame.activity.SwipeActivity;
import com.quarevik.qggame.bizmodel.UserModel;
import com.quarevik.qggame.bizmodel.event.PlainResponse;
import com.quarevik.qggame.utils.Utils;

import app.world.framework.EventBusHelper;
import app.world.framework.FrameworkService;
import qy.world.framework.bizmodel.ResultMessage;
import qy.world.framework.utils.StringUtils2;

public class RetakePwdResetActivity extends SwipeActivity {
	private View backView;
	EditText newPwdInput;
	EditText confirmPwdInput;
	private Button submitButton;
	private TextView titleText;
	String resetCode;
	long time;
	String userName;
	UserModel bizModel;
	int retakeChannel;
	int retakeType;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_retake_pwd_reset);
		setupTitleBar();
		initData();
		enterPage();
		initViews();
		bindListeners();
		bizModel = FrameworkService.getInstance().getModel(UserModel.class);
		// Created here and dismissed through hideProgress when a response arrives.
		progressDialog = Utils.createLoadingDialog(this);
		setSwipeListener(new RetakePwdResetActivityCallback(this));
	}

	private void initData() {
		Intent intent = getIntent();
		time = intent.getLongExtra("time", -1);
		resetCode = intent.getStringExtra("resetcode");
		userName = intent.getStringExtra("username");
		// -1 when absent; the email-link path sets 1 and the code path sets 2.
		retakeChannel = intent.getIntExtra("retakechannel", -1);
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
	
	/**
	 * On success the whole flow is torn down: type 2 closes only the activities in the "retake"
	 * group, while otherwise every activity QGGame tracks is finished.
	 */
	private void startRetakeFlow(){
		if (retakeType == 2) {
			QGGame.getInstance().finishActivities("retake");
		}else {
			QGGame.getInstance().finishAllActivities();
		}
	}

	private void initViews() {
		backView = findViewById(R.id.back);
		newPwdInput = (EditText) findViewById(R.id.et_new_pwd);
		confirmPwdInput = (EditText) findViewById(R.id.et_confirm_pwd);
		submitButton = (Button) findViewById(R.id.submit);
		titleText=(TextView)findViewById(R.id.title);
		if (retakeType == 1) {
			titleText.setText(getResources().getString(R.string.retake_pwd));
		} else {
			titleText.setText(getResources().getString(R.string.retake_second_pwd));
		}
	}

	private void bindListeners() {
		backView.setOnClickListener(new ResetExitClickListener(this));
		submitButton.setOnClickListener(new ResetPwdSubmitListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Subscribed only while in the foreground, so a response that arrives while paused is not
		// handled by this screen.
		EventBusHelper.register(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		hideKeyboard();
		EventBusHelper.unregister(this);
	}

	final void hideKeyboard() {
		InputMethodManager imm = (InputMethodManager) RetakePwdResetActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Both password fields are hidden from the keyboard, because either one may hold focus.
		if (imm.isActive()) {
			imm.hideSoftInputFromWindow(newPwdInput.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			imm.hideSoftInputFromWindow(confirmPwdInput.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	@SuppressWarnings("unused")
	public void onEventMainThread(PlainResponse resp) {
		// Code "0000" means success. Other codes show ResultMessage's text when it has one,
		// otherwise the raw code, both in the request_error format.
		if ("0000".equals(resp.getCode())) {
			Utils.showToast(getResources().getString(R.string.reset_pwd_sucess), Toast.LENGTH_LONG);
			startRetakeFlow();
		} else {
			String defaultMessage = ResultMessage.lookupMessage(resp.getCode());
			if (StringUtils2.isNotEmpty(defaultMessage)) {
				Utils.showToast(String.format(getResources().getString(R.string.request_error), defaultMessage), Toast.LENGTH_SHORT);
			} else {
				Utils.showToast(String.format(getResources().getString(R.string.request_error), resp.getCode()), Toast.LENGTH_SHORT);
			}
		}
		// Runs for every outcome, so the loading dialog closes after either success or failure.
		hideProgress();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		exitPage();
	}
}
