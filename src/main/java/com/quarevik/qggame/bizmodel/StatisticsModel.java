/*
 * Sends launch and download statistics as background tasks, and receives their replies over the
 * event bus once start has registered it. Only replies tagged ACTIVE are passed to
 * StatisticsCallback; DOWNLOAD replies reach onEvent and are dropped.
 */
package com.quarevik.qggame.bizmodel;

import app.world.framework.EventBusHelper;
import app.world.http.HeaderResult;

/**
 * 统计
 */
public class StatisticsModel extends BaseGameBizModel {

    /**
     * 启动统计
     */
    public void logActive() {
        runTask(new LogActiveTask(this));
    }

    /**
     * 点击下载游戏统计
     *
     * @param downloadGameId
     */
    public void logDownload(String downloadGameId) {
        runTask(new GameDownloadTask(this, downloadGameId));
    }

    private void postRequest(HeaderResult headerResult) {
        HeaderResult result = headerResult;
        handleResponse(
                result,
                new StatisticsCallback(this));
    }

    public void onEvent(HeaderResult headerResult) {
        // The instanceof check skips replies whose data is null or is not a StatisticsEvent, such
        // as user or order tags.
        if (headerResult != null
                && headerResult.data != null
                && headerResult.data instanceof StatisticsEvent) {

            StatisticsEvent requestType = (StatisticsEvent) headerResult.data;
            switch (requestType) {
                case ACTIVE:
                    postRequest(headerResult);
                    break;
                default:
                    break;
            }//end switch
        }//end if
    }//end onEvent

    @Override
    public void start() {
        // onEvent receives no replies until this registration has run.
        EventBusHelper.register(this);//开始注册
    }

}//end of StatisticsModel
