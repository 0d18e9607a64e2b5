/*
 * Recharge screen. The user picks a preset amount or types a custom one and sees red-packet and
 * platform-coin figures derived from rate tiers. Amount changes come from
 * RechargeRadioCheckedListener and AmountTextWatcher into refreshAmounts, which runs computeAmount
 * once for each figure. Payment is an event chain: a CountResponse carrying an order id triggers
 * submitPayment, and a RechargeResult carrying a token starts the pay plugin. payMoney, payReady
 * and several views are package-visible because the listener classes in this package read or
 * change them.
 */
package com.quarevik.qggame.fragment;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.quarevik.qggame.QGGame;
import com.quarevik.qggame.R;
import com.quarevik.qggame.bizmodel.OrderBizModel;
import com.quarevik.qggame.bizmodel.UserModel;
import com.quarevik.qggame.bizmodel.event.CountResponse;
import com.quarevik.qggame.bizmodel.event.ExchangeResult;
import com.quarevik.qggame.bizmodel.event.RechargeResult;
import com.quarevik.qggame.bizmodel.model.HBAndPTRateInfo;
import com.quarevik.qggame.bizmodel.model.PaymentInfo;
import com.quarevik.qggame.bizmodel.model.UserInfo;
import com.quarevik.qggame.utils.Utils;
import com.quarevik.qggame.widget.MyRadioGroup;
import com.switfpass.pay.MainApplication;
import com.switfpass.pay.activity.PayPlugin;
import com.switfpass.pay.bean.RequestMsg;

import app.world.framework.EventBusHelper;
import app.world.framework.FrameworkService;
import qy.world.framework.bizmodel.ResultMessage;
import qy.world.framework.utils.StringUtils2;
import app.world.logger.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment for payments.
 */
public class RechargeFragment extends Fragment {

    /**
     * Inflated on the first onCreateView and returned again on later calls. It is package-visible
     * so RechargeRadioCheckedListener can look up the checked button in it.
     */
    View rootView;

    /**
     * The root layout; bindListeners makes a tap on it hide the soft keyboard.
     */
    private View keyboardMaskView;

    private View titleBar;

    /**
     * The view with id back; its click listener takes no action.
     */
    private View placeholderView;

    private TextView titleText;

    private TextView firstTipText;

    private TextView secondTipText;

    /**
     * Package-visible so RechargeRadioCheckedListener can reset its text when the custom amount is
     * chosen.
     */
    TextView redPacketText;

    private TextView platAmountText;

    private TextView coinText;

    private Button submitButton;

    /**
     * Custom amount entry. It is disabled until the custom radio button is checked, and
     * AmountTextWatcher caps its value at 50000.
     */
    EditText amountInput;

    View payChannelFirstView;

    View payChannelSecondView;

    MyRadioGroup amountRadioGroup;

    int amountIndex = 0;
    /**
     * Set back to true at every end of the payment chain: timeout or error codes in either
     * response handler, and both pay-result methods.
     */
    boolean payReady = true;
    /**
     * -1 marks no amount; buildPaymentInfo then uses the body text without a number.
     */
    int payMoney = -1;
    TextWatcher amountWatcher = new AmountTextWatcher(this);
    /**
     * Taken from the token_id of a successful RechargeResult and passed to the pay plugin.
     */
    private String tokenId;

    /**
     * Taken from a successful CountResponse; submitPayment sends nothing while it is empty.
     */
    private String orderId;

    OrderBizModel paymentService;

    private UserModel userService;

    /**
     * Read once when the fragment is constructed; the ExchangeResult handler replaces it with a
     * fresh copy.
     */
    private UserInfo userInfo = QGGame.getInstance().getUserInfo();
    private String deviceInfo = "AndroidOS-SystemVersion:" + Build.VERSION.RELEASE;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Views and services are set up only on the first call. Later calls reuse rootView, so
        // listeners are never attached twice to one instance.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_recharge, null);
            titleBar = rootView.findViewById(R.id.main_top);
            keyboardMaskView = rootView.findViewById(R.id.root_layout);
            if (Build.VERSION.SDK_INT >= 19) {
                titleBar.setPadding(0, Utils.dp2px(24), 0,
                        0);
            }
            userService = FrameworkService.getInstance().getModel(UserModel.class);
            paymentService = FrameworkService.getInstance().getModel(OrderBizModel.class);

