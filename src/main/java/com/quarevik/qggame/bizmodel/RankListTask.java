/*
 * Builds a signed ranking query. Each parameter is appended to the URL and also put into a
 * key-sorted map. The sign computed from that map is appended last, and the request is sent tagged
 * GET_RANK_LIST.
 */
package com.quarevik.qggame.bizmodel;

import com.quarevik.qggame.utils.Utils;

import java.util.Map;
import java.util.TreeMap;

class RankListTask implements Runnable {

    final GameBizModel gameModel;

    final int rankType;

    final int startRow;

    final int pageSize;

    RankListTask(GameBizModel gameModel, int rankType, int startRow, int pageSize) {
        this.gameModel = gameModel;
        this.rankType = rankType;
        this.startRow = startRow;
        this.pageSize = pageSize;
    }

    @Override
    public void run() {
        // Keys sort alphabetically, so the signer sees gameType, pageSize, rankType, startRow
        // whatever order they are added in.
        Map<String, String> params = new TreeMap<String, String>(new RankListComparator(this));
        StringBuffer url = new StringBuffer("/platform-web/platform/mobile/game/queryByRank");

        //gameType
        url.append("?gameType=1");
        // gameType is fixed at 1 for every ranking request.
        params.put("gameType", "1");

        //rankType
        url.append("&rankType=" + rankType);
        params.put("rankType", "" + rankType);

        //startRow
        url.append("&startRow=" + startRow);
        params.put("startRow", "" + startRow);

        //pageSize
        url.append("&pageSize=" + pageSize);
        params.put("pageSize", "" + pageSize);

        // The URL and the map must stay in step: a parameter appended to the URL but not put into
        // the map would not be signed.
        url.append("&sign=" + Utils.signParams("SIGN_KEY_PLACEHOLDER", params));

        gameModel.sendGetRequest(GameRequestType.GET_RANK_LIST, url.toString(), new Object());
    }

}
