/*
 * Phone number registration screen: the user enters a number, requests a verification code, types
 * the code and a password, accepts the agreement and submits. Widgets and the model are
 * package-private so the separate listener classes can read the inputs and call the shared
 * UserModel. Results come back asynchronously as event bus events to the onEventMainThread
 * overloads, which are delivered only between onResume and onPause. Sending a code starts a button
 * countdown through CountdownRunnable and tickCountdown, and a failed send event stops it at the
 * next tick through the sendFailed flag. A successful bind stores the login and hands control to
 * QGGame.onLoginSuccess.
 */
package com.quarevik.qggame.activity.register;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.method.HideReturnsTransformationMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import app.world.framework.FrameworkService;
import app.world.framework.EventBusHelper;
import qy.world.framework.bizmodel.ResultMessage;
import qy.world.framework.utils.StringUtils2;
import com.quarevik.qggame.QGGame;
import com.quarevik.qggame.R;
import com.quarevik.qggame.activity.SwipeActivity;
import com.quarevik.qggame.bizmodel.UserModel;
import com.quarevik.qggame.bizmodel.event.RedBagResult;
import com.quarevik.qggame.bizmodel.event.UserInfoResponse;
import com.quarevik.qggame.bizmodel.model.LoginInfo;
import com.quarevik.qggame.bizmodel.model.UserInfo;
import com.quarevik.qggame.utils.Utils;

public class PhoneRegisterActivity extends SwipeActivity {

    /*Activity UI*/
    private View backButton;
    /**
     * Package-private so PhoneSendCodeClickListener, PhoneSubmitClickListener, CountdownRunnable
     * and the toggle listener can reach these widgets directly.
     */
    EditText phoneEdit;
    Button sendCodeButton;
    EditText codeEdit;
    EditText passwordEdit;
    private ToggleButton passwordToggle;
    private Button registerButton;
    CheckBox agreeCheckBox;
    private TextView agreementText;
    /**
     * Taken once per screen instance and sent with both the code request and the bind call, so
     * both requests carry the same value for this registration attempt.
     */
    Long timestamp = System.currentTimeMillis();
    /**
     * Set by the RedBagResult handler and read and cleared by tickCountdown, so a failed send ends
     * the countdown at the next one-second tick rather than at once.
     */
    private boolean sendFailed = false;
    //关联的model
    UserModel registerModel;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //view
        setContentView(R.layout.activity_phone_register);
        setupTitleBar();
        initViews();
        bindListeners();

        // Registers this screen with the QGGame tracker, which the back, swipe and back-press
        // paths use to close it.
        QGGame.getInstance().addActivity(this);
        progressDialog = Utils.createLoadingDialog(this);
        // The model comes from the framework registry, and all network calls from this screen and
        // its listeners go through this instance.
        registerModel = FrameworkService.getInstance().getModel(UserModel.class);

