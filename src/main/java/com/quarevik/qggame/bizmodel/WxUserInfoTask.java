/*
 * Sends a user-info query tagged GET_WX_USERINFO with wxToken, userName and token as a parameter
 * map, under the common path, unlike the lookup by code.
 */
package com.quarevik.qggame.bizmodel;

import java.util.HashMap;
import java.util.Map;

class WxUserInfoTask implements Runnable {

    final WxBizModel apiClient;

    final String wxToken;

    final String userName;

    final String token;

    WxUserInfoTask(WxBizModel apiClient, String wxToken, String userName, String token) {
        this.apiClient = apiClient;
        this.wxToken = wxToken;
        this.userName = userName;
        this.token = token;
    }

    @Override
    public void run() {
        // The parameters go in a HashMap, so their order in the final query is left to the client.
        Map<String, String> params = new HashMap<String, String>();
        params.put("wxToken", wxToken);
        params.put("userName", userName);
        params.put("token", token);

        apiClient.sendGetRequestWithParams(ApiRequestType.GET_WX_USERINFO, "/platform-web/mobile/firstp2p/common/getUserInfo", params);
    }

}
