/*
 * Handles every swipe, from either direction, with one call to the fragment's requestAllData();
 * the direction argument is not read.
 */
package com.quarevik.qggame.fragment;

import com.quarevik.qggame.widget.swiperefreshlayout.SwipyRefreshLayoutDirection;
import com.quarevik.qggame.widget.swiperefreshlayout.SwipyRefreshLayoutListener;

/**
 * 下拉刷新
 */
class RecommendRefreshListener implements SwipyRefreshLayoutListener {

    final RecommendFragment fragment;

    RecommendRefreshListener(RecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        fragment.requestAllData();
    }
}
