package com.quarevik.qggame.widget.swiperefreshlayout;

/**
 * Which edge a refresh is pulled from. The order matches the srl_direction attribute values
 * (top=0, bottom=1, both=2).
 */
public enum SwipyRefreshLayoutDirection {
    TOP, BOTTOM, BOTH
}
