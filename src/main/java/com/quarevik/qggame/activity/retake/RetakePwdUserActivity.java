/*
 * Asks for the account whose password is to be retrieved, then uses the bind information returned
 * for it to route to the SMS code screen or the email verification screen. retakeWay from the
 * intent picks the route (2 phone, 1 email), and retakeType is passed on unchanged. The lookup
 * reply arrives as a BindInfoResult on the event bus, which this activity listens to only between
 * onResume and onPause.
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
import com.quarevik.qggame.bizmodel.event.BindInfoResult;
import com.quarevik.qggame.bizmodel.model.BindInfo;
import com.quarevik.qggame.utils.Utils;

import app.world.framework.EventBusHelper;
import app.world.framework.FrameworkService;
import qy.world.framework.bizmodel.ResultMessage;
import qy.world.framework.utils.StringUtils2;

public class RetakePwdUserActivity extends SwipeActivity {
	private View backView;
	EditText userInput;
	private TextView titleText;
	private Button nextButton;
	UserModel bizModel;
	private int retakeWay;
	private int retakeType;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_retake_pwd_user);
		setupTitleBar();
		initData();
		enterPage();
		initViews();
		bindListeners();
		bizModel = FrameworkService.getInstance().getModel(UserModel.class);
		progressDialog = Utils.createLoadingDialog(this);
		setSwipeListener(new RetakePwdUserCallback(this));
	}

	private void initData() {
		Intent intent = getIntent();
		// -1 when absent; in that case a successful lookup opens no screen, because neither
		// retakeWay branch matches.
		retakeWay = intent.getIntExtra("retake_way", -1);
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
		userInput = (EditText) findViewById(R.id.et_account);
		nextButton = (Button) findViewById(2131361933);
		titleText=(TextView)findViewById(R.id.title);
		if (retakeType == 1) {
			titleText.setText(getResources().getString(R.string.retake_pwd));
		} else {
			titleText.setText(getResources().getString(R.string.retake_second_pwd));
		}
	}

	private void bindListeners() {
		backView.setOnClickListener(new RetakePwdUserBackListener(this));
		nextButton.setOnClickListener(new RetakePwdUserNextListener(this));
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
	public void onEventMainThread(BindInfoResult resp) {
		if ("0000".equals(resp.getCode())) {
			// A success with an empty return object does nothing beyond closing the progress
			// dialog.
			if (StringUtils2.isNotEmpty(resp.getReturnObj())) {
				Intent intent;
				// Spaces are stripped from the typed account, so "ab c" becomes "abc". That value,
				// not one from the response, is forwarded as the username.
				String account = (userInput.getText() + "").replace(" ", "");
				BindInfo bindInfo = resp.initCodeMap();

				if (retakeWay == 2) {
					// The literal string "null" counts as unbound, the same as an empty or missing
					// mobile number.
					if (bindInfo != null && StringUtils2.isNotEmpty(bindInfo.mobile) && !"null".equals(bindInfo.mobile)) {
						intent = new Intent(this, RetakePwdVerCodeActivity.class);
						intent.putExtra("username", account);
						intent.putExtra("retaketype", retakeType);
						startActivity(intent);
					} else {
						Utils.showToast(getResources().getString(R.string.user_not_bind_phone), Toast.LENGTH_SHORT);
					}
				} else if (retakeWay == 1) {
					// Same rule as the phone branch; the bound email itself is forwarded so the
					// next screen can display it.
					if (bindInfo != null && StringUtils2.isNotEmpty(bindInfo.email) && !"null".equals(bindInfo.email)) {
						intent = new Intent(this, RetakePwdVerEmailActivity.class);
						intent.putExtra("email", bindInfo.email);
						intent.putExtra("username", account);
						intent.putExtra("retaketype", retakeType);
						startActivity(intent);
					} else {
						Utils.showToast(getResources().getString(R.string.user_not_bind_email), Toast.LENGTH_SHORT);
					}
				}
			}
		} else if ("1011".equals(resp.getCode())) {
			Utils.showToast(getResources().getString(R.string.user_not_exist), Toast.LENGTH_SHORT);
		} else {
			String defaultMessage = ResultMessage.lookupMessage(resp.getCode());
			if (StringUtils2.isNotEmpty(defaultMessage)) {
				Utils.showToast(String.format(getResources().getString(R.string.request_error), defaultMessage), Toast.LENGTH_SHORT);
			} else {
				Utils.showToast(String.format(getResources().getString(R.string.request_error), resp.getCode()), Toast.LENGTH_SHORT);
			}
		}
		// Closes the loading dialog for every response outcome.
		hideProgress();
	}

	final void hideKeyboard() {
		InputMethodManager imm = (InputMethodManager) RetakePwdUserActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm.isActive()) {
			imm.hideSoftInputFromWindow(userInput.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		exitPage();
	}
}
