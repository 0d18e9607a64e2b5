/*
 * Screen where the user enters a six-digit code to submit a GetHB request for one order or for all
 * of them, with the bound bank details shown beside it. onCreate reads the order id and isall flag
 * from the intent, binds views and listeners, and fetches OrderBizModel. SubmitCodeListener later
 * reads codeInput, orderId, isAll and hbService from this activity to call submitHb. The result
 * comes back as a VoidResponse event, received only between onResume and onPause.
 */
package com.quarevik.qggame.activity.hb;

import android.content.Intent;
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
import com.quarevik.qggame.bizmodel.OrderBizModel;
import com.quarevik.qggame.bizmodel.event.VoidResponse;
import com.quarevik.qggame.bizmodel.model.UserInfo;
import com.quarevik.qggame.utils.Utils;

public class GetHBActivity extends SwipeActivity {

    /**
     * The reference is taken once, when the activity is constructed. showBankInfo checks it for
     * null, but SubmitCodeListener reads its fields directly.
     */
    UserInfo userInfo = QGGame.getInstance().getUserInfo();
    OrderBizModel hbService;

    private View rootView;
    private TextView descriptionView;
    EditText codeInput;
    private TextView forgetPwdView;
    private Button submitButton;

    private TextView bankUserNameView;
    private TextView bankIdCardView;
    private TextView bankNameView;
    private TextView bankCardNumView;

    /**
     * Both come from intent extras; isAll is 0 when the extra is absent, and both go to submitHb
     * unchanged.
     */
    String orderId;
    int isAll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_hb);

        QGGame.getInstance().addActivity(this);

        setupTitleBar();
        readIntent();
        initViews();
        showBankInfo();
        bindListeners();

        // Assigned after the listeners are bound; this works because they read it only on click,
        // after onCreate has returned.
        this.hbService = FrameworkService.getInstance().getModel(OrderBizModel.class);
        progressDialog = Utils.createLoadingDialog(this);
        setSwipeListener(new GetHBListener(this));
    }

    private void readIntent() {
        Intent intent = getIntent();
        this.isAll = intent.getIntExtra("isall", 0);
        this.orderId = intent.getStringExtra("order_id");
    }

    private void initViews() {
        rootView = findViewById(R.id.root_layout);
        descriptionView = (TextView) findViewById(R.id.tv_description);
        descriptionView.setText(Html.fromHtml(getResources().getString(R.string.get_hb_description)));
        codeInput = (EditText) findViewById(R.id.et_code);
        forgetPwdView = (TextView) findViewById(R.id.tv_forget_pwd);
        submitButton = (Button) findViewById(R.id.btn_submit);

        bankUserNameView = (TextView) findViewById(R.id.tv_bank_user_name);
        bankIdCardView = (TextView) findViewById(R.id.tv_bank_idcard);
        bankNameView = (TextView) findViewById(R.id.tv_bank_name);
        bankCardNumView = (TextView) findViewById(R.id.tv_bank_card_num);
    }

    private void showBankInfo() {
        // With no user or no bound bank, the four bank fields keep whatever the layout gives them.
        if (null != userInfo && null != userInfo.bindBankInfo) {
            bankUserNameView.setText(userInfo.bindBankInfo.bankCardUserName);
            bankIdCardView.setText(userInfo.bindBankInfo.bankCardIdCard);
            bankNameView.setText(userInfo.bindBankInfo.bankCardName);
            bankCardNumView.setText(userInfo.bindBankInfo.bankCardNum);
        }
    }

    private void bindListeners() {
        rootView.setOnClickListener(new GetHBBackListener(this));
        forgetPwdView.setOnClickListener(new OpenRetakePwdListener(this));
        submitButton.setOnClickListener(new SubmitCodeListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        EventBusHelper.register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Every pause hides the keyboard and stops event delivery until the next onResume.
        hideKeyboard();
        EventBusHelper.unregister(this);
    }

    public void onEventMainThread(VoidResponse hbInfo) {
        // Code "0000" shows the success toast and closes the top activity, and two other codes
        // each get their own message. Otherwise the server's message is preferred, then
        // ResultMessage's text for the code, then the raw code inside request_error.
        if ("0000".equals(hbInfo.getCode())) {
            Utils.showToast(getResources().getString(R.string.hb_get_success), Toast.LENGTH_SHORT);
            QGGame.getInstance().finishTopActivity();
        } else if ("1418".equals(hbInfo.getCode())) {
            Utils.showToast(getResources().getString(R.string.please_bind_bank), Toast.LENGTH_SHORT);
        } else if ("1413".equals(hbInfo.getCode())) {
            Utils.showToast(getResources().getString(R.string.second_pwd_locked), Toast.LENGTH_SHORT);
        } else if (StringUtils2.isNotEmpty(hbInfo.getMessage())) {
            Utils.showToast(hbInfo.getMessage(), Toast.LENGTH_SHORT);
        } else {
            String message = ResultMessage.lookupMessage(hbInfo.getCode());
            if (StringUtils2.isNotEmpty(message)) {
                Utils.showToast(String.format(getResources().getString(R.string.request_error), message), Toast.LENGTH_SHORT);
            } else {
                Utils.showToast(String.format(getResources().getString(R.string.request_error), hbInfo.getCode()), Toast.LENGTH_SHORT);
            }
        }
        // Runs after every outcome, so the progress shown by SubmitCodeListener is dismissed
        // either way.
        hideProgress();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        QGGame.getInstance().finishActivity(this);
    }

    /**
     * Package-visible so GetHBListener can call it at swipe start; the window token comes from
     * codeInput, the only text field here.
     */
    final void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
        if (inputMethodManager.isActive()) {
            inputMethodManager.hideSoftInputFromWindow(codeInput.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
