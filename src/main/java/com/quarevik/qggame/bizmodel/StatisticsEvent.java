/*
 * Request tags for the two statistics reports, read back by StatisticsModel.onEvent.
 */
package com.quarevik.qggame.bizmodel;

enum StatisticsEvent {
    ACTIVE,//启动游戏统计
    DOWNLOAD//点击下载游戏统计
    ;
}
