/*
 * Parses statistics replies for StatisticsModel: a status of "0" adds a record to AiDataStore.
 * parse returns null in every case, so it produces no result message.
 */
package com.quarevik.qggame.bizmodel;

import qy.world.framework.bizmodel.ResponseParser;
import qy.world.framework.bizmodel.ResultMessage;
import com.quarevik.qggame.utils.AiDataStore;

class StatisticsCallback implements ResponseParser {
    final StatisticsModel statisticsModel;

    StatisticsCallback(StatisticsModel statisticsModel) {
        this.statisticsModel = statisticsModel;
    }

    @Override
    public ResultMessage parse(String status,
                               String message,
                               String content,
                               String key, int rawResponseCode) {
        // Because the constant comes first, a null status counts as not done instead of throwing.
        if ("0".equals(status)) {
            //统计完成
            AiDataStore.addRecord("1");
        }
        return null;
    }//end parse
}//end of StatisticsCallback
