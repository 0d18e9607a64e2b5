/*
 * Request kinds that tasks pass when sending, e.g. TX for a cash-out and HK_PLAN_Y or HK_PLAN_N
 * depending on the repay type.
 */
package com.quarevik.qggame.bizmodel;

/**
 * 接口请求类型
 */
enum ApiRequestType {

    GET_LOGIN_URL,
    GET_REGISTER_URL,
    GET_WX_USERINFO_BY_CODE,
    GET_WX_USERINFO,
    BIND_BANK,
    TX,
    HK_PLAN_Y,
    HK_PLAN_N,
    GET_MONEY_LOG,
    GET_INVESTED_PROJECT,
    GET_INVESTED_DETAIL,
    GET_WX_PROJECT_LIST,
    GET_WX_PROJECT_ITEM,
    GET_WX_COMPACT,
    WX_INVESTED

}
