/*
 * Turns pull gestures on MyHBActivity's list into order queries of 10 entries. The top reloads
 * from offset 0. The bottom continues from the adapter's current count, e.g. 10 items loaded gives
 * offset 10. Any other direction sends nothing.
 */
package com.quarevik.qggame.activity.hb;

import com.quarevik.qggame.widget.swiperefreshlayout.SwipyRefreshLayoutDirection;
import com.quarevik.qggame.widget.swiperefreshlayout.SwipyRefreshLayoutListener;

class MyHBRefreshListener implements SwipyRefreshLayoutListener {

    final MyHBActivity activity;

    MyHBRefreshListener(MyHBActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        if (SwipyRefreshLayoutDirection.TOP == direction) {//当前页面刷新
            activity.hbService.queryRebateOrders(activity.userInfo.userName, activity.userInfo.token, 0, 10);
        } else if (SwipyRefreshLayoutDirection.BOTTOM == direction) {//上拉翻页
            activity.hbService.queryRebateOrders(activity.userInfo.userName, activity.userInfo.token,
                    activity.adapter.getCount(), 10);
        }
    }
}
