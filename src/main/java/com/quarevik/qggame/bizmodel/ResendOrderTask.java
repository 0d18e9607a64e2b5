/*
 * Asks the server to resend the SMS verification code for a merchant order, tagged REGET_VERCODE;
 * it sends the same fixed channleKey X2 as EnterOrderTask, which submits the code.
 */
package com.quarevik.qggame.bizmodel;

import java.util.HashMap;
import java.util.Map;

/**
 * 重新获取验证码
 */
class ResendOrderTask implements Runnable {
    final OrderBizModel requester;
    final String merchantNo;

    ResendOrderTask(OrderBizModel requester, String merchantNo) {
        this.requester = requester;
        this.merchantNo = merchantNo;
    }

    @Override
    public void run() {
        Map params = new HashMap();
        params.put("merchantNo", merchantNo);
        params.put("channleKey", "X2");

        requester.sendRequest(OrderRequestType.REGET_VERCODE,
                "/platform-web/mobilePay/resendOrder",
                params,
                new Object[]{});
    }
}//end of ResendOrderTask