        // Swipe start hides the keyboard and swipe end closes the screen, as PhoneRegisterCallback
        // shows.
        setSwipeListener(new PhoneRegisterCallback(this));
    }

    private void initViews() {
        backButton = findViewById(R.id.backButton);
        phoneEdit = (EditText) findViewById(R.id.phone_edt);
        sendCodeButton = (Button) findViewById(R.id.send_code_btn);
        codeEdit = (EditText) findViewById(R.id.code_edt);
        passwordEdit = (EditText) findViewById(R.id.password_edt);
        passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        passwordToggle = (ToggleButton) findViewById(R.id.passwordToggle);
        registerButton = (Button) findViewById(R.id.fix);
        agreeCheckBox = (CheckBox) findViewById(R.id.agreeCheckbox);
        agreementText = (TextView) findViewById(R.id.agreementText);
        agreementText.setText(Html.fromHtml(getString(R.string.register_agreement)));
    }

    private void bindListeners() {
        backButton.setOnClickListener(new PhoneBackClickListener(this));
        sendCodeButton.setOnClickListener(new PhoneSendCodeClickListener(this));
        passwordToggle.setOnCheckedChangeListener(new PhonePasswordToggleListener(this));
        registerButton.setOnClickListener(new PhoneSubmitClickListener(this));
        agreementText.setOnClickListener(new PhoneAgreementClickListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The event subscription lasts only from onResume to onPause, paired with unregister
        // below.
        EventBusHelper.register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBusHelper.unregister(this);
        // Hides the keyboard when the screen leaves the foreground, because its input fields lose
        // focus at that point.
        hideKeyboard();
    }

    /**
     * Posts the first countdown run rather than running it inline, so it runs on the UI thread
     * after the click has been handled.
     */
    final void startCountdown() {
        sendCodeButton.post(new CountdownRunnable(this));
    }

    /**
     * Called by CountdownRunnable after each label update and decides whether another run is
     * scheduled.
     */
    final void tickCountdown(Runnable countdownRunnable) {
        // A send failure resets the button to its clickable idle state and clears the flag, so the
        // next tap starts a fresh 60-second count.
        if (sendFailed) {
            sendCodeButton.setClickable(true);
            sendCodeButton.setBackgroundColor(getResources().getColor(R.color.bottom_text_light));
            sendCodeButton.setText(getResources().getString(R.string.get_ver_code));
            sendFailed = false;
        } else {
            // Re-posts the same runnable one second later; the chain stops only here or when the
            // label reaches zero.
            sendCodeButton.postDelayed(countdownRunnable, 1000);
        }
    }

    /**
     * Receives the code-request result. Only code 1181 has an effect: it shows the
     * phone_has_registed toast and stops the countdown at its next tick, while any other code lets
     * the countdown run on.
     */
    public void onEventMainThread(RedBagResult result) {
        if ("1181".equals(result.getCode())) {
            Utils.showToast(getResources().getString(R.string.phone_has_registed), Toast.LENGTH_SHORT);
            sendFailed = true;
        }
    }

    /**
     * Receives the bind result for the registration submitted by PhoneSubmitClickListener.
     */
    public void onEventMainThread(UserInfoResponse response) {
        // Code 0000 is the success path, but nothing is stored if the response has no user info,
        // and the progress dialog is still hidden below.
        if ("0000".equals(response.getCode())) {
            UserInfo userInfo = response.getUserInfo();
            if (null != userInfo) {
                LoginInfo loginInfo = Utils.toLoginInfo(userInfo);
                Utils.saveLogin(loginInfo);
                Utils.saveLoginUser(loginInfo);
                QGGame.getInstance().setUserInfo(userInfo);
                Utils.showToast(getResources().getString(R.string.register_success), Toast.LENGTH_SHORT);
                QGGame.getInstance().onLoginSuccess();
            }

        } else {
            // Failure text prefers the message that ResultMessage maps to the code and falls back
            // to the raw code itself, both inserted into the request_error format.
            String errorMsg = ResultMessage.lookupMessage(response.getCode());
            if (StringUtils2.isNotEmpty(errorMsg)) {
                Utils.showToast(String.format(getResources().getString(R.string.request_error), errorMsg), Toast.LENGTH_SHORT);
            } else {
                Utils.showToast(String.format(getResources().getString(R.string.request_error), response.getCode()), Toast.LENGTH_SHORT);
            }
        }
        // Runs on every path so the dialog opened by the submit click is always dismissed once a
        // response arrives.
        hideProgress();
    }
    /**
     * Shared by onPause and PhoneRegisterCallback.onSwipeStart. It hides the keyboard from each
     * input's window token, because any of the three fields may hold focus.
     */
    final void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Skips the calls when the input method is not active, so there is no keyboard to hide.
        if (inputMethodManager.isActive()) {
            inputMethodManager.hideSoftInputFromWindow(phoneEdit.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            inputMethodManager.hideSoftInputFromWindow(codeEdit.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            inputMethodManager.hideSoftInputFromWindow(passwordEdit.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void onBackPressed() {
        // Closes the screen through the default back handling and also removes it from the QGGame
        // tracker.
        super.onBackPressed();
        QGGame.getInstance().finishActivity(this);
    }
}
