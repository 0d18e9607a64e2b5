/*
 * Sends the bank-binding request tagged BIND_BANK, with userName, token, wxToken and a returnUrl
 * as a parameter map.
 */
package com.quarevik.qggame.bizmodel;

import java.util.HashMap;
import java.util.Map;

class WxBindBankTask implements Runnable {

    final WxBizModel apiClient;

    final String userName;

    final String token;

    final String wxToken;

    final String returnUrl;

    /**
     * The parameter order is userName, token, wxToken, while the other tasks take wxToken first,
     * so callers must match this order.
     */
    WxBindBankTask(WxBizModel apiClient, String userName, String token, String wxToken, String returnUrl) {
        this.apiClient = apiClient;
        this.userName = userName;
        this.token = token;
        this.wxToken = wxToken;
        this.returnUrl = returnUrl;
    }

    @Override
    public void run() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("userName", userName);
        params.put("token", token);
        params.put("wxToken", wxToken);
        params.put("returnUrl", returnUrl);

        apiClient.sendGetRequestWithParams(ApiRequestType.BIND_BANK, "/platform-web/mobile/firstp2p/combindRegist", params);
    }

}
