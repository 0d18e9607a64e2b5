/*
 * Maps swipe gestures on a GameClassifyFragment to requests for its category: a top pull reloads
 * from offset 0, and a bottom pull asks for 10 more starting at the number of games already shown;
 * the fragment handles the resulting events.
 */
package com.quarevik.qggame.fragment.game;

import com.quarevik.qggame.widget.swiperefreshlayout.SwipyRefreshLayoutDirection;
import com.quarevik.qggame.widget.swiperefreshlayout.SwipyRefreshLayoutListener;

class GameClassifyRefreshListener implements SwipyRefreshLayoutListener {

    final GameClassifyFragment fragment;

    GameClassifyRefreshListener(GameClassifyFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // Example: with 20 games listed, a bottom pull calls loadGamesByClassify(categoryId, 20,
        // 10).
        if (SwipyRefreshLayoutDirection.TOP == direction) {
            //下拉刷新
            fragment.gameDataService.loadGamesByClassify(fragment.categoryId, 0, 10);
        } else if (SwipyRefreshLayoutDirection.BOTTOM == direction){
            //上拉加载
            fragment.gameDataService.loadGamesByClassify(fragment.categoryId,
                    fragment.adapter.getCount(), 10);
        }
    }
}
