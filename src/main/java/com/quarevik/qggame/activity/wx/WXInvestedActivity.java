/*
 * Investment entry screen. It shows the project terms passed as intent extras and the balance from
 * the cached WXUserInfo, and it checks the amount the user types. A WXUserProfileResponse
 * refreshes the cached profile, copies its access token into the saved login and updates the
 * balance text. A ResultResponse with "0000" closes every activity tracked by QGGame, this one
 * included, and opens WXInvestedProjectActivity. The activity adds itself to QGGame's list in
 * onCreate and removes itself on back press. Bus events are handled only between onResume and
 * onPause.
 */
package com.quarevik.qggame.activity.wx;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.quarevik.qggame.bizmodel.event.ResultResponse;
import com.quarevik.qggame.bizmodel.event.WXUserProfileResponse;
import com.quarevik.qggame.bizmodel.model.LoginInfo;
import com.quarevik.qggame.bizmodel.model.WXUserInfo;
import com.quarevik.qggame.utils.Utils;

public class WXInvestedActivity extends SwipeActivity{

	private TextView rateText;
	String projectId;

	private TextView timeText;
	private TextView typeText;
	private TextView availableText;
	private TextView remainText;
	private Button investButton;
	private TextView beginInvestedText;
	EditText amountInput;
	private TextView ruleText;

	private String rate;
	private String time;
	private String type;
	private String available;
	private String beginInvested;

	private View closeView;

	private Button confirmButton;

	private View backButton;

	/**
	 * A snapshot taken at construction. If it is null, the balance text and the input hint are not
	 * set. A later profile response replaces it.
	 */
	WXUserInfo userInfo = QGGame.getInstance().getWxUserInfo();

	WxBizModel bizService;

	// Lets the click listeners in this package validate the entered amount.
	static boolean isAmountLegal(WXInvestedActivity activity, String amount) {
		return activity.checkAmount(amount);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wx_invested);
		
		// Registered so that finishAllActivities, called after a successful investment, closes
		// this screen as well.
		QGGame.getInstance().addActivity(this);
		
		this.setupTitleBar();
		this.initViews();
		// Must follow initViews, because it writes the extras straight into the text views.
		this.readIntentData();
		this.bindListeners();
		
		progressDialog = Utils.createLoadingDialog(this);
		
		bizService = FrameworkService.getInstance().getModel(WxBizModel.class);

