/*
 * First recharge step: collects a bank, cardholder name, two card numbers and a phone, then
 * submits a card payment order. Each resume requests a fresh order number, which the CountResponse
 * handler stores in orderId for buildPaymentInfo. SubmitRechargeListener validates the form,
 * completes the PaymentInfo and calls submitXfOrder. The XFOrderResponse handler then saves the
 * entered details as an XFBUser and opens RechargeBankTwoActivity with the order data. The helper
 * listener classes read the package-private fields directly.
 */
package com.quarevik.qggame.activity.recharge;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.quarevik.qggame.bizmodel.event.CountResponse;
import com.quarevik.qggame.bizmodel.event.XFOrderResponse;
import com.quarevik.qggame.bizmodel.model.LoginInfo;
import com.quarevik.qggame.bizmodel.model.PaymentInfo;
import com.quarevik.qggame.bizmodel.model.XFBUser;
import com.quarevik.qggame.bizmodel.model.XFOrderInfo;
import com.quarevik.qggame.utils.Utils;

public class RechargeBankActivity extends SwipeActivity {

    private View backButton, rootView;

    /**
     * Package-private because BankSelectListener clicks toggleButton and ToggleBankPanelListener
     * shows or hides bankPanel.
     */
    View toggleButton, bankPanel;

    private ImageView bankIcon1, bankIcon2, bankIcon3, bankIcon4, bankIcon5, bankIcon6, bankIcon7, bankIcon8, bankIcon9;
    /**
     * Read by SubmitRechargeListener and the XFOrderResponse handler, which strip every space
     * first; hideKeyboard uses their window tokens.
     */
    EditText accountNameInput, cardNumberInput, bankCardInput, phoneInput;
    TextView bankNameText;

    private Button submitButton;
    private TextView orderIdText, coinAmountText, rmbAmountText;//表单

    /**
     * Assigned in onCreate before onResume first calls requestOrderNumber on it;
     * SubmitRechargeListener calls submitXfOrder through it.
     */
    OrderBizModel rechargeService;

    /**
     * Captured once when the activity object is constructed. Its userName goes into PaymentInfo
     * and its token into submitXfOrder, so a null here makes both throw NullPointerException.
     */
    LoginInfo loginInfo = Utils.getLoginInfo();
    /**
     * orderId stays null until a CountResponse with status 0000 and count 0 is handled; money is
     * the launching intent's money extra, kept as text.
     */
    private String orderId, money;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before initViews calls findViewById, and money must be read
        // before initViews writes it into the amount labels.
        setContentView(R.layout.activity_recharge_bank);
        money = getIntent().getStringExtra("money");
        QGGame.getInstance().addActivity(this);

        setupTitleBar();
        initViews();
        initUserInfo();
        bindListeners();


        progressDialog = Utils.createLoadingDialog(this);

        rechargeService = FrameworkService.getInstance().getModel(OrderBizModel.class);


