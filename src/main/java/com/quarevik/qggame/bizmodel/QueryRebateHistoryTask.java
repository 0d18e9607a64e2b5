/*
 * Builds a paged rebate-history query on /platform-web/mobileRebate/queryRebates and sends it
 * tagged QUERY_HB_HISTORY for QueryHbHistoryParser.
 */
package com.quarevik.qggame.bizmodel;

class QueryRebateHistoryTask implements Runnable {

    final OrderBizModel owner;
    final String userName;
    final String token;
    final int start;
    final int pageSize;

    QueryRebateHistoryTask(OrderBizModel owner, String userName, String token, int start, int pageSize) {
        this.owner = owner;
        this.userName = userName;
        this.token = token;
        this.start = start;
        this.pageSize = pageSize;
    }

    @Override
    public void run() {
        StringBuffer sb = new StringBuffer("/platform-web/mobileRebate/queryRebates");
        // Values are appended as given. For example, userName a, token t, start 0 and pageSize 20
        // give ?userName=a&token=t&start=0&pageSize=20, and start=0 marks that reply as a refresh.
        sb.append("?userName=" + userName);
        sb.append("&token=" + token);
        sb.append("&start=" + start);
        sb.append("&pageSize=" + pageSize);

        owner.sendGetRequest(OrderRequestType.QUERY_HB_HISTORY, sb.toString(), new Object());
    }
}
