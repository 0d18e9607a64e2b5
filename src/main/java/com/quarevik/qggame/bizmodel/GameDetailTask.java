/*
 * Builds the game-detail URL from gameId and a sign computed over the same parameters, then sends
 * it tagged GET_GAME_DETAIL.
 */
package com.quarevik.qggame.bizmodel;

import com.quarevik.qggame.utils.Utils;

import java.util.Map;
import java.util.TreeMap;

class GameDetailTask implements Runnable {

    final GameBizModel gameModel;

    final int gameId;

    GameDetailTask(GameBizModel gameModel, int gameId) {
        this.gameModel = gameModel;
        this.gameId = gameId;
    }

    @Override
    public void run() {
        // A sorted map hands the signer its keys in a fixed order, whatever order they were put
        // in.
        Map<String, String> params = new TreeMap<String, String>(new GameDetailComparator(this));
        StringBuffer url = new StringBuffer("/platform-web/platform/mobile/game/queryById");

        //gameId
        url.append("?gameId=" + gameId);
        params.put("gameId", "" + gameId);

        // Must come last, after every parameter is in the map, or the sign would not cover them.
        url.append("&sign=" + Utils.signParams("SIGN_KEY_PLACEHOLDER", params));

        gameModel.sendGetRequest(GameRequestType.GET_GAME_DETAIL, url.toString(), new Object());
    }

}
