/*
 * Sends a paged money-log query tagged GET_MONEY_LOG. The credentials and paging values are
 * appended straight into the URL string instead of going through a parameter map.
 */
package com.quarevik.qggame.bizmodel;

class MoneyLogTask implements Runnable {

    final WxBizModel apiClient;

    final String userName;

    final String token;

    final String wxToken;

    final int count;

    final int offset;

    MoneyLogTask(WxBizModel apiClient, String wxToken, String userName, String token, int count, int offset) {
        this.apiClient = apiClient;
        this.wxToken = wxToken;
        this.userName = userName;
        this.token = token;
        this.count = count;
        this.offset = offset;
    }

    @Override
    public void run() {
        StringBuffer url = new StringBuffer("/platform-web/mobile/firstp2p/common/getMoneyLog");
        // Values are concatenated as they are, so a null field appears as the text null in the
        // URL.
        url.append("?wxToken=" + wxToken);
        url.append("&userName=" + userName);
        url.append("&token=" + token);
        // For example, count 10 and offset 20 append &count=10&offset=20.
        url.append("&count=" + count);
        url.append("&offset=" + offset);

        apiClient.sendGetRequest(ApiRequestType.GET_MONEY_LOG, url.toString(), new Object());
    }

}
