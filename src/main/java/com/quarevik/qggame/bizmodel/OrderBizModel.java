/*
 * Each public method wraps its arguments and this model in a task object and hands it to execute.
 * Requests carry an OrderRequestType tag, as CheckMoneySwitchTask and SubmitHbTask show. Replies
 * come back through the two onEvent overloads, which choose a handler by that tag. Each handler
 * creates a fresh parser bound to this model and passes it, with the reply, to handleResult. The
 * two rebate list parsers also receive the reply itself, because they read paging details from its
 * url. The model keeps no fields, so the tag on a reply is the only link between a request and its
 * parser.
 */
package com.quarevik.qggame.bizmodel;

import com.quarevik.qggame.bizmodel.model.PaymentInfo;

import app.world.framework.EventBusHelper;
import app.world.http.FormattedResult;
import app.world.http.HeaderResult;

/**
 * Starts order, payment and second-password requests as tasks and routes each reply to a parser by
 * the OrderRequestType it carries. HeaderResult and FormattedResult replies arrive through separate
 * onEvent overloads.
 */
public class OrderBizModel extends BaseGameBizModel {

    public void requestOrderNumber() {
        // The reply is parsed by OrderNumberParser, which always passes a fixed 0 to
        // CountResponse.
        execute(new RequestOrderNumberTask(this));
    }

    public void submitXfOrder(PaymentInfo paymentInfo, String ton) {
        // The ton argument is sent unaliased as the _ton parameter, next to the aliased payment
        // fields.
        execute(new SubmitXfOrderTask(this, paymentInfo, ton));
    }

    public void submitPayment(PaymentInfo paymentInfo, String key) {
        // Runs PaySubmitTask; PAY_SUBMIT replies become a RechargeResult without any parsing.
        execute(new PaySubmitTask(this, paymentInfo, key));
    }

    public void queryOrderStatus(String merchantNo) {
        // Runs ResendOrderTask with the merchant number. The detail query below is the one that
        // runs OrderStatusTask.
        execute(new ResendOrderTask(this, merchantNo));
    }

    public void queryOrderList(String loginName, String cardNum) {
        // Argument order flips here: EnterOrderTask receives cardNum before loginName, the reverse
        // of this method's parameters.
        execute(new EnterOrderTask(this, cardNum, loginName));
    }

    public void queryOrderDetail(String merchantNo) {
        execute(new OrderStatusTask(this, merchantNo));
    }

    public void queryUserInfo() {
        // Runs GenerateWftOrderTask and takes no user arguments.
        execute(new GenerateWftOrderTask(this));
    }

    /**
     * 查询用户二级密码
     */
    public void queryOrderTip(String userName, String token) {
        // Runs QuerySecondPwdTask. QUERY_SECOND_PWD replies go to SecondPwdQueryParser, which
        // rewrites the cached user's hasSetSecondPwd flag.
        execute(new QuerySecondPwdTask(this, userName, token));
    }

    /**
     * 设定二级密码
     */
    public void queryGameClassify(String userName, String token, String secondPwd) {
        // The third argument is passed to SetSecondPwdTask as the password to set.
        execute(new SetSecondPwdTask(this, userName, token, secondPwd));
    }

    /**
     * 修改二级密码
     */
    public void modifySecondPassword(String userName, String token, String oldPwd, String newPwd) {
        execute(new ModifySecondPasswordTask(this, userName, token, oldPwd, newPwd));
    }

    /**
     * 查询红包列表
     */
    public void queryRebateOrders(String loginName, String token, int startRow, int pageSize) {
        // startRow becomes the start query value. A value of 0 makes QueryHbParser flag the reply
        // as a refresh.
        execute(new QueryRebateOrdersTask(this, loginName, token, startRow, pageSize));
    }

    /**
     * 查询金额开关
     */
    public void checkMoneySwitch() {
        execute(new CheckMoneySwitchTask(this));
    }

    /**
     * 查询已领取的红包
     */
    public void queryRebateHistory(String loginName, String token, int startRow, int pageSize) {
        // startRow becomes the start query value. A value of 0 makes QueryHbHistoryParser flag the
        // reply as a refresh.
        execute(new QueryRebateHistoryTask(this, loginName, token, startRow, pageSize));
    }

    /**
     * 领红包请求
     */
    public void submitHb(String loginName, String token, String orderId, String secondPwd, int isAll) {
        // isAll is sent as decimal text. SubmitHbParser then writes a numeric reply body into the
        // cached user's redBags.
        execute(new SubmitHbTask(this, loginName, token, orderId, secondPwd, isAll));
    }

