/*
 * Turns pull gestures on HBHistoryActivity's list into history queries of 10 entries. From the top
 * it asks for offset 0 again. From the bottom it asks from the adapter's current count, e.g. 20
 * items loaded gives offset 20. Other directions send nothing.
 */
package com.quarevik.qggame.activity.hb;

import com.quarevik.qggame.widget.swiperefreshlayout.SwipyRefreshLayoutDirection;
import com.quarevik.qggame.widget.swiperefreshlayout.SwipyRefreshLayoutListener;

class HBHistoryRefreshListener implements SwipyRefreshLayoutListener {

    final HBHistoryActivity activity;

    HBHistoryRefreshListener(HBHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        if (SwipyRefreshLayoutDirection.TOP == direction) {//当前页面刷新
            activity.hbService.queryRebateHistory(activity.userInfo.userName, activity.userInfo.token, 0, 10);
        } else if (SwipyRefreshLayoutDirection.BOTTOM == direction) {//上拉翻页
            activity.hbService.queryRebateHistory(activity.userInfo.userName, activity.userInfo.token,
                    activity.adapter.getCount(), 10);
        }
    }
}
