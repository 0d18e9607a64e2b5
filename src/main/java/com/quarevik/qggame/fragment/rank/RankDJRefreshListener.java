/*
 * Maps swipe gestures on a RankDJFragment to rank list requests of type 5: a top pull reloads from
 * offset 0, and a bottom pull asks for 10 more starting at the adapter's count, e.g. offset 30
 * when 30 games are listed.
 */
package com.quarevik.qggame.fragment.rank;

import com.quarevik.qggame.widget.swiperefreshlayout.SwipyRefreshLayoutDirection;
import com.quarevik.qggame.widget.swiperefreshlayout.SwipyRefreshLayoutListener;

class RankDJRefreshListener implements SwipyRefreshLayoutListener {

    final RankDJFragment fragment;

    RankDJRefreshListener(RankDJFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        if (SwipyRefreshLayoutDirection.TOP == direction) {
            //下拉刷新
            fragment.gameDataService.loadRankList(5, 0,
                    10);
        } else if (SwipyRefreshLayoutDirection.BOTTOM == direction){
            //上拉加载
            fragment.gameDataService.loadRankList(5,
                    fragment.adapter.getCount(), 10);
        }
    }
}
