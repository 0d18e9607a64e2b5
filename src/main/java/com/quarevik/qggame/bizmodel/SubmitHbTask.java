/*
 * Claims a rebate by sending userName, token, orderId, the second password and isAll to
 * /platform-web/mobileRebate/rebateOrders. The request is tagged SUBMIT_HB so the reply reaches
 * SubmitHbParser.
 */
package com.quarevik.qggame.bizmodel;

import java.util.HashMap;
import java.util.Map;

class SubmitHbTask implements Runnable {

    final OrderBizModel owner;
    final String userName;
    final String token;
    final String orderId;
    final String secondPassword;
    final int isAll;

    SubmitHbTask(OrderBizModel owner, String userName, String token, String orderId, String secondPwd, int isAll) {
        this.owner = owner;
        this.userName = userName;
        this.token = token;
        this.orderId = orderId;
        this.secondPassword = secondPwd;
        this.isAll = isAll;
    }

    @Override
    public void run() {
        // 组装参数
        Map<String, String> params = new HashMap<>();
        params.put("userName", userName);
        params.put("token", token);
        params.put("orderId", orderId);
        // The second password is sent under the key secondPsaaworld.
        params.put("secondPsaaworld", secondPassword);
        // isAll is sent as decimal text, so 1 becomes "1".
        params.put("isAll", isAll + "");

        owner.sendGetRequestWithParams(OrderRequestType.SUBMIT_HB, "/platform-web/mobileRebate/rebateOrders", params,
                new Object[0]);
    }
}
