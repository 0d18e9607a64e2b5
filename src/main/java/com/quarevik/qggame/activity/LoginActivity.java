/*
 * Login screen. The login button, register view, back view and text link each get a listener that
 * holds this activity. Login results arrive as UserBizResult events and are handled on the main
 * thread while the activity is resumed. On code "0000" it stores the user info and login record,
 * calls QGGame's finishLogin, and sends follow-up requests through the order, user and WeChat
 * models; any other code shows an error toast. Leaving with back sets QGGame's login state to -1.
 */
package com.quarevik.qggame.activity;

import android.content.Context;
import android.os.Bundle;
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
import com.quarevik.qggame.bizmodel.OrderBizModel;
import com.quarevik.qggame.bizmodel.UserModel;
import com.quarevik.qggame.bizmodel.WxBizModel;
import com.quarevik.qggame.bizmodel.event.UserBizResult;
import com.quarevik.qggame.bizmodel.model.LoginInfo;
import com.quarevik.qggame.bizmodel.model.UserInfo;
import com.quarevik.qggame.utils.Utils;

/**
 * 登陆Activity
 */
public class LoginActivity extends SwipeActivity {

	private View registerLink; // 注册link

	private View quickLogin;
	/**
	 * Package-visible, like the two inputs, so the listener classes that receive this activity can
	 * reach it.
	 */
	UserModel userService; // 用户操作服务
	private WxBizModel wxService; // 微信操作服务
	private OrderBizModel accountService;

	EditText accountInput; // 用户账号输入框
	EditText passwordInput; // 用户密码输入框
	private Button loginButton; // 提交按钮

	private TextView agreementText;

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_login);
		setupTitleBar();
		findViews();
		bindListeners();

		QGGame.getInstance().addActivity(this);
		userService = FrameworkService.getInstance().getModel(
				UserModel.class);
		wxService = FrameworkService.getInstance().getModel(
				WxBizModel.class);
		accountService = FrameworkService.getInstance().getModel(
				OrderBizModel.class);

		// Created here so the inherited showProgress and hideProgress have a dialog to work with;
		// while it is null both calls do nothing.
		progressDialog = Utils.createLoadingDialog(this);

		setSwipeListener(new LoginSwipeListener(this));
	}

	private void findViews() {
		registerLink = findViewById(R.id.register);
		quickLogin = findViewById(R.id.back);
		accountInput = (EditText) findViewById(R.id.username_edit);
		passwordInput = (EditText) findViewById(R.id.password);
		loginButton = (Button) findViewById(R.id.login_btn);

		agreementText = (TextView) findViewById(R.id.forget_pwd);
	}

	/**
	 * 按钮事件绑定
	 */
	private void bindListeners() {
		registerLink.setOnClickListener(new RegisterClickListener(this));
		quickLogin.setOnClickListener(new LoginRetryListener(this));
		loginButton.setOnClickListener(new LoginClickListener(this));
		agreementText.setOnClickListener(new RetakePasswordListener(this));
	}

	/**
	 * Paired with the unregister in onPause, so the subscription is active only while the activity
	 * is resumed.
	 */
	@Override protected void onResume() {
		super.onResume();
		EventBusHelper.register(this);
	}

	@Override protected void onPause() {
		super.onPause();
		// The keyboard is hidden whenever the screen pauses, before the event subscription is
		// dropped.
		hideKeyboard();
		EventBusHelper.unregister(this);
	}

	@Override public void onBackPressed() {
		// Runs before super, so the login state is reset even though the default back handling
		// then finishes the activity.
		logoutAndExit();
		super.onBackPressed();
	}

	/**
	 * 放弃登录，重置为未登录状态
	 */
	final void logoutAndExit() {
		QGGame.getInstance().setLoginState(-1); // 未登录状态
		QGGame.getInstance().finishLogin();
	}

	final void hideKeyboard() {
		InputMethodManager im = (InputMethodManager) LoginActivity.this
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Both inputs' window tokens are passed, since either field may be the one holding the
		// keyboard.
		if (im.isActive()) { // 隐藏键盘
			im.hideSoftInputFromWindow(accountInput.getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
			im.hideSoftInputFromWindow(passwordInput.getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	/**
	 * 登录结果回调
	 * @param result
	 * */ 
	public void onEventMainThread(UserBizResult result) {
		// Only the exact code "0000" counts as success. A success with no user info does nothing
		// except hide the progress dialog.
		if ("0000".equals(result.getCode())) { // 登陆成功，通知其他接口信息
			if (result.getUserInfo() != null) {
				UserInfo info = result.getUserInfo(); // 获取用户信息
				QGGame.getInstance().setUserInfo(info);

				String userName = null;
				String token = null;
				String wxToken = null;

				LoginInfo loginInfo = Utils.toLoginInfo(info);
				Utils.saveLogin(loginInfo);
				// 添加用户到登录用户列表
				Utils.saveLoginUser(loginInfo);
				QGGame.getInstance().finishLogin();

				userName = loginInfo.userName;
				token = loginInfo.token;
				wxToken = loginInfo.wxToken;

				// The WeChat request runs only when all three values are present. The four queries
				// below run regardless, even if userName or token is empty.
				if (StringUtils2.isNotEmpty(userName)
						&& StringUtils2.isNotEmpty(token)
						&& StringUtils2.isNotEmpty(wxToken)) {
					wxService.requestWithThreeStringsAlt(wxToken, userName, token);
				}
				accountService.queryHbPtRate(userName,token);
				userService.queryBindBank(userName);
				userService.changePassword(userName,token);	
				accountService.queryOrderTip(userName,token);
			}
		} else {
			// If ResultMessage has no text for the code, the raw code itself goes into
			// R.string.request_error; for example, an unmapped "9999" is shown as 9999.
			String ms = ResultMessage.lookupMessage(result.getCode());
			if (StringUtils2.isNotEmpty(ms)) {
				Utils.showToast(String.format(getResources().getString(R.string.request_error), ms),
						Toast.LENGTH_SHORT);
			} else {
				Utils.showToast(String.format(getResources().getString(R.string.request_error), result.getCode()),
						Toast.LENGTH_SHORT);
			}
		}
		// Reached on every path, so the loading dialog always closes once a result arrives.
		hideProgress();
	}

}
