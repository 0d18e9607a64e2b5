/*
 * Asks whether a user has set a second password by sending the user name and token to the query
 * endpoint, tagged QUERY_SECOND_PWD for OrderBizModel.
 */
package com.quarevik.qggame.bizmodel;

import java.util.HashMap;
import java.util.Map;

class QuerySecondPwdTask implements Runnable {
    final OrderBizModel requester;
    final String userName;
    final String token;

    QuerySecondPwdTask(OrderBizModel requester, String userName, String token) {
        this.requester = requester;
        this.userName = userName;
        this.token = token;
    }

    @Override
    public void run() {
        Map params = new HashMap();
        params.put("userName", userName);
        params.put("token", token);

        requester.sendRequest(OrderRequestType.QUERY_SECOND_PWD,
                "/platform-web/mobileUserCenter/querySecondPassWordSetOrNot",
                params,
                new Object[]{});
    }
}//end of QuerySecondPwdTask
