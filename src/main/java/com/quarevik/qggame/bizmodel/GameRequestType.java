package com.quarevik.qggame.bizmodel;

/**
 * Kinds of game request; each constant is described by the comment above it.
 */
enum GameRequestType {

    // 游戏详情
    GET_GAME_DETAIL,
    // 排行榜
    GET_RANK_LIST,
    // 分类查询
    QUERY_BY_CLASSIFY,
    // 名称查询
    QUERY_BY_NAME,
    QUERY_TIP_BY_NAME,
    // 游戏分类
    QUERY_CLASSIFY;

}