    /**
     * 查询红包的领取规则
     */
    public void queryHbPtRate(String loginName, String token) {
        execute(new QueryHbPtRateTask(this, loginName, token));
    }

    private void handleOrderNumber(HeaderResult request) {
        handleResult(request, new OrderNumberParser(this));
    }

    private void handleXfOrderSubmit(HeaderResult request) {
        handleResult(request, new XfOrderSubmitParser(this));
    }

    private void handleReget(HeaderResult request) {
        // REGET_VERCODE replies go to ErrorParser, which only logs them and returns null.
        handleResult(request, new ErrorParser(this));
    }

    private void handleEnterOrder(HeaderResult request) {
        handleResult(request, new EnterOrderParser(this));
    }

    private void handleOrderStatus(HeaderResult request) {
        handleResult(request, new OrderStatusParser(this));
    }

    private void handleOrderWft(HeaderResult request) {
        handleResult(request, new OrderWftParser(this));
    }

    private void handlePaySubmit(HeaderResult request) {
        handleResult(request, new PaySubmitParser(this));
    }

    private void handleSecondPwdQuery(HeaderResult result) {
        handleResult(result, new SecondPwdQueryParser(this));
    }

    private void handleSecondPwdSetting(HeaderResult result) {
        handleResult(result, new SecondPwdSettingParser(this));
    }

    private void handleSecondPwdModify(HeaderResult result) {
        handleResult(result, new SecondPwdModifyParser(this));
    }

    private void handleSubmitHb(HeaderResult result) {
        handleResult(result, new SubmitHbParser(this));
    }

    private void handleHbPtRate(HeaderResult result) {
        handleResult(result, new RateResponseFactory(this));
    }

    private void handleQueryHb(FormattedResult result) {
        // The list parsers take the reply itself so they can find start=0 in its url and detect a
        // first page.
        handleResult(result, new QueryHbParser(this, result));
    }

    private void handleQueryHbHistory(FormattedResult result) {
        handleResult(result, new QueryHbHistoryParser(this, result));
    }

    private void handleShowMoney(FormattedResult result) {
        handleResult(result, new ShowMoneyParser(this));
    }

    /**
     * HeaderResult replies: only the OrderRequestType values listed here are handled; anything else,
     * including the FormattedResult kinds, falls to default and is dropped.
     */
    public void onEvent(HeaderResult result) {
        if (result != null && result.data != null && result.data instanceof OrderRequestType) {
            OrderRequestType type = (OrderRequestType) result.data;
            switch (type) {
                case GET_ORDER_XF:
                    handleOrderNumber(result);
                    break;
                case XF_ORDER_SUBMIT:
                    handleXfOrderSubmit(result);
                    break;
                case REGET_VERCODE:
                    handleReget(result);
                    break;
                case ENTER_ORDER:
                    handleEnterOrder(result);
                    break;
                case GET_ORDER_STATUS:
                    handleOrderStatus(result);
                    break;
                case GET_ORDER_WFT:
                    handleOrderWft(result);
                    break;
                case PAY_SUBMIT:
                    handlePaySubmit(result);
                    break;
                case QUERY_SECOND_PWD:
                    handleSecondPwdQuery(result);
                    break;
                case SETTING_SECOND_PWD:
                    handleSecondPwdSetting(result);
                    break;
                case MODIFY_SECOND_PWD:
                    handleSecondPwdModify(result);
                    break;
                case SUBMIT_HB:
                    handleSubmitHb(result);
                    break;
                case GET_HB_PT_RATE:
                    handleHbPtRate(result);
                    break;
                default:
                    break;
            }
        }
    }

    public void onEvent(FormattedResult result) {
        // Only the three FormattedResult kinds are handled here, and the HeaderResult tags all
        // fall to default. No tag is handled by both overloads.
        if (result != null && result.data != null && result.data instanceof OrderRequestType) {
            OrderRequestType type = (OrderRequestType) result.data;
            switch (type) {
                case QUERY_HB:
                    handleQueryHb(result);
                    break;
                case QUERY_HB_HISTORY:
                    handleQueryHbHistory(result);
                    break;
                case SHOW_MONEY:
                    handleShowMoney(result);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void start() {
        // Registers this model with EventBusHelper; the onEvent overloads are where replies arrive
        // once it is registered.
        EventBusHelper.register(this);
    }
}