            // initViews must run before bindListeners, which uses the views it finds.
            initViews();
            bindListeners();
        }

        return rootView;
    }

    private void initViews() {
        payChannelFirstView = rootView.findViewById(R.id.pay_yl_root);
        payChannelSecondView = rootView.findViewById(R.id.pay_wx_root);

        placeholderView = rootView.findViewById(R.id.back);
        titleText = ((TextView) rootView.findViewById(R.id.top_title));

        firstTipText = (TextView) rootView.findViewById(R.id.recharge_explain_two);
        firstTipText.setText(Html.fromHtml(getResources().getString(
                R.string.recharge_explain_two)));

        secondTipText = (TextView) rootView.findViewById(R.id.recharge_explain_three);
        secondTipText.setText(Html.fromHtml(getResources().getString(
                R.string.recharge_explain_three)));

        redPacketText = (TextView) rootView.findViewById(R.id.recharge_hb);
        redPacketText.setText(Html.fromHtml(String.format(
                getResources().getString(R.string.recharge_hb), "0.0元")
        ));

        platAmountText = (TextView) rootView.findViewById(R.id.recharge_pt);
        platAmountText.setText(Html.fromHtml(String.format(
                getResources().getString(R.string.recharge_pt), "0.0元")
        ));

        coinText = (TextView) rootView.findViewById(R.id.qgbye);
        amountInput = (EditText) rootView.findViewById(R.id.qt_edit);
        // Stays disabled until RechargeRadioCheckedListener sees the custom button. The watcher is
        // attached now so later edits refresh the amounts.
        amountInput.setEnabled(false);
        amountInput.addTextChangedListener(amountWatcher);
        submitButton = (Button) rootView.findViewById(R.id.btn_submit);

        amountRadioGroup = (MyRadioGroup) rootView.findViewById(R.id.radio_group);
        amountRadioGroup.setOnCheckedChangeListener(new RechargeRadioCheckedListener(this));

        // With no user info, the coin label keeps its layout text.
        if (userInfo != null) {
            coinText.setText(userInfo.userPlatCoin + "");
        }

        payChannelFirstView.setOnClickListener(
                new RechargeTypeListener(this));
        payChannelSecondView.setOnClickListener(
                new RechargeTypeListener(this));
    }

    /**
     * Shows the red-packet line only for a bonus above zero. Zero hides it, and that includes the
     * case where no tier matches.
     */
    private void setRedPacketVisible(double redMoney) {
        if (redMoney > 0) {
            redPacketText.setVisibility(View.VISIBLE);
        } else {
            redPacketText.setVisibility(View.GONE);
        }
    }

    /**
     * The int is widened to double for the comparison. Example: 100 at a plat rate of 1.0 gives
     * 100.0, which is equal, so the line hides; at 1.1 it gives 110.0 and the line shows.
     */
    private void setPlatVisible(int money, double platMoney) {
        if (money != platMoney) {
            platAmountText.setVisibility(View.VISIBLE);
        } else {
            platAmountText.setVisibility(View.GONE);
        }
    }

    private void bindListeners() {
        placeholderView.setOnClickListener(new RechargeEmptyClickListener(this));
        keyboardMaskView.setOnClickListener(new RechargeHideKeyboardClickListener(this));
        submitButton.setOnClickListener(new RechargeConfirmListener(this));
    }

    /**
     * Combines orderId, payMoney and the login name with fixed channel values. body,
     * goodsDescription and goodsName all end up as the same text, and the game fields are empty
     * strings.
     */
    private PaymentInfo buildPaymentInfo() {
        PaymentInfo info = new PaymentInfo();
        info.payChannel = "S";
        info.orderId = orderId;
        if (Utils.getLoginInfo() != null) {
            info.userName = Utils.getLoginInfo().userName;
        }

        info.payMoney = payMoney;
        info.payType = 0;
        info.payChannelType = 8;
        info.channelSub = "SWP";
        info.isPC = 1;
        info.payPTWay = "0";
        // Example: a payMoney of 30 is formatted into the amount-bearing string, while -1 uses the
        // plain recharge text.
        if (payMoney != -1) {
            info.body = String.format(
                    getResources().getString(R.string.recharge_qgb_money),
                    payMoney);
        } else {
            info.body = getResources().getString(R.string.recharge_qgb);
        }
        info.goodsDescription = info.body;
        info.goodsName = info.goodsDescription;
        info.device_info = deviceInfo;
        info.gameId = "";
        info.gameName = "";
        info.gameBigId = "";
        info.gameBigName = "";
        info.gameUserId = "";
        info.gameUserName = "";
        info.secondPassword = "";
        info.cpOrderId = "";
        info.goodsId = "";
        return info;
    }

    private void submitPayment() {
        // Runs from the CountResponse handler right after it stores the order id. Without an id
        // nothing is sent and payReady is left as it is.
        if (StringUtils2.isNotEmpty(orderId)) {
            PaymentInfo info = buildPaymentInfo();
            paymentService.submitPayment(info, Utils.getLoginInfo().token);
        }
    }

    /**
     * 获取当前按钮对应的金额
     */
    final int getSelectedAmount() {
        // Unknown ids, the custom button and no selection all give 0. For the custom case, callers
        // take the amount from amountInput instead.
        int amount = 0;
        switch (amountRadioGroup.getCheckedRadioButtonId()) {
            case R.id.sy_rb:
                amount = 10;
                break;
            case R.id.ssy_rb:
                amount = 30;
                break;
            case R.id.wsy_rb:
                amount = 50;
                break;
            case R.id.yby_rb:
                amount = 100;
                break;
            case R.id.ybwsy_rb:
                amount = 150;
                break;
            case R.id.lby_rb:
                amount = 200;
                break;
            case R.id.wby_rb:
                amount = 500;
                break;
            case R.id.yqy_rb:
                amount = 1000;
                break;
            case R.id.lqy_rb:
                amount = 2000;
                break;
            case R.id.wqy_rb:
                amount = 5000;
                break;
            default:
                //自定义充值
                break;
        }
        return amount;
    }

    @Override
    public void onResume() {
        // Pairs with the unregister in onPause, so the event handlers below are registered only
        // while the fragment is resumed.
        super.onResume();
        // Register event receivers.
        EventBusHelper.register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregister event receivers.
        EventBusHelper.unregister(this);
    }

    public void hideKeyboard() {
        // Needs an attached activity and a created amountInput, whose window token names the
        // window the keyboard is hidden from.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            // Hide virtual keyboard.
            imm.hideSoftInputFromWindow(amountInput.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 启动支付控件支付
     */

    private void startPayPlugin() {
        // Uses payMoney, orderId and the tokenId left by the last RechargeResult. If parsing
        // failed there, tokenId still holds its earlier value, which may be null.
        RequestMsg msg = new RequestMsg();
        msg.setMoney(payMoney);
        msg.setTokenId(tokenId);
        msg.setOutTradeNo(orderId);
        msg.setTradeType(MainApplication.s);
        PayPlugin.a(getActivity(), msg);
    }

    /**
     * 刷新平台币显示
     */
    public void onEventMainThread(ExchangeResult result) {
        // Replaces the copy read at construction with the current user info before showing the
        // coin balance.
        userInfo = QGGame.getInstance().getUserInfo();
        coinText.setText(userInfo.userPlatCoin + "");
    }

    /**
     * 取得订单号后提交支付
     */
    public void onEventMainThread(CountResponse result) {
        // A 0000 code with a count other than 8 reaches the last branch and is shown as a request
        // error carrying code 0000.
        if ("0000".equals(result.getCode()) &&
                result.getCount() == 8) {
            // Stored before submitPayment, which reads it through buildPaymentInfo.
            orderId = result.getReturnObj();
            submitPayment();
        } else if ("1000".equals(result.getCode())) {
            Utils.showToast(getResources().getString(R.string.user_out_time), Toast.LENGTH_SHORT);
            payReady = true;
        } else {
            // A code with a known message shows that message; otherwise the raw code is formatted
            // in, so an unknown 2001 appears as the request error with 2001.
            String message = ResultMessage.lookupMessage(result.getCode());
            if (StringUtils2.isNotEmpty(message)) {
                Utils.showToast(
                        String.format(getResources().getString(R.string.request_error),
                                message),
                        Toast.LENGTH_SHORT);
            } else {
                Utils.showToast(
                        String.format(getResources().getString(R.string.request_error),
                                result.getCode()),
                        Toast.LENGTH_SHORT);
            }
            payReady = true;
        }
    }

    /**
     * 请求服务器同时返回Token
     */
    public void onEventMainThread(RechargeResult result) {
        if ("0000".equals(result.getCode())) {//成功
            String resultData = result.getReturnObj();
            JSONObject jsonObject;
            String token_id;
            try {
                // A missing or malformed token_id is only logged; the plugin is still started
                // below.
                jsonObject = new JSONObject(resultData);
                token_id = jsonObject.getString("token_id");
                this.tokenId = token_id;
            } catch (JSONException e) {
                Logger.e(RechargeFragment.class,
                        "error onEventMainThread(PaySubmitResult result) e:" + e.getMessage().toString());
            }
            startPayPlugin();
        } else if ("1000".equals(result.getCode())) {
            Utils.showToast(getResources().getString(R.string.user_out_time), Toast.LENGTH_SHORT);
            payReady = true;
        } else {
            String message = ResultMessage.lookupMessage(result.getCode());
            if (StringUtils2.isNotEmpty(message)) {
                Utils.showToast(
                        String.format(getResources().getString(R.string.request_error),
                                message),
                        Toast.LENGTH_SHORT);
            } else {
                Utils.showToast(
                        String.format(getResources().getString(R.string.request_error),
                                result.getCode()),
                        Toast.LENGTH_SHORT);
            }
            payReady = true;
        }
    }

    public void onPaySucceeded() {
        Utils.showToast(getResources().getString(R.string.pay_success),
                Toast.LENGTH_SHORT);
        // Both pay-result methods end the chain by resetting payReady. Success also repeats the
        // login with the stored name and token when login info exists.
        payReady = true;
        if (Utils.getLoginInfo() != null) {
            userService.login(
                    Utils.getLoginInfo().userName,
                    Utils.getLoginInfo().token);
        }
    }

    public void onPayFailed() {
        Utils.showToast(getResources().getString(R.string.msg_recharge_failed),
                Toast.LENGTH_LONG);
        payReady = true;
    }

    /**
     * 计算红包金额或平台币金额
     */
    private double computeAmount(int money, boolean isRedMoney) {
        // The base is money for platform coins and 0 for red packets. Every tier is checked, and
        // each match overwrites the result, so with overlapping tiers the last match in the list
        // wins. A tier covers minMoney inclusive up to maxMoney exclusive, and a maxMoney of -1
        // has no upper bound. Example: tiers [0,100) and [100,-1) with plat rates 1.0 and 1.1,
        // money 150: only the second matches, giving 165.0. A money below every minMoney keeps the
        // base.
        double result = 0;
        if (!isRedMoney) {
            result = money;
        } else {
            result = 0;
        }
        for (HBAndPTRateInfo rateInfo : QGGame.getInstance().getRateInfoList()) {
            if (rateInfo.maxMoney == -1) {
                if (money >= rateInfo.minMoney) {
                    if (isRedMoney) {
                        result = money * rateInfo.redRete;
                    } else {
                        result = money * rateInfo.platRete;
                    }
                }
            } else {
                if (money >= rateInfo.minMoney && money < rateInfo.maxMoney) {
                    if (isRedMoney) {
                        result = money * rateInfo.redRete;
                    } else {
                        result = money * rateInfo.platRete;
                    }
                }
            }
        }
        return result;
    }

    /**
     * 刷新红包金额和平台币金额的显示
     */

    void refreshAmounts(int money) {
        // Shared by the radio listener and AmountTextWatcher; each figure is formatted with
        // Utils.formatDecimal plus the yuan suffix. Example: money 0 gives 0 red and 0 platform,
        // so both lines hide.
        double redMoney = computeAmount(money, true);
        double platMoney = computeAmount(money, false);

        redPacketText.setText(
                Html.fromHtml(
                        String.format(getResources().getString(R.string.recharge_hb),
                                Utils.formatDecimal(redMoney) + "元")));

        platAmountText.setText(
                Html.fromHtml(
                        String.format(getResources().getString(R.string.recharge_pt),
                                Utils.formatDecimal(platMoney) + "元")));

        setRedPacketVisible(redMoney);
        setPlatVisible(money, platMoney);
    }
}
