/*
 * Requests the rebate rules from /platform-web/mobileRebate/getRebateRules with userName and token
 * as parameters. The request is tagged GET_HB_PT_RATE so OrderBizModel passes the HeaderResult
 * reply to RateResponseFactory.
 */
package com.quarevik.qggame.bizmodel;

import java.util.HashMap;
import java.util.Map;

class QueryHbPtRateTask implements Runnable {

    final OrderBizModel owner;
    final String userName;
    final String token;

    QueryHbPtRateTask(OrderBizModel owner, String userName, String token) {
        this.owner = owner;
        this.userName = userName;
        this.token = token;
    }

    @Override
    public void run() {
        // 组装参数
        Map<String, String> params = new HashMap<>();
        params.put("userName", userName);
        params.put("token", token);

        owner.sendGetRequestWithParams(OrderRequestType.GET_HB_PT_RATE, "/platform-web/mobileRebate/getRebateRules",
                params, new Object[0]);
    }
}
