/*
 * Submits the SMS check code for a merchant order to the enter-order endpoint, tagged ENTER_ORDER,
 * through OrderBizModel.sendRequest.
 */
package com.quarevik.qggame.bizmodel;

import java.util.HashMap;
import java.util.Map;

/**
 * 精确计费点输入验证码
 */
class EnterOrderTask implements Runnable {
    final OrderBizModel requester;
    final String checkCode;
    final String merchantNo;

    EnterOrderTask(OrderBizModel requester, String checkCode, String merchantNo) {
        this.requester = requester;
        this.checkCode = checkCode;
        this.merchantNo = merchantNo;
    }

    @Override
    public void run() {
        Map params = new HashMap();
        params.put("checkCode", checkCode);
        params.put("merchantNo", merchantNo);
        // The channleKey key and its fixed value X2 are the same ones ResendOrderTask sends for
        // the same merchant order.
        params.put("channleKey", "X2");
        requester.sendRequest(OrderRequestType.ENTER_ORDER,
                "/platform-web/mobilePay/enterOrder",
                params,
                new Object[]{});
    }
}//end of EnterOrderTask
