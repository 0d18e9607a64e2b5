/*
 * Converts a game-list reply into a GameListWithTypeResponse. Besides the list, the response
 * carries whether this was the first page and which classify id it was for; both are recovered
 * from the request url the parser was built with, not from the reply.
 */
package com.quarevik.qggame.bizmodel;

import com.quarevik.qggame.bizmodel.event.GameListWithTypeResponse;
import com.quarevik.qggame.utils.JsonConverter;
import com.quarevik.qggame.utils.UrlUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

import qy.world.framework.bizmodel.ResponseParser;
import qy.world.framework.bizmodel.ResultMessage;
import qy.world.framework.utils.StringUtils2;
import app.world.http.FormattedResult;

/**
 * 游戏列表解析器
 */
class GameListParser implements ResponseParser {

    final GameBizModel owner;
    final FormattedResult request;

    GameListParser(GameBizModel owner, FormattedResult request) {
        this.owner = owner;
        this.request = request;
    }

    @Override
    public ResultMessage parse(String statuscode, String info, String message, String returnObj, int responseCode)
            throws JSONException {

        boolean isRefresh = false;
        // A url containing startRow=0 marks the reply as a refresh. For example,
        // ...?classifyId=3&startRow=0 gives isRefresh true, while startRow=20 gives false.
        if (request.url.contains("startRow=0"))
            isRefresh = true;

        String beforeUrl = request.url;
        Map params = UrlUtils.parseQueryParams(beforeUrl);
        String classfiyId = (String) params.get("classifyId");
        // The request url must carry a numeric classifyId. If it is missing or not numeric,
        // parseInt throws NumberFormatException before the status is checked.
        int gameClassify = Integer.parseInt(classfiyId);

        if ("0000".equals(statuscode)) {
            List gi = new ArrayList<>();
            // An empty body or the literal text null yields an empty list rather than null. A
            // failed status, handled below, yields a null list.
            if (StringUtils2.isNotEmpty(returnObj) && !"null".equals(returnObj)) {
                JSONArray jGames = new JSONArray(returnObj);
                gi = JsonConverter.toGameInfoList(jGames);
            }
            return new GameListWithTypeResponse(statuscode, message, returnObj, responseCode, gi, isRefresh, gameClassify);
        } else {
            return new GameListWithTypeResponse(statuscode, message, returnObj, responseCode, null, isRefresh,
                    gameClassify);
        }
    }

}