		setSwipeListener(new WXInvestedCallback(this));
	}

	private void readIntentData() {
		Intent intent = getIntent();
		rate = intent.getStringExtra("rate");
		time = intent.getStringExtra("time");
		type = intent.getStringExtra("type");
		available = intent.getStringExtra("avaliable");
		beginInvested = intent.getStringExtra("begin_invested");
		projectId = intent.getStringExtra("projectid");

		rateText.setText("年化" + rate + "/");
		timeText.setText(time + "/");
		typeText.setText(type);
		availableText.setText("可投：" + available + "元");
		if (null != userInfo) {
			remainText.setText(String.format(getResources().getString(R.string.project_avaliable_balance), userInfo.remain));
			amountInput.setHint("现金：" + userInfo.remain+ "元");
		}
		beginInvestedText.setText(beginInvested);
	}

	private void initViews() {
		backButton = findViewById(R.id.back); 
		rateText = (TextView) findViewById(R.id.rate);
		timeText = (TextView) findViewById(R.id.time);
		typeText = (TextView) findViewById(R.id.type);
		availableText = (TextView) findViewById(R.id.avaliable);
		remainText = (TextView) findViewById(R.id.kyye);
		investButton = (Button) findViewById(R.id.recharge_btn);
		amountInput = (EditText) findViewById(R.id.cash);
		beginInvestedText = (TextView) findViewById(R.id.begin_invested);
		ruleText = (TextView) findViewById(R.id.all_invested);
		closeView = findViewById(R.id.compact);
		confirmButton = (Button) findViewById(R.id.invested_btn);
	}

	private void bindListeners() {
		backButton.setOnClickListener(new WXInvestedBackListener(this));
		ruleText.setOnClickListener(new RemainClickListener(this));
		closeView.setOnClickListener(new InvestClickListener(this));
		investButton.setOnClickListener(new RechargeClickListener(this));
		confirmButton.setOnClickListener(new ConfirmInvestClickListener(this));
	}

	/**
	 * Returns true only when the amount is non-empty, parses as a float, is at least the minimum,
	 * and has at most two characters after its first dot. Every failing case shows its own toast.
	 * Precondition: beginInvested must hold a number followed by 起投, because that prefix is parsed
	 * outside the try. Example: with "100起投", "150.5" gives 150.5 ≥ 100 and a one-character
	 * fraction, so true; "50" is below the minimum; "150.555" has a three-character fraction;
	 * "abc" fails to parse.
	 */
	boolean checkAmount(String amount) {
		boolean legal = false;
		if (StringUtils2.isNotEmpty(amount)) {
			
			String amountStr = beginInvested.substring(0, beginInvested.indexOf("起投"));
			float beginMoney = Float.parseFloat(amountStr);
			float amountValue;
			try {
				amountValue = Float.parseFloat(amount);
			} catch (NumberFormatException e) {
				Utils.showToast(getResources().getString(R.string.invested_money_format_error), Toast.LENGTH_SHORT);
				return false;
			}
			if (amountValue < beginMoney) {
				Utils.showToast(getResources().getString(R.string.invested_money_small_than_mini), Toast.LENGTH_SHORT);
			}else {
				// Only characters after the first '.' are counted: "10.25" passes, "10.255" fails,
				// and "10." has an empty fraction and passes.
				if(amount.indexOf(".") != -1){
					String numberStr = amount.substring(amount.indexOf(".")+1);
					if (numberStr.length() > 2) {
						Utils.showToast(getResources().getString(R.string.invested_money_format_error), Toast.LENGTH_SHORT);
					}else {
						legal = true;
					}
				}else{
					legal = true;
				}
			
		}
		}else {
			Utils.showToast(getResources().getString(R.string.please_input_invested_money), Toast.LENGTH_SHORT);
		}
		return legal;
	}

	/**
	 * The dialog cannot be cancelled, so the back key does not close it. The OK button's
	 * BindDialogClickListener receives the dialog itself.
	 */
	final void showConfirmDialog() {
		View view = LayoutInflater.from(this).inflate(
				R.layout.dialog_bind_bank, null);
		Button okButton = (Button) view.findViewById(R.id.confirm);
		Dialog dialog = new Dialog(this, R.style.mydialog);
		dialog.setCancelable(false);
		dialog.setContentView(view, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));
		dialog.show();
		okButton.setOnClickListener(new BindDialogClickListener(this, dialog));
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
		// The keyboard is hidden on every pause, using the amount field's window token.
		hideKeyboard();
	}
	
	final void hideKeyboard(){
		InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		if (manager.isActive()) {
			manager.hideSoftInputFromWindow(amountInput.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The refresh runs only when a request with code 30001 or 40001 comes back
		// RESULT_CANCELED, and only when all three stored login strings are non-empty.
		if(resultCode == Activity.RESULT_CANCELED && (requestCode == 30001 || requestCode == 40001)){
			LoginInfo loginInfo = Utils.getLoginInfo();
			if (StringUtils2.isNotEmpty(loginInfo.userName) && StringUtils2.isNotEmpty(loginInfo.token) && StringUtils2.isNotEmpty(loginInfo.wxToken)) {
				bizService.requestWithThreeStringsAlt(loginInfo.wxToken, loginInfo.userName, loginInfo.token);
				// The progress started here is ended by hideProgress, which both event handlers
				// call on every outcome.
				showProgress();
			}
		}
	}
	
	public void onEventMainThread(WXUserProfileResponse event){
		if ("0000".equals(event.getCode())) {
			// This local shadows the field; the field is overwritten further down, only when the
			// profile is non-null.
			WXUserInfo userInfo = event.getUserInfo();
			if (null != userInfo) {
				QGGame.getInstance().setWxUserInfo(userInfo);
				// The saved login is rebuilt from QGGame's login user with wxToken replaced, then
				// stored through both saveLogin and saveLoginUser.
				LoginInfo loginInfo = Utils.toLoginInfo(QGGame.getInstance().getLoginUser());
				loginInfo.wxToken = userInfo.access_token;
				Utils.saveLogin(loginInfo);
				Utils.saveLoginUser(loginInfo);
				this.userInfo = userInfo;
				remainText.setText(String.format(getResources().getString(R.string.project_avaliable_balance), this.userInfo.remain));
			}
		}else {
			String message = ResultMessage.lookupMessage(event.getCode());
			if (StringUtils2.isNotEmpty(message)) {
				Utils.showToast(
						String.format(
								getResources().getString(R.string.request_error),
								message), Toast.LENGTH_SHORT);
			}else {
				Utils.showToast(
						String.format(
								getResources().getString(R.string.request_error),
								event.getCode()), Toast.LENGTH_SHORT);
			}
		}
		hideProgress();
	}
	
	public void onEventMainThread(ResultResponse event){
		if ("0000".equals(event.getCode())) {
			Utils.showToast(getResources().getString(R.string.invested_success), Toast.LENGTH_SHORT);
			// Tracked activities are finished first and the project list is started after, so it
			// is the screen left on top.
			QGGame.getInstance().finishAllActivities();
			startActivity(new Intent(this, WXInvestedProjectActivity.class));
		}else {
			// The error text falls back in three steps: the looked-up message, then the event's
			// own message, then the raw code.
			String message = ResultMessage.lookupMessage(event.getCode());
			if (StringUtils2.isNotEmpty(message)) {
				Utils.showToast(
						String.format(
								getResources().getString(R.string.request_error),
								message), Toast.LENGTH_SHORT);
			}else if (StringUtils2.isNotEmpty(event.getMessage())) {
				Utils.showToast(
						String.format(
								getResources().getString(R.string.request_error),
								event.getMessage()), Toast.LENGTH_SHORT);
			}else {
				Utils.showToast(
						String.format(
								getResources().getString(R.string.request_error),
								event.getCode()), Toast.LENGTH_SHORT);
			}
		}
		hideProgress();
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Runs after super.onBackPressed, so the activity is removed from QGGame's list only on
		// this path; finish by other means leaves it listed.
		QGGame.getInstance().removeActivity(this);
	}
}
