/*
 * SMS verification step of a bank recharge. It shows the order details passed by
 * RechargeBankActivity. SendCodeListener sends queryOrderStatus and starts a countdown from 60 on
 * the send button; SmsConfirmListener sends the six-digit code with queryOrderList. An
 * XFEnterOrderResponse with status 0000 and an order leads to queryOrderDetail. The
 * OrderStatusResult handler retries every two seconds through PollOrderRunnable while the order
 * code is 3, and otherwise opens RechargeBankThreeActivity with the outcome.
 */
package com.quarevik.qggame.activity.recharge;

import android.content.Context;
import android.content.Intent;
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
import com.quarevik.qggame.activity.SwipeActivity;
import com.quarevik.qggame.bizmodel.OrderBizModel;
import com.quarevik.qggame.bizmodel.event.XFEnterOrderResponse;
import com.quarevik.qggame.bizmodel.event.OrderStatusResult;
import com.quarevik.qggame.utils.ParamMappings;
import com.quarevik.qggame.utils.Utils;

public class RechargeBankTwoActivity extends SwipeActivity {

    private View backButton;
    private TextView  amountText, payerNameText, orderIdText, bankNameText, bankTailText, phoneText;//表单
    /**
     * Package-private so the listener and countdown classes can read the code and drive the
     * button's text and clickability.
     */
    EditText smsCodeInput;
    Button sendCodeButton;
    private Button confirmButton;



    private String money, userName, bankName, bankTail, phone;

    /**
     * Holds the orderid extra, which RechargeBankActivity fills from the server's merchantNo;
     * every order request from this screen sends it.
     */
    String orderId;


    OrderBizModel rechargeService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_bank_two);
        QGGame.getInstance().addActivity(this);
        setupTitleBar();
        initViews();
        fillFromIntent();
        bindListeners();

        // Created before any handler or SmsConfirmListener can call showProgress or hideProgress.
        progressDialog = Utils.createLoadingDialog(this);

        rechargeService = FrameworkService.getInstance().getModel(OrderBizModel.class);


        setSwipeListener(new SmsActivityCallback(this));
    }


    private void fillFromIntent() {
        Intent intent = getIntent();

        money = intent.getStringExtra("money");
        userName = intent.getStringExtra("user");
        orderId = intent.getStringExtra("orderid");
        bankName = intent.getStringExtra("bank");
        bankTail = intent.getStringExtra("bankwh");
        phone = intent.getStringExtra("phone");

        amountText.setText(money);
        payerNameText.setText(userName);
        orderIdText.setText(orderId);
        bankNameText.setText(bankName);
        // bankwh carries the last four card characters chosen in RechargeBankActivity.
        bankTailText.setText("(尾号" + bankTail + ")");
        phoneText.setText(phone);
    }


    private void initViews() {
        backButton = findViewById(R.id.back);
        amountText = (TextView) findViewById(R.id.money);
        payerNameText = (TextView) findViewById(R.id.payer_name);
        orderIdText = (TextView) findViewById(R.id.order_id);
        bankNameText = (TextView) findViewById(R.id.sms_bank_name);
        bankTailText = (TextView) findViewById(R.id.bank_wh);
        phoneText = (TextView) findViewById(R.id.bank_phone_number);
        smsCodeInput = (EditText) findViewById(R.id.sms_code);
        sendCodeButton = (Button) findViewById(R.id.send_code_button);
        confirmButton = (Button) findViewById(R.id.submit_sms_button);
    }


    private void bindListeners() {
        backButton.setOnClickListener(new SmsBackListener(this));
        sendCodeButton.setOnClickListener(new SendCodeListener(this));
        confirmButton.setOnClickListener(new SmsConfirmListener(this));
    }


    final void startCountdown() {
        // Posting on the button runs SendCodeCountdown on the main thread, where it reads and
        // rewrites the button text.
        sendCodeButton.post(new SendCodeCountdown(this));
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPause, so the handlers below are registered only while this screen is
        // resumed.
        EventBusHelper.register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBusHelper.unregister(this);
        hideKeyboard();
    }


    public void onEventMainThread(XFEnterOrderResponse response) {
        // Status 0000 with an order triggers queryOrderDetail and leaves the progress dialog up; a
        // null order does nothing. This handler hides the dialog only on errors, and the
        // OrderStatusResult handler is the other place that hides it.
        if ("0000".equals(response.getStatusCode())) {
            if (response.getEnterOrder() != null) {
                rechargeService.queryOrderDetail(orderId);
            }
        } else {
            String msg = ResultMessage.lookupMessage(response.getStatusCode());
            if (StringUtils2.isNotEmpty(msg)) {
                Utils.showToast(String.format(getResources().getString(R.string.request_error), msg), Toast.LENGTH_SHORT);
            } else {
                Utils.showToast(String.format(getResources().getString(R.string.request_error), response.getStatusCode()), Toast.LENGTH_SHORT);
            }

            hideProgress();
        }
    }

    /**
     * 订单详情
     */
    public void onEventMainThread(OrderStatusResult result) {
        if ("0000".equals(result.getStatusCode())) {
            String code =  result.initCodeMap();
            // Code 3 schedules PollOrderRunnable 2000 ms later on the button's handler to query
            // the same order again; any other code stops the retries and opens the result screen.
            if (code.equals("3")) {
                sendCodeButton.postDelayed(new PollOrderRunnable(this), 2000);
            } else {
                Intent intent = new Intent(this, RechargeBankThreeActivity.class);
                intent.putExtra("orderid", orderId);
                intent.putExtra("money", money);

                // Code 1 sends result true; any other code sends false, with ParamMappings'
                // message for that code as result_detail.
                if (result.initCodeMap().equals("1")) {
                    intent.putExtra("result", true);
                } else {
                    intent.putExtra("result", false);
                    intent.putExtra("result_detail", ParamMappings.getStatusMessage(code));
                }

                startActivity(intent);
            }
        } else {
            String msg = ResultMessage.lookupMessage(result.getStatusCode());
            if (StringUtils2.isNotEmpty(msg)) {
                Utils.showToast(String.format(getResources().getString(R.string.request_error), msg), Toast.LENGTH_SHORT);
            } else {
                Utils.showToast(String.format(getResources().getString(R.string.request_error), result.getStatusCode()), Toast.LENGTH_SHORT);
            }
        }
        // Runs on every branch, including when another poll has just been scheduled for code 3.
        hideProgress();
    }


    public void hideKeyboard() {
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager.isActive()) {
            // smsCodeInput is the only input field this screen finds, so its window token is the
            // one used.
            manager.hideSoftInputFromWindow(smsCodeInput.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        QGGame.getInstance().finishActivity(this);
    }
}
