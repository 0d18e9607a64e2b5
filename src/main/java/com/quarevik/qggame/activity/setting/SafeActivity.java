/*
 * Account-security screen that shows whether phone, email and security question are bound, and
 * routes a tap on each row to its click handler. Bind state comes from QGGame's cached UserInfo.
 * While registered between onResume and onPause, the screen handles BindInfoResult events. On
 * "0000", a BindInfo whose mobile is empty or the text "null" opens BindPhoneOneActivity;
 * otherwise phone_has_bind is shown and the bind state redrawn. Other codes show request_error,
 * and every event hides the progress dialog.
 */
package com.quarevik.qggame.activity.setting;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quarevik.qggame.QGGame;
import com.quarevik.qggame.R;
import com.quarevik.qggame.activity.SwipeActivity;
import com.quarevik.qggame.bizmodel.UserModel;
import com.quarevik.qggame.bizmodel.event.BindInfoResult;
import com.quarevik.qggame.bizmodel.model.BindInfo;
import com.quarevik.qggame.bizmodel.model.LoginInfo;
import com.quarevik.qggame.bizmodel.model.UserInfo;
import com.quarevik.qggame.utils.Utils;

import app.world.framework.EventBusHelper;
import app.world.framework.FrameworkService;
import qy.world.framework.bizmodel.ResultMessage;
import qy.world.framework.utils.StringUtils2;

public class SafeActivity extends SwipeActivity {
    private View backButton;
    UserInfo userInfo;
    LoginInfo loginInfo;
    private View emailItem;
    private View phoneItem;
    private View questionItem;
    UserModel userService;
    private View phoneUnboundView;
    private View phoneBoundView;
    private View emailUnboundView;
    private View emailBoundView;
    private View questionUnboundView;
    private View questionBoundView;

    /**
     * The constructor runs before onCreate, so these values are read before any view exists;
     * refreshBindState reads userInfo again during onCreate.
     */
    public SafeActivity() {
        loginInfo = Utils.getLoginInfo();
        userInfo = QGGame.getInstance().getUserInfo();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_safe);
        QGGame.getInstance().addActivity(this);
        setupTitleBar();
        initViews();
        // refreshBindState must follow initViews because it changes the visibility of views that
        // initViews looks up.
        refreshBindState();
        setListeners();
        userService = FrameworkService.getInstance()
                .getModel(UserModel.class);
        progressDialog = Utils.createLoadingDialog(this);
        setSwipeListener(new SafeCallback(this));
    }

    private void initViews() {
        backButton = findViewById(R.id.back);
        phoneItem = findViewById(R.id.phone_layout);
        emailItem = findViewById(R.id.email_layout);
        questionItem = findViewById(R.id.question_layout);
        phoneBoundView = findViewById(R.id.phone_has_bind);
        phoneUnboundView = findViewById(R.id.phone_not_bind);
        emailBoundView = findViewById(R.id.email_has_bind);
        emailUnboundView = findViewById(R.id.email_not_bind);
        questionBoundView = findViewById(R.id.question_has_bind);
        questionUnboundView = findViewById(R.id.question_not_bind);
    }

    private void setListeners() {
        backButton.setOnClickListener(new SafeBackClick(this));
        phoneItem.setOnClickListener(new SafeBindPhoneClick(this));
        emailItem.setOnClickListener(new SafeBindEmailClick(this));
        questionItem.setOnClickListener(new SafeNavigateClick(this));
    }

    /**
     * Each check only moves a row to its bound state. A false flag or a null UserInfo leaves the
     * layout's initial visibility untouched, so this method never switches a row back to unbound.
     */
    private void refreshBindState() {
        userInfo = QGGame.getInstance().getUserInfo();
        if (userInfo != null) {
            if (userInfo.bindPhone) {
                phoneBoundView.setVisibility(View.VISIBLE);
                phoneUnboundView.setVisibility(View.GONE);
            }
            if (userInfo.bindEmail) {
                emailBoundView.setVisibility(View.VISIBLE);
                emailUnboundView.setVisibility(View.GONE);
            }
            if (userInfo.bindQuestion) {
                questionBoundView.setVisibility(View.VISIBLE);
                questionUnboundView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows a dialog from dialog_imagemessage carrying the tips_unabledbind text, whose helpbutton
     * gets a DialogDismissClick handed this dialog.
     */
    final void showUnbindDialog() {
        View view = LayoutInflater.from(this).inflate(
                R.layout.dialog_imagemessage, null);
        Button button = (Button) view.findViewById(R.id.helpbutton);
        Dialog localDialog = new Dialog(this, R.style.mydialog);
        TextView textView = (TextView) view.findViewById(R.id.tv_message_other);
        textView.setText(getResources().getString(R.string.tips_unabledbind));
        // With cancelable set to false, the back key and outside taps do not close the dialog,
        // leaving its button as the way out.
        localDialog.setCancelable(false);
        localDialog.setContentView(view, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.FILL_PARENT));
        localDialog.show();
        button.setOnClickListener(new DialogDismissClick(this, localDialog));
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
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(BindInfoResult event) {
        String str1 = "0000";
        if (str1.equals(event.getCode())) {
            // initCodeMap is called only for "0000"; if it returns null, nothing is opened or
            // shown apart from hiding the progress dialog.
            BindInfo localBindInfo = event.initCodeMap();
            if (localBindInfo != null) {
                // Both an empty mobile and the literal string "null" count as no phone, so either
                // one opens BindPhoneOneActivity.
                if (!StringUtils2.isNotEmpty(localBindInfo.mobile)
                        || "null".equals(localBindInfo.mobile)) {
                    startActivity(new Intent(this, BindPhoneOneActivity.class));
                } else {
                    Utils.showToast(
                            getResources().getString(R.string.phone_has_bind),
                            Toast.LENGTH_SHORT);
                    // A phone already on the server side redraws the rows from the cached
                    // UserInfo, which can only turn rows to bound.
                    refreshBindState();
                }
            }
        } else {
            // Error codes go into request_error, using lookupMessage's text or, when that is
            // empty, the raw code.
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

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        QGGame.getInstance().removeActivity(this);
    }
}
