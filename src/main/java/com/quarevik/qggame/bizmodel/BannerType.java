/*
 * A single request kind, GET_BANNER, kept in its own request-type enum.
 */
package com.quarevik.qggame.bizmodel;

/**
 * 接口请求类型
 */
enum BannerType {

    GET_BANNER

}