        setSwipeListener(new RechargeActivityCallback(this));
    }


    private void initViews() {
        rootView = findViewById(R.id.linear_root_layout_id);
        backButton = findViewById(R.id.back);

        toggleButton = findViewById(R.id.bank_select_button);
        bankPanel = findViewById(R.id.bank_select_panel);
        bankIcon1 = (ImageView) findViewById(R.id.b_ny);
        bankIcon1.setOnClickListener(new BankSelectListener(this));
        bankIcon2 = (ImageView) findViewById(R.id.b_gs);
        bankIcon2.setOnClickListener(new BankSelectListener(this));
        bankIcon3 = (ImageView) findViewById(R.id.b_js);
        bankIcon3.setOnClickListener(new BankSelectListener(this));
        bankIcon4 = (ImageView) findViewById(R.id.b_jt);
        bankIcon4.setOnClickListener(new BankSelectListener(this));
        bankIcon5 = (ImageView) findViewById(R.id.b_china);
        bankIcon5.setOnClickListener(new BankSelectListener(this));
        bankIcon6 = (ImageView) findViewById(R.id.b_zx);
        bankIcon6.setOnClickListener(new BankSelectListener(this));
        bankIcon7 = (ImageView) findViewById(R.id.b_gd);
        bankIcon7.setOnClickListener(new BankSelectListener(this));
        bankIcon8 = (ImageView) findViewById(R.id.b_pa);
        bankIcon8.setOnClickListener(new BankSelectListener(this));
        bankIcon9 = (ImageView) findViewById(R.id.b_xy);
        bankIcon9.setOnClickListener(new BankSelectListener(this));
        bankNameText = (TextView) findViewById(R.id.bank_name);
        bankNameText.setOnClickListener(new BankSelectListener(this));
        accountNameInput = (EditText) findViewById(R.id.account_user_name);
        cardNumberInput = (EditText) findViewById(R.id.account_card_id);
        bankCardInput = (EditText) findViewById(R.id.account_bank_id);
        phoneInput = (EditText) findViewById(R.id.account_phone);

        rootView.setOnClickListener(new HideKeyboardListener(this));

        orderIdText = (TextView) findViewById(R.id.order_id);
        coinAmountText = (TextView) findViewById(R.id.coin_amount);
        rmbAmountText = (TextView) findViewById(R.id.rmb_amount);

        // A missing money extra concatenates as the text null followed by the suffix. The coin
        // label's text is reused as the goods name and description in buildPaymentInfo.
        coinAmountText.setText(money + "钱柜币");
        rmbAmountText.setText(money + "元（RMB）");

        submitButton = (Button) findViewById(R.id.submit_form_button);
    }


    private void initUserInfo() {
        XFBUser xfbUser = Utils.getXFBUser();
        // Prefills only when a saved XFBUser exists with a non-empty userName; the values are the
        // ones saved by the XFOrderResponse handler on the last accepted submission.
        if (xfbUser == null || !StringUtils2.isNotEmpty(xfbUser.userName)) return;
        bankNameText.setText(xfbUser.bank);
        accountNameInput.setText(xfbUser.userName);
        cardNumberInput.setText(xfbUser.uCardId);
        bankCardInput.setText(xfbUser.bCardId);
        phoneInput.setText(xfbUser.phone);
    }


    private void bindListeners() {
        backButton.setOnClickListener(new BackClickListener(this));
        toggleButton.setOnClickListener(new ToggleBankPanelListener(this));
        submitButton.setOnClickListener(new SubmitRechargeListener(this));
    }


    /**
     * Fills the fixed part of the payment request; SubmitRechargeListener adds the bank code, card
     * fields and phone afterwards. orderId is still null if no CountResponse has been handled.
     */
    final PaymentInfo buildPaymentInfo() {
        PaymentInfo info = new PaymentInfo();

        info.goodsName = coinAmountText.getText() + "";//商品名称
        info.goodsDescription = coinAmountText.getText() + "";//商品描述
        info.payChannel = "X";//支付渠道
        info.orderId = this.orderId;//订单号
        info.userName = loginInfo.userName;//账号
        // Float.parseFloat throws on a null or non-numeric money extra; for money "50", payMoney
        // is 50.0f.
        info.payMoney = Float.parseFloat(money);//支付金额
        info.payType = 0;//支付方式
        info.payChannelType = 2;//支付通道字段
        info.payPTWay = "0";//支付接口
        info.isPC = 1;//是否是PC端
        info.cardType = "0";//卡类型
        info.gameId = "";//游戏ID
        info.gameName = "";//游戏名称
        info.gameBigId = "";//游戏大区ID
        info.gameBigName = "";//游戏大区名称
        info.gameUserId = "";
        info.gameUserName = "";
        info.secondPassword = "";//二级密码

        return info;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the unregister in onPause, so the onEventMainThread handlers are registered
        // only while the activity is resumed.
        EventBusHelper.register(this);

        // A new order number is requested on every resume, including on return from the SMS
        // screen, and the CountResponse handler overwrites orderId with it and closes this dialog.
        if (Utils.checkSdCardAvailable()) {
            rechargeService.requestOrderNumber();
            showProgress();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        hideKeyboard();
        EventBusHelper.unregister(this);
    }

    public void hideKeyboard() {
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Asks the input method to hide for each field's window token; HIDE_NOT_ALWAYS leaves a
        // keyboard that was shown with SHOW_FORCED.
        if (manager.isActive()) {
            manager.hideSoftInputFromWindow(accountNameInput.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            manager.hideSoftInputFromWindow(cardNumberInput.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            manager.hideSoftInputFromWindow(bankCardInput.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            manager.hideSoftInputFromWindow(phoneInput.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    /**
     * 响应处理
     * */
    public void onEventMainThread(CountResponse response) {
        // Only status 0000 together with count 0 stores the returned object as the order number; a
        // 0000 with another count falls through to the lookup toast. Status 1000 shows
        // serverError. Other codes show ResultMessage's text inside request_error, or the raw code
        // when it has none.
        if ("0000".equals(response.getStatusCode()) && response.getCount() == 0) {
            orderId = response.getReturnObj();
            orderIdText.setText(orderId);
        } else if ("1000".equals(response.getStatusCode())) {
            Utils.showToast(getResources().getString(R.string.serverError), Toast.LENGTH_SHORT);
        } else {
            String msg = ResultMessage.lookupMessage(response.getStatusCode());
            if (StringUtils2.isNotEmpty(msg)) {
                Utils.showToast(String.format(getResources().getString(R.string.request_error), msg), Toast.LENGTH_SHORT);
            } else {
                Utils.showToast(String.format(getResources().getString(R.string.request_error), response.getStatusCode()), Toast.LENGTH_SHORT);
            }
        }

        // Runs on every branch, closing the dialog opened in onResume.
        hideProgress();
    }


    /**
     * Handles the reply to submitXfOrder. With status 0000 and a non-null order, the
     * space-stripped form values are saved as the XFBUser that initUserInfo prefills later, and
     * the SMS step starts. With 0000 and a null order, only the dialog closes.
     */
    public void onEventMainThread(XFOrderResponse response) {
        if ("0000".equals(response.getStatusCode())) {
            XFOrderInfo info = response.getOrder();
            if (info != null) {
                XFBUser user = new XFBUser(
                        (this.bankNameText.getText() + "").replace(" ", ""),
                        (this.accountNameInput.getText() + "").replace(" ", ""),
                        (this.cardNumberInput.getText() + "").replace(" ", ""),
                        (this.bankCardInput.getText() + "").replace(" ", ""),
                        (this.phoneInput.getText() + "").replace(" ", ""));

                Utils.saveXFBUser(user);

                Intent intent = new Intent(this, RechargeBankTwoActivity.class);

                intent.putExtra("money", info.amount);
                intent.putExtra("user", user.userName);
                intent.putExtra("bank", user.bank);
                // Passes the last four characters of the bank card number, so 12345678 gives 5678;
                // fewer than four characters makes substring throw. The server's merchantNo, not
                // orderId, becomes the next screen's order id.
                intent.putExtra("bankwh", user.bCardId.substring(user.bCardId.length() - 4));
                intent.putExtra("orderid", info.merchantNo);
                intent.putExtra("phone", user.phone);

                startActivity(intent);
            }
        } else {
            // Error toasts prefer the response's own message, then ResultMessage's text for the
            // code, then the raw code.
            if (StringUtils2.isNotEmpty(response.getMessage())) {
                Utils.showToast(response.getMessage(), Toast.LENGTH_SHORT);
            } else {
                String msg = ResultMessage.lookupMessage(response.getStatusCode());
                if (StringUtils2.isNotEmpty(msg)) {
                    Utils.showToast(String.format(getResources().getString(R.string.request_error), msg), Toast.LENGTH_SHORT);
                } else {
                    Utils.showToast(String.format(getResources().getString(R.string.request_error), response.getStatusCode()), Toast.LENGTH_SHORT);
                }
            }
        }
        hideProgress();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        QGGame.getInstance().finishActivity(this);
    }
}
