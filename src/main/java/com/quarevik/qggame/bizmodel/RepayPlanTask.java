/*
 * Sends a paged repay-plan query with the credentials, type, count and offset in the URL. It is
 * tagged HK_PLAN_Y when type is 0 and HK_PLAN_N for any other type.
 */
package com.quarevik.qggame.bizmodel;

class RepayPlanTask implements Runnable {

    final WxBizModel apiClient;

    final String userName;

    final String token;

    final String wxToken;

    final int type;

    final int count;

    final int offset;

    RepayPlanTask(WxBizModel apiClient, String wxToken, String userName, String token, int type, int count, int offset) {
        this.apiClient = apiClient;
        this.wxToken = wxToken;
        this.userName = userName;
        this.token = token;
        this.type = type;
        this.count = count;
        this.offset = offset;
    }

    @Override
    public void run() {
        StringBuffer url = new StringBuffer("/platform-web/mobile/firstp2p/common/getRepayPlan");
        url.append("?wxToken=" + wxToken);
        url.append("&userName=" + userName);
        url.append("&token=" + token);
        url.append("&type=" + type);
        url.append("&count=" + count);
        url.append("&offset=" + offset);

        // Only the tag differs between the branches and the URL is the same: type 0 goes out as
        // HK_PLAN_Y, while type 1 or -1 go out as HK_PLAN_N.
        if (type == 0) {
            apiClient.sendGetRequest(ApiRequestType.HK_PLAN_Y, url.toString(), new Object());

        } else {
            apiClient.sendGetRequest(ApiRequestType.HK_PLAN_N, url.toString(), new Object());
        }
    }

}
