/*
 * Sets a user's second password by sending the user name, token and new password to the set
 * endpoint, tagged SETTING_SECOND_PWD for OrderBizModel; QuerySecondPwdTask asks whether one is
 * already set.
 */
package com.quarevik.qggame.bizmodel;

import java.util.HashMap;
import java.util.Map;

class SetSecondPwdTask implements Runnable {
    final OrderBizModel requester;
    final String userName;
    final String token;
    final String newPassword;

    SetSecondPwdTask(OrderBizModel requester, String userName, String token, String newPassword) {
        this.requester = requester;
        this.userName = userName;
        this.token = token;
        this.newPassword = newPassword;
    }

    @Override
    public void run() {
        Map params = new HashMap();
        params.put("userName", userName);
        params.put("token", token);
        params.put("newPassword", newPassword);

        requester.sendRequest(OrderRequestType.SETTING_SECOND_PWD,
                "/platform-web/mobileUserCenter/setSecondPassWord",
                params,
                new Object[]{});
    }
}//end of SetSecondPwdTask
