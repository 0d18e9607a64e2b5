/*
 * Builds a paged rebate-order query on /platform-web/mobileRebate/getRebateOrders and sends it
 * tagged QUERY_HB, whose FormattedResult reply OrderBizModel hands to QueryHbParser.
 */
package com.quarevik.qggame.bizmodel;

class QueryRebateOrdersTask implements Runnable {

    final OrderBizModel owner;
    final String userName;
    final String token;
    final int start;
    final int pageSize;

    QueryRebateOrdersTask(OrderBizModel owner, String userName, String token, int start, int pageSize) {
        this.owner = owner;
        this.userName = userName;
        this.token = token;
        this.start = start;
        this.pageSize = pageSize;
    }

    @Override
    public void run() {
        StringBuffer buffer = new StringBuffer("/platform-web/mobileRebate/getRebateOrders");
        buffer.append("?userName=" + userName);
        buffer.append("&token=" + token);
        // Only a start of 0 produces the start=0 text QueryHbParser looks for. A start of 10
        // yields start=10 and a non-refresh page.
        buffer.append("&start=" + start);
        buffer.append("&pageSize=" + pageSize);
        owner.sendGetRequest(OrderRequestType.QUERY_HB, buffer.toString(), new Object());
    }
}
