/*
 * Withdrawal screen that shows the user's balance, takes an amount and handles the reply sent over
 * the event bus. WXTXSubmitListener checks the amount, sends it through bizService with the
 * loginInfo tokens and shows the progress dialog. The reply comes back as a WithdrawInfoResponse,
 * handled only while the screen is resumed; a success value of 0 shows the server message and
 * closes the screen, and any other value or a failed status shows an error toast.
 */
package com.quarevik.qggame.activity.wx;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import app.world.framework.EventBusHelper;
import app.world.framework.FrameworkService;
import qy.world.framework.bizmodel.ResultMessage;
import qy.world.framework.utils.StringUtils2;

import com.quarevik.qggame.QGGame;
import com.quarevik.qggame.R;
import com.quarevik.qggame.activity.SwipeActivity;
import com.quarevik.qggame.bizmodel.WxBizModel;
import com.quarevik.qggame.bizmodel.event.WithdrawInfoResponse;
import com.quarevik.qggame.bizmodel.model.LoginInfo;
import com.quarevik.qggame.bizmodel.model.TXInfo;
import com.quarevik.qggame.bizmodel.model.WXUserInfo;
import com.quarevik.qggame.utils.Utils;

public class WXTXActivity extends SwipeActivity {
	
	private View backButton;
	private TextView balanceText;
	private TextView tipText;
	/**
	 * Package-visible so WXTXSubmitListener can read the entered amount and hideKeyboard can reach
	 * its window token.
	 */
	EditText amountInput;
	private Button submitButton;
	private WXUserInfo userInfo = QGGame.getInstance().getWxUserInfo();
	/**
	 * Read once at construction; the submit listener sends its wxToken, userName and token with
	 * every request.
	 */
	LoginInfo loginInfo = Utils.getLoginInfo();
	WxBizModel bizService;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wx_tx);
		
		setupTitleBar();
		
		initViews();
		initListeners();
		
		bizService = FrameworkService.getInstance().getModel(WxBizModel.class);
		// progressDialog is not declared here, so it comes from SwipeActivity; it is set before
		// any click can call showProgress.
		progressDialog = Utils.createLoadingDialog(this);
		
		setSwipeListener(new WXTXCallback(this));
	}
	
	private void initViews() {
		backButton = findViewById(R.id.back);
		balanceText = (TextView) findViewById(R.id.xjye_txt);
		// Built from the wx user info read at construction, so the shown balance does not change
		// while the screen is open; it needs a non-null WXUserInfo from QGGame.
		balanceText.setText(Html.fromHtml(String.format(getString(R.string.wx_txactivity_balance), userInfo.remain)));
		amountInput = (EditText) findViewById(R.id.txje_edit);
		submitButton = (Button) findViewById(R.id.btn_submit);
		tipText = (TextView) findViewById(R.id.txdz);
		tipText.setText(Html.fromHtml(getString(R.string.wx_txactivity_tx_tip)));
	}

	private void initListeners() {
		backButton.setOnClickListener(new WXTXBackListener(this));
		submitButton.setOnClickListener(new WXTXSubmitListener(this));
	}
	
	final void hideKeyboard() {
		InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// Called on pause and when a swipe starts, so the keyboard opened for the amount field is
		// hidden in both cases.
		if (manager.isActive()) {
			manager.hideSoftInputFromWindow(amountInput.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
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
	
	public void onEventMainThread(WithdrawInfoResponse response) {
		if ("0000".equals(response.getStatusCode())) {
			TXInfo txInfo = response.getWithdrawInfo();
			// A success value of 0 shows the server's message as a long toast and closes the
			// screen; any other value keeps the screen open for another try.
			if (txInfo.success == 0) {
				Utils.showToast(txInfo.msg, Toast.LENGTH_LONG);
				finish();
			} else {
				Utils.showToast(getString(R.string.tx_error), Toast.LENGTH_SHORT);
			}
		} else {
			String msg = ResultMessage.lookupMessage(response.getStatusCode());
			if (StringUtils2.isNotEmpty(msg)) {
				msg = String.format(getResources().getString(R.string.request_error), msg);
				Utils.showToast(msg, Toast.LENGTH_SHORT);
			} else {
				msg = String.format(getResources().getString(R.string.request_error), response.getStatusCode());
				Utils.showToast(msg, Toast.LENGTH_SHORT);
			}
		}
		// Runs after every reply, whatever the status, so the dialog shown at submit is hidden
		// once an answer arrives.
		hideProgress();
	}
}
