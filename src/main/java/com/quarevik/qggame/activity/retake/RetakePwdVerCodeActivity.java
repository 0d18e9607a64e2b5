/*
 * Sends an SMS verification code for the user and, on a successful OperationResponse, opens the
 * reset screen. sendCode stamps time with the current clock and calls preReset with way 2. The
 * same time travels to RetakePwdResetActivity together with the typed code and channel 2. Separate
 * listeners handle back, resend and submit, and responses are received only while the activity is
 * resumed.
 */
package com.quarevik.qggame.activity.retake;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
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
import com.quarevik.qggame.bizmodel.event.OperationResponse;
import com.quarevik.qggame.utils.Utils;

import app.world.framework.EventBusHelper;
import app.world.framework.FrameworkService;
import qy.world.framework.bizmodel.ResultMessage;
import qy.world.framework.utils.StringUtils2;

public class RetakePwdVerCodeActivity extends SwipeActivity {
	private View backView;
	private TextView tipText;
	EditText codeInput;
	Button resendButton;
	private Button nextButton;
	private TextView titleText;
	UserModel bizModel;
	private long time;
	String userName;
	int retakeType;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_retake_pwd_ver_code);
		setupTitleBar();
		readIntent();
		enterPage();
		initViews();
		bindListeners();
		bizModel = FrameworkService.getInstance().getModel(UserModel.class);
		progressDialog = Utils.createLoadingDialog(this);
		// The first code is sent on create only when Utils.checkSdCardAvailable returns true;
		// otherwise nothing is sent at this point.
		if (Utils.checkSdCardAvailable()) {
			sendCode();
		}
		setSwipeListener(new RetakePwdVerCodeCallback(this));
	}

	final void sendCode() {
		// Without a user name nothing is sent and time keeps its earlier value. Each send
		// overwrites time, so the reset screen receives the stamp of the latest request.
		if (StringUtils2.isNotEmpty(userName)) {
			time = System.currentTimeMillis();
			bizModel.preReset(userName, time, 2, retakeType);
		}
	}
	
	private void readIntent() {
		Intent intent = getIntent();
		userName = intent.getStringExtra("username");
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
		tipText.setText(Html.fromHtml(getResources().getString(R.string.qggame_verification_tip_retake_format)));
		codeInput = (EditText) findViewById(R.id.et_ver_code);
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
		backView.setOnClickListener(new RetakePwdVerCodeBackListener(this));
		resendButton.setOnClickListener(new RetakePwdVerCodeResendListener(this));
		nextButton.setOnClickListener(new RetakePwdVerCodeSubmitListener(this));
	}

	/**
	 * Posts VerCodeCountdownTask through the resend button's message queue, so it runs on the UI
	 * thread after the current work.
	 */
	final void showKeyboardDelayed() {
		resendButton.post(new VerCodeCountdownTask(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		EventBusHelper.register(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		hideKeyboard();
		EventBusHelper.unregister(this);
	}

	@SuppressWarnings("unused")
	public void onEventMainThread(OperationResponse resp) {
		// On "0000" the flow moves on while this activity stays on the stack. Other codes show
		// ResultMessage's text or the raw code.
		if ("0000".equals(resp.getCode())) {
			// The code is read from the input when the response arrives, with spaces removed; for
			// example, "12 34" gives "1234".
			String code = (codeInput.getText() + "").replace(" ", "");
			Intent intent = new Intent(this, RetakePwdResetActivity.class);
			intent.putExtra("username", userName);
			intent.putExtra("time", time);
			intent.putExtra("resetcode", code);
			intent.putExtra("retakechannel", 2);
			intent.putExtra("retaketype", retakeType);
			startActivity(intent);
		} else {
			String defaultMessage = ResultMessage.lookupMessage(resp.getCode());
			if (StringUtils2.isNotEmpty(defaultMessage)) {
				Utils.showToast(String.format(getResources().getString(R.string.request_error), defaultMessage), Toast.LENGTH_SHORT);
			} else {
				Utils.showToast(String.format(getResources().getString(R.string.request_error), resp.getCode()), Toast.LENGTH_SHORT);
			}
		}
		// Dismisses the loading dialog whatever the outcome.
		hideProgress();
	}

	final void hideKeyboard() {
		InputMethodManager imm = (InputMethodManager) RetakePwdVerCodeActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm.isActive()) {
			imm.hideSoftInputFromWindow(codeInput.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		exitPage();
	}
}
