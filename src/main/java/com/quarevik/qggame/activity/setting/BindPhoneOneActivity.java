/*
 * Screen for the first step of binding a phone number: it holds the phone and code inputs, wires
 * its buttons to click handlers, and listens for ActionResponse events while registered between
 * onResume and onPause. A "0000" response opens BindPhoneTwoActivity with a masked copy of the
 * typed phone and marks the cached UserInfo as phone-bound. Code "1322" shows the phone_has_bind
 * toast, and any other code shows request_error. Every response hides the progress dialog.
 */
package com.quarevik.qggame.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.quarevik.qggame.QGGame;
import com.quarevik.qggame.R;
import com.quarevik.qggame.activity.SwipeActivity;
import com.quarevik.qggame.bizmodel.UserModel;
import com.quarevik.qggame.bizmodel.event.ActionResponse;
import com.quarevik.qggame.bizmodel.model.UserInfo;
import com.quarevik.qggame.utils.Utils;

import app.world.framework.EventBusHelper;
import app.world.framework.FrameworkService;
import qy.world.framework.bizmodel.ResultMessage;
import qy.world.framework.utils.StringUtils2;

public class BindPhoneOneActivity extends SwipeActivity {
    long lastClickTime;
    EditText phoneInput;
    Button nextButton;
    EditText codeInput;
    private View backButton;
    private Button helpButton;
    UserModel userService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone_one);
        // The activity joins QGGame's activity list here and leaves it in onBackPressed.
        QGGame.getInstance().addActivity(this);
        setupTitleBar();
        initViews();
        setListeners();
        userService = FrameworkService.getInstance()
                .getModel(UserModel.class);
        progressDialog = Utils.createLoadingDialog(this);
        setSwipeListener(new BindPhoneOneCallback(this));
    }

    private void initViews() {
        backButton = findViewById(R.id.back);
        phoneInput = (EditText) findViewById(R.id.inputphone);
        nextButton = (Button) findViewById(R.id.nextstep);
        codeInput = (EditText) findViewById(R.id.inputcode);
        helpButton = (Button) findViewById(R.id.helpbutton);
    }

    private void setListeners() {
        backButton.setOnClickListener(new BindPhoneOneBackClick(this));
        nextButton.setOnClickListener(new BindPhoneOneGetCodeClick(this));
        helpButton.setOnClickListener(new BindPhoneOneSubmitClick(this));
    }

    /**
     * Posting a CountdownTask to nextButton's queue makes it run on the main thread after the
     * current work finishes.
     */
    final void onSendCodeDone() {
        nextButton.post(new CountdownTask(this));
    }

    /**
     * Hides the soft keyboard from both inputs, one hideSoftInputFromWindow call per field's
     * window token; nothing happens when the input method manager reports itself inactive.
     */
    final void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(phoneInput.getWindowToken(), 2);
            imm.hideSoftInputFromWindow(codeInput.getWindowToken(), 2);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with unregister in onPause, so responses arriving while the screen is paused are
        // not delivered here.
        EventBusHelper.register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBusHelper.unregister(this);
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(ActionResponse event) {
        String str1 = "0000";
        String s = "";
        if (str1.equals(event.getCode())) {
            Intent localIntent2 = new Intent(this, BindPhoneTwoActivity.class);
            localIntent2
                    .putExtra(
                            "phone",
                            Utils.maskPhoneNumber((s + phoneInput.getText() + "")
                                    .replace(" ", "")));
            startActivity(localIntent2);
            markPhoneBound();
        } else if ("1322".equals(event.getCode())) {
            Utils.showToast(getResources()
                    .getString(R.string.phone_has_bind), Toast.LENGTH_SHORT);
        } else {
            // For any other code, lookupMessage supplies readable text; when it is empty, the raw
            // code fills request_error instead.
            String str2 = ResultMessage.lookupMessage(event.getCode());
            if (StringUtils2.isNotEmpty(str2)) {
                Utils.showToast(
                        String.format(
                                getResources().getString(R.string.request_error),
                                str2), Toast.LENGTH_SHORT);
            } else {
                Utils.showToast(
                        String.format(
                                getResources().getString(R.string.request_error),
                                event.getCode()), Toast.LENGTH_SHORT);
            }
        }
        hideProgress();
    }

    /**
     * Sets bindPhone on the cached UserInfo and stores the same object back; when no UserInfo is
     * cached, null is passed to setUserInfo unchanged.
     */
    private void markPhoneBound() {
        UserInfo localUserInfo = QGGame.getInstance().getUserInfo();
        if (localUserInfo != null) {
            localUserInfo.bindPhone = true;
        }
        QGGame.getInstance().setUserInfo(localUserInfo);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        QGGame.getInstance().removeActivity(this);
    }
}
