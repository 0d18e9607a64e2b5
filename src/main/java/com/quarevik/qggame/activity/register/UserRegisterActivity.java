/*
 * Username registration screen with an image captcha: the user picks a name and password, types
 * the captcha, accepts the agreement and submits, and can switch to phone registration. A captcha
 * is requested as soon as the screen is created, and again on each refresh tap. Widgets and the
 * model are package-private so the separate listener classes can read the inputs and call the
 * shared UserModel. The captcha Bitmap and the registration result arrive as event bus events,
 * which are delivered only between onResume and onPause. A successful result stores the login and
 * hands control to QGGame.onLoginSuccess.
 */
package com.quarevik.qggame.activity.register;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Html;
import android.text.method.HideReturnsTransformationMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.quarevik.qggame.bizmodel.event.UserInfoResponse;
import com.quarevik.qggame.bizmodel.model.LoginInfo;
import com.quarevik.qggame.bizmodel.model.UserInfo;
import com.quarevik.qggame.utils.Utils;

public class UserRegisterActivity extends SwipeActivity {

    /*Activity UI*/
    private View backButton;
    private ImageView captchaImage;
    /**
     * Package-private so UserSubmitClickListener and the password toggle listener can read these
     * inputs directly.
     */
    EditText userNameEdit;
    EditText passwordEdit;
    EditText codeEdit;
    private ToggleButton passwordToggle;
    private Button registerButton;
    private TextView toPhoneText;
    private ImageView captchaRefresh;
    CheckBox agreeCheckBox;
    private TextView agreementText;
    //model
    UserModel registerModel;
    /**
     * This timestamp is private and never passed anywhere, unlike the one on the phone screen;
     * queryBind here takes only name, password and captcha.
     */
    private Long timestamp = System.currentTimeMillis();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_user_register);
        // Registers with the QGGame tracker before the views are built, which the close paths rely
        // on.
        QGGame.getInstance().addActivity(this);
        setupTitleBar();
        initViews();
        bindListeners();

        progressDialog = Utils.createLoadingDialog(this);
        registerModel = FrameworkService.getInstance().getModel(UserModel.class);
        // Requests the first captcha right away. The image arrives as a Bitmap event, but the
        // subscription only begins in onResume, so delivery depends on the event bus behaviour for
        // events sent before that.
        registerModel.getNewUserInfo();

        setSwipeListener(new UserRegisterCallback(this));
    }

    private void initViews() {
        backButton = findViewById(R.id.backButton);
        userNameEdit = (EditText) findViewById(R.id.account_edt);
        passwordEdit = (EditText) findViewById(R.id.password_edt);
        passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        captchaImage = (ImageView) findViewById(R.id.captcha_img);
        codeEdit = (EditText) findViewById(R.id.code_edt);
        passwordToggle = (ToggleButton) findViewById(R.id.passwordToggle);
        registerButton = (Button) findViewById(R.id.fix);
        toPhoneText = (TextView) findViewById(R.id.change_register_mode_txv);
        captchaRefresh = (ImageView) findViewById(R.id.captcha_refresh);
        agreeCheckBox = (CheckBox) findViewById(R.id.agreeCheckbox);
        agreementText = (TextView) findViewById(R.id.agreementText);
        agreementText.setText(Html.fromHtml(getString(R.string.register_agreement)));
        // Both link-style texts are HTML-formatted string resources, so markup in them is
        // rendered, not shown literally.
        toPhoneText.setText(Html.fromHtml(getResources().getString(R.string.phone_register)));
    }

    private void bindListeners() {
        backButton.setOnClickListener(new UserBackClickListener(this));
        passwordToggle.setOnCheckedChangeListener(new UserPasswordToggleListener(this));
        captchaRefresh.setOnClickListener(new CaptchaRefreshClickListener(this));
        registerButton.setOnClickListener(new UserSubmitClickListener(this));
        toPhoneText.setOnClickListener(new UserToPhoneClickListener(this));
        agreementText.setOnClickListener(new UserToAgreementClickListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Subscribes to events only while the screen is in the foreground; it is paired with the
        // unregister in onPause.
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
     * Receives the captcha image; a null Bitmap is treated as a failed fetch, so the old image
     * stays on screen and a toast is shown.
     */
    public void onEventMainThread(Bitmap bitmap) {
        if (null != bitmap) {
            captchaImage.setImageBitmap(bitmap);
        } else {
            Utils.showToast(getResources().getString(R.string.msg_get_new_captcha_failed), Toast.LENGTH_SHORT);
        }
    }

    public void onEventMainThread(UserInfoResponse response) {
        // Code 0000 is the success path, but nothing is stored when the response has no user info,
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
     * Shared by onPause and UserRegisterCallback.onSwipeStart. It hides the keyboard from each
     * input's window token, because any of the three fields may hold focus.
     */
    final void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager.isActive()) {
            inputMethodManager.hideSoftInputFromWindow(userNameEdit.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            inputMethodManager.hideSoftInputFromWindow(passwordEdit.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            inputMethodManager.hideSoftInputFromWindow(codeEdit.getWindowToken(),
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
