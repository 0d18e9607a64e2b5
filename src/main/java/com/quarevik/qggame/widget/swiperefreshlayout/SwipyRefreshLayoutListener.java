package com.quarevik.qggame.widget.swiperefreshlayout;

/**
 * Called when the user pulls a SwipyRefreshLayout far enough: TOP to reload, BOTTOM for more.
 */
public interface SwipyRefreshLayoutListener {
    void onRefresh(SwipyRefreshLayoutDirection direction);
}
