/*
 * Settings screen that wires its secure, second-password and version rows to click handlers. It
 * shows a pair of version labels and a second-password label, filled from QGGame's cached state
 * during onCreate. While registered between onResume and onPause, it handles CheckVersionResponse
 * events. A "0000" response with needUpdate equal to 1 shows the update dialog and records a new
 * version; any other "0000" response shows the server message and clears that flag; both redraw
 * the version labels. Other codes show request_error, and every event hides the progress dialog.
 */
package com.quarevik.qggame.activity.setting;

import android.app.Dialog;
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
import com.quarevik.qggame.bizmodel.VersionChecker;
import com.quarevik.qggame.bizmodel.event.CheckVersionResponse;
import com.quarevik.qggame.bizmodel.model.UserInfo;
import com.quarevik.qggame.utils.Utils;

import app.world.framework.EventBusHelper;
import app.world.framework.FrameworkService;
import qy.world.framework.bizmodel.ResultMessage;
import qy.world.framework.utils.StringUtils2;

public class SettingActivity extends SwipeActivity {
    private View backButton;
    private View logoutItem;
    VersionChecker userService;
    private TextView loginStateOn;
    private TextView loginStateOff;
    private TextView secondPwdState;
    private View updateItem;
    private View passwordItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        QGGame.getInstance().addActivity(this);
        setupTitleBar();
        initViews();
        // Both refresh calls come after initViews because they write into the views it finds.
        refreshLoginState();
        refreshSecondPwdState();
        setListeners();
        userService = FrameworkService.getInstance()
                .getModel(VersionChecker.class);
        progressDialog = Utils.createLoadingDialog(this);
        setSwipeListener(new SettingCallback(this));
    }

    private void initViews() {
        backButton = findViewById(R.id.back);
        passwordItem = findViewById(R.id.secure_layout);
        logoutItem = findViewById(R.id.second_pwd_layout);
        secondPwdState = (TextView) findViewById(R.id.second_pwd_txt);
        updateItem = findViewById(R.id.version_layout);
        loginStateOn = (TextView) findViewById(R.id.has_new_version);
        loginStateOff = (TextView) findViewById(R.id.not_new_version);
    }

    /**
     * Shows safeactivity_tv9 when the cached UserInfo has hasSetSecondPwd and safeactivity_tv8
     * when it does not. When no UserInfo is cached, the label stays as laid out.
     */
    private void refreshSecondPwdState() {
        UserInfo localUserInfo = QGGame.getInstance().getUserInfo();
        if (localUserInfo != null) {
            if (localUserInfo.hasSetSecondPwd) {
                secondPwdState.setText(getResources().getString(
                        R.string.safeactivity_tv9));
            } else {
                secondPwdState.setText(getResources().getString(
                        R.string.safeactivity_tv8));
            }
        }
    }

    /**
     * loginStateOn and loginStateOff hold the has_new_version and not_new_version views;
     * QGGame.hasNewVersion() picks which one of them is visible and hides the other.
     */
    private void refreshLoginState() {
        if (QGGame.getInstance().hasNewVersion()) {
            loginStateOn.setVisibility(View.VISIBLE);
            loginStateOff.setVisibility(View.GONE);
        } else {
            loginStateOn.setVisibility(View.GONE);
            loginStateOff.setVisibility(View.VISIBLE);
        }
    }

    private void setListeners() {
        backButton.setOnClickListener(new SettingBackClick(this));
        passwordItem.setOnClickListener(new OpenSafeClick(this));
        logoutItem.setOnClickListener(new OpenSecondPwdClick(this));
        // The version_layout row is wired to SettingLogoutClick, and the second_pwd_layout row,
        // held in logoutItem, to OpenSecondPwdClick.
        updateItem.setOnClickListener(new SettingLogoutClick(this));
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
    public void onEventMainThread(CheckVersionResponse event) {
        String str1 = "0000";
        if (str1.equals(event.getCode())) {
            // A null version info counts as no update, so the server message is shown and the
            // new-version flag is cleared.
            if ((event.getVersionInfo() != null) // 检查版本
                    && (event.getVersionInfo().needUpdate == 1)) {
                showUpdateDialog();
                // The flag is stored in QGGame before refreshLoginState runs below, so the labels
                // reflect this response.
                QGGame.getInstance().setHasNewVersion(true);
            } else {
                Utils.showToast(event.getMessage(), Toast.LENGTH_SHORT);
                QGGame.getInstance().setHasNewVersion(false);
            }
            refreshLoginState();
        } else {
            // When lookupMessage gives empty text, the raw code fills request_error instead.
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
     * Builds a non-cancellable dialog from dialog_update with the has_new_version text. Its
     * helpbutton gets a DownloadUpdateClick and its exitbutton a DialogCancelClick, each handed
     * this dialog so it can be closed from there.
     */
    private void showUpdateDialog() {
        View view = LayoutInflater.from(this).inflate(
                R.layout.dialog_update, null);
        Button confirmButton = (Button) view.findViewById(R.id.helpbutton);
        Button cancelButton = (Button) view.findViewById(R.id.exitbutton);
        TextView textView = (TextView) view.findViewById(R.id.tv_message_other);
        Dialog localDialog = new Dialog(this, R.style.mydialog);
        textView.setText(getResources().getString(R.string.has_new_version));
        localDialog.setCancelable(false);
        localDialog.setContentView(view, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.FILL_PARENT));
        localDialog.show();
        confirmButton.setOnClickListener(new DownloadUpdateClick(this, localDialog));
        cancelButton.setOnClickListener(new DialogCancelClick(this, localDialog));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Removal from QGGame's activity list pairs with addActivity in onCreate and happens after
        // the superclass handles the back press.
        QGGame.getInstance().removeActivity(this);
    }
}
