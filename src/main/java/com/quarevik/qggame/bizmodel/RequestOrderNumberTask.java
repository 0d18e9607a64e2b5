/*
 * Asks /platform-web/mobilePay/generateOrderNumber for an order number, tagged GET_ORDER_XF so the
 * reply reaches OrderNumberParser.
 */
package com.quarevik.qggame.bizmodel;

import java.util.HashMap;
import java.util.Map;

class RequestOrderNumberTask implements Runnable {

    final OrderBizModel owner;

    RequestOrderNumberTask(OrderBizModel owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // The path already ends with an empty callback query value, and channel is passed
        // separately in the params map.
        String apiPath = "/platform-web/mobilePay/generateOrderNumber?callback=";

        // 组装参数
        Map<String, String> params = new HashMap<>();
        params.put("channel", "X");

        owner.sendGetRequestWithParams(OrderRequestType.GET_ORDER_XF, apiPath, params,
                new Object[0]);
    }
}
