/*
 * Runnable that sends a cash-out request tagged TX, passing wxToken, userName, token and the
 * amount as a parameter map to the client's parameter-based GET.
 */
package com.quarevik.qggame.bizmodel;

import java.util.HashMap;
import java.util.Map;

class CashOutTask implements Runnable {

    final WxBizModel apiClient;

    final String userName;

    final String token;

    final String wxToken;

    final float money;

    CashOutTask(WxBizModel apiClient, String wxToken, String userName, String token, float money) {
        this.apiClient = apiClient;
        this.wxToken = wxToken;
        this.userName = userName;
        this.token = token;
        this.money = money;
    }

    @Override
    public void run() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("wxToken", wxToken);
        params.put("userName", userName);
        params.put("token", token);
        // The float becomes text through Java's float formatting, so 100 is sent as "100.0" and
        // amounts of 10000000 or more use exponent form such as "1.0E7".
        params.put("money", money + "");
        apiClient.sendGetRequestWithParams(ApiRequestType.TX, "/platform-web/mobile/firstp2p/common/getPayMentCashOut", params);
    }

}
