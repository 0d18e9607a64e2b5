/*
 * Asks the order-number endpoint for a new order number, sending only channel S and tagging the
 * request GET_ORDER_WFT for OrderBizModel.
 */
package com.quarevik.qggame.bizmodel;

import java.util.HashMap;
import java.util.Map;

/**
 * 用于生成威富通的订单号
 */
class GenerateWftOrderTask implements Runnable {
    final OrderBizModel requester;

    GenerateWftOrderTask(OrderBizModel requester) {
        this.requester = requester;
    }

    @Override
    public void run() {
        Map params = new HashMap();
        params.put("channel", "S");
        requester.sendRequest(OrderRequestType.GET_ORDER_WFT,
                "/platform-web/mobilePay/generateOrderNumber?callback=",
                params,
                new Object[]{});
    }
}//end of GenerateWftOrderTask
