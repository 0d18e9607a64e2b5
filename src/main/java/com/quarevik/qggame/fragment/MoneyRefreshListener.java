/*
 * Feeds the money fragment's swipe layout into accountBiz. A top swipe calls
 * requestProjectList(10, 0, 0), while a bottom swipe passes the adapter's current count as the
 * second argument instead of 0.
 */
package com.quarevik.qggame.fragment;

import com.quarevik.qggame.widget.swiperefreshlayout.SwipyRefreshLayoutDirection;
import com.quarevik.qggame.widget.swiperefreshlayout.SwipyRefreshLayoutListener;

/**
 * 下拉刷新、上拉加载更多listener
 */
class MoneyRefreshListener implements SwipyRefreshLayoutListener {

    final MoneyFragment fragment;

    MoneyRefreshListener(MoneyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        if (SwipyRefreshLayoutDirection.TOP == direction) {
            fragment.accountBiz.requestProjectList(10, 0, 0);
        } else if (SwipyRefreshLayoutDirection.BOTTOM == direction) {
            // With 20 rows shown, this calls requestProjectList(10, 20, 0).
            fragment.accountBiz.requestProjectList(10, fragment.projectAdapter.getCount(), 0);
        }
    }
}
