/*
 * Second-password screen. It shows either a set-password form or a change-password form depending
 * on the cached user info, hands clicks and swipes to small listener classes that read its
 * package-visible fields, and receives server results as event-bus events. A submit click calls
 * securityService and showProgress. The matching onEventMainThread handler then shows success or
 * the looked-up error text, hides progress, and on success closes the screen through QGGame. The
 * set result also turns on hasSetSecondPwd and saves the user info.
 */
package com.quarevik.qggame.activity.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.quarevik.qggame.QGGame;
import com.quarevik.qggame.R;
import com.quarevik.qggame.activity.SwipeActivity;
import com.quarevik.qggame.bizmodel.OrderBizModel;
import com.quarevik.qggame.bizmodel.event.EmptyDataResponse;
import com.quarevik.qggame.bizmodel.event.ShareResult;
import com.quarevik.qggame.bizmodel.model.UserInfo;
import com.quarevik.qggame.utils.Utils;

import app.world.framework.EventBusHelper;
import app.world.framework.FrameworkService;
import qy.world.framework.bizmodel.ResultMessage;
import qy.world.framework.utils.StringUtils2;

public class SettingSecondPWdActivity extends SwipeActivity
{

    /**
     * Read once when the activity object is built and may be null. If it is null, the form keeps
     * its layout defaults and the first-time submit sends nothing.
     */
    UserInfo userInfo = QGGame.getInstance().getUserInfo();

    /**
     * These three fields are package-visible so SecondPwdSubmitClick can read them.
     */
    EditText oldPwdInput;
    EditText newPwdInput;
    EditText confirmPwdInput;
    private TextView oldPwdLabel;
    private TextView newPwdLabel;
    private TextView confirmPwdLabel;

    private View backView;
    private TextView titleText;
    private View pwdSection;
    private TextView forgotPwdView;
    private Button submitButton;
    /**
     * Assigned in onCreate; SecondPwdSubmitClick uses it for both the set request and the change
     * request.
     */
    OrderBizModel securityService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(2130968607);
        // Registers the activity with QGGame, which the back, swipe and result handlers later call
        // finishActivity on.
        QGGame.getInstance().addActivity(this);
        setupTitleBar();
        // bindViews must run before refreshPwdState and setListeners, because both use the view
        // fields it fills.
        bindViews();
        refreshPwdState();
        setListeners();

        progressDialog = Utils.createLoadingDialog(this);
        securityService = FrameworkService.getInstance().getModel(
                OrderBizModel.class);
        setSwipeListener(new SecondPwdCallback(this));
    }

    private void refreshPwdState() {
        if (userInfo != null) {
            showPwdState(userInfo.hasSetSecondPwd);
        }
    }

    // Switches the screen between changing an existing second password and setting a first one
    private void showPwdState(boolean hasSetSecondPwd) {
        if (hasSetSecondPwd) {
            // The change form gives all three inputs new labels and hints, and the title is set in
            // both branches.
            titleText.setText(getString(2131231014));
            oldPwdLabel.setText(getString(2131230900));
            newPwdLabel.setText(getString(2131230889));
            confirmPwdLabel.setText(getString(2131230908));
            oldPwdInput.setHint(getString(2131230937));
            newPwdInput.setHint(getString(2131230936));
            confirmPwdInput.setHint(getString(2131230927));
        } else {
            titleText.setText(getString(2131230996));
            // The first-time form hides the third input's section and the forgot link, leaving two
            // fields that the submit click treats as the new password and its confirmation.
            pwdSection.setVisibility(View.GONE);
            forgotPwdView.setVisibility(View.GONE);
        }
    }

    private void bindViews() {
        backView = findViewById(R.id.back);
        titleText = (TextView) findViewById(R.id.title_bar_title);
        pwdSection = findViewById(R.id.password_three_layout);
        oldPwdInput = (EditText) findViewById(R.id.password_one);
        newPwdInput = (EditText) findViewById(R.id.password_two);
        confirmPwdInput = (EditText) findViewById(R.id.password_three);
        oldPwdLabel = (TextView) findViewById(R.id.old_password);
        newPwdLabel = (TextView) findViewById(R.id.new_password);
        confirmPwdLabel = (TextView) findViewById(R.id.new_password2);
        forgotPwdView = (TextView) findViewById(R.id.forget_pwd);
        submitButton = (Button) findViewById(R.id.check_pwd);
    }

    private void setListeners() {
        backView.setOnClickListener(new SecondPwdBackClick(this));
        submitButton.setOnClickListener(new SecondPwdSubmitClick(this));
        forgotPwdView.setOnClickListener(new ForgotPwdClick(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registering on resume and unregistering on pause keeps the onEventMainThread handlers
        // subscribed only while the screen is in the foreground.
        EventBusHelper.register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBusHelper.unregister(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // Also passes the activity to QGGame.finishActivity, as the back-click and swipe handlers
        // do.
        QGGame.getInstance().finishActivity(this);
    }

    // Result of setting the second password for the first time
    public void onEventMainThread(EmptyDataResponse result) {
        String resultCode = result.getResultCode();
        // "0000" is the success code in both result handlers.
        if ("0000".equals(resultCode)) {
            Utils.showToast(getResources().getString(2131230997), Toast.LENGTH_LONG);
            // The flag is set on the same userInfo object the submit click reads and then saved,
            // so reopening the screen builds the change form.
            userInfo.hasSetSecondPwd = true;
            QGGame.getInstance().saveUserInfo(userInfo);
            QGGame.getInstance().finishActivity(this);
        } else {
            // If lookupMessage returns nothing, the raw result code is shown in the same message
            // template instead.
            String resultMsg = ResultMessage.lookupMessage(resultCode);
            if (StringUtils2.isNotEmpty(resultMsg))
                Utils.showToast(String.format(getResources().getString(2131230974), resultMsg), Toast.LENGTH_SHORT);
            else
                Utils.showToast(String.format(getResources().getString(2131230974), resultCode), Toast.LENGTH_SHORT);
        }

        // Runs after either branch, including after finishActivity on success.
        hideProgress();
    }

    // Result of changing an existing second password
    public void onEventMainThread(ShareResult result) {
        String resultCode = result.getResultCode();
        if ("0000".equals(resultCode)) {
            Utils.showToast(getResources().getString(2131230881), Toast.LENGTH_LONG);
            // Unlike the set result, a successful change updates no stored user info.
            QGGame.getInstance().finishActivity(this);
        } else {
            String resultMsg = ResultMessage.lookupMessage(resultCode);
            if (StringUtils2.isNotEmpty(resultMsg))
                Utils.showToast(String.format(getResources().getString(2131230974), resultMsg), Toast.LENGTH_SHORT);
            else
                Utils.showToast(String.format(getResources().getString(2131230974), resultCode), Toast.LENGTH_SHORT);
        }

        hideProgress();
    }

}
