/*
 * Final recharge screen: shows the order id, amount and outcome passed in the launching intent.
 * The result extra chooses between the pay_right icon with pay_success text and the pay_error icon
 * with the result_detail text. ResultConfirmListener uses orderService and loginInfo to log in
 * again before all activities are closed.
 */
package com.quarevik.qggame.activity.recharge;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarevik.qggame.QGGame;
import com.quarevik.qggame.R;
import com.quarevik.qggame.activity.SwipeActivity;
import com.quarevik.qggame.bizmodel.UserModel;
import com.quarevik.qggame.bizmodel.model.LoginInfo;
import com.quarevik.qggame.utils.Utils;

import app.world.framework.FrameworkService;

public class RechargeBankThreeActivity extends SwipeActivity {

    private View backButton;
    private TextView orderIdText, amountText;
    private ImageView resultIcon;
    private TextView resultMessage;
    private Button doneButton;

    /**
     * Package-private so ResultConfirmListener can call login on it.
     */
    UserModel orderService;

    LoginInfo loginInfo = Utils.getLoginInfo();
    private String orderId, money, resultDetail;
    private boolean success;//:从上一个传递过来的值

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_recharge_bank_three);

        QGGame.getInstance().addActivity(this);

        setupTitleBar();
        // initViews must run before showResult, which writes into the views it finds.
        initViews();
        showResult();
        bindListeners();

        orderService = FrameworkService.getInstance().getModel(UserModel.class);

        setSwipeListener(new ResultActivityCallback(this));

    }


    private void initViews() {
        backButton = findViewById(R.id.back);
        orderIdText = (TextView) findViewById(R.id.result_order_id);
        amountText = (TextView) findViewById(R.id.result_amount);
        resultIcon = (ImageView) findViewById(R.id.pay_result_img);
        resultMessage = (TextView) findViewById(R.id.pay_result);
        doneButton = (Button) findViewById(R.id.response_done_button);
    }


    private void showResult() {
        Intent intent = getIntent();

        orderId = intent.getStringExtra("orderid");
        money = intent.getStringExtra("money");
        // A missing result extra defaults to false, taking the failure branch;
        // RechargeBankTwoActivity sets result_detail only when it sends result false.
        success = intent.getBooleanExtra("result", false);
        resultDetail = intent.getStringExtra("result_detail");

        // Each resource string is formatted with the value and then parsed as HTML, so markup in
        // the resource is rendered rather than shown.
        orderIdText.setText(Html.fromHtml(String.format(getResources().getString(R.string.orderid2), orderId)));
        amountText.setText(Html.fromHtml(String.format(getResources().getString(R.string.rechargeamount2), money)));

        if (success) {
            resultIcon.setImageDrawable(getResources().getDrawable(R.mipmap.pay_right));
            resultMessage.setText(getResources().getString(R.string.pay_success));
        } else {
            resultIcon.setImageDrawable(getResources().getDrawable(R.mipmap.pay_error));
            resultMessage.setText(resultDetail);
        }
    }


    private void bindListeners() {
        backButton.setOnClickListener(new ResultBackListener(this));
        doneButton.setOnClickListener(new ResultConfirmListener(this));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        QGGame.getInstance().finishActivity(this);
    }
}
