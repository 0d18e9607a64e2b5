/*
 * Reports a click on a game download to the statistics service. Each value goes into a sent
 * HashMap and into a sorted TreeMap that is signed, and the signature is then added to the sent
 * map.
 */
package com.quarevik.qggame.bizmodel;

import com.quarevik.qggame.utils.Utils;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

class GameDownloadTask implements Runnable {
    final StatisticsModel statisticsModel;
    final String downloadGameId;

    GameDownloadTask(StatisticsModel statisticsModel, String downloadGameId) {
        this.statisticsModel = statisticsModel;
        this.downloadGameId = downloadGameId;
    }

    @Override
    public void run() {
        Map params = new HashMap();
        Map params2 = new TreeMap(new GameDownloadComparator(this));

        params.put("gameId", "1");
        params2.put("gameId", "1");
        params.put("downloadGameId", downloadGameId);
        params2.put("downloadGameId", downloadGameId);

        // sign is added only after signing, so it is not covered by itself; the TreeMap gives
        // signParams downloadGameId before gameId.
        params.put("sign", Utils.signParams("YOUR_STATISTICS_SIGN_KEY", params2));

        statisticsModel.sendRequest(StatisticsEvent.DOWNLOAD,
                "/ad-collection-platform/platformStatistics/gameDownload",
                params,
                new Object[]{});
    }//end run
}//end of GameDownloadTask
