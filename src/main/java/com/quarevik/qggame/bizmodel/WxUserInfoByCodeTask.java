/*
 * Sends a user-info lookup by code tagged GET_WX_USERINFO_BY_CODE, passing code, userName and
 * token as a parameter map through the client.
 */
package com.quarevik.qggame.bizmodel;

import java.util.HashMap;
import java.util.Map;

class WxUserInfoByCodeTask implements Runnable {

    final WxBizModel apiClient;

    final String code;

    final String userName;

    final String token;

    WxUserInfoByCodeTask(WxBizModel apiClient, String code, String userName, String token) {
        this.apiClient = apiClient;
        this.code = code;
        this.userName = userName;
        this.token = token;
    }

    @Override
    public void run() {
        // Unlike WxUserInfoTask, this sends code and no wxToken, and to a path outside common.
        Map<String, String> params = new HashMap<String, String>();
        params.put("code", code);
        params.put("userName", userName);
        params.put("token", token);

        apiClient.sendGetRequestWithParams(ApiRequestType.GET_WX_USERINFO_BY_CODE, "/platform-web/mobile/firstp2p/getUserInfoByCode", params);
    }

}
