/*
 * Looks up the payment status of one order number through the order-status endpoint, tagging the
 * request GET_ORDER_STATUS for OrderBizModel; orderNum is its only parameter.
 */
package com.quarevik.qggame.bizmodel;

import java.util.HashMap;
import java.util.Map;

/**
 * 查询订单的支付状态
 */
class OrderStatusTask implements Runnable {
    final OrderBizModel requester;
    final String orderNum;

    OrderStatusTask(OrderBizModel requester, String orderNum) {
        this.requester = requester;
        this.orderNum = orderNum;
    }

    @Override
    public void run() {
        Map params = new HashMap();
        params.put("orderNum", orderNum);

        requester.sendRequest(OrderRequestType.GET_ORDER_STATUS,
                "/platform-web/order/getOrderStatus",
                params,
                new Object[]{});
    }
}//end of OrderStatusTask
