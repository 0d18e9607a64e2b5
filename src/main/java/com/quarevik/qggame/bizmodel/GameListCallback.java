/*
 * Parses a name-search result into a GameListResponse. On result code 0000 the JSON array goes
 * through JsonConverter, otherwise the list is null; in both cases hasMore is set from the
 * request's headers.
 */
package com.quarevik.qggame.bizmodel;

import qy.world.framework.bizmodel.ResponseParser;
import qy.world.framework.bizmodel.ResultMessage;
import qy.world.framework.utils.StringUtils2;
import app.world.http.HeaderResult;
import com.quarevik.qggame.bizmodel.event.GameListResponse;
import com.quarevik.qggame.utils.JsonConverter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

class GameListCallback implements ResponseParser {

    final GameBizModel gameModel;

    /**
     * The originating result, kept so parse can read its startRow header.
     */
    final HeaderResult request;

    GameListCallback(GameBizModel gameModel, HeaderResult r) {
        this.gameModel = gameModel;
        request = r;
    }

    @Override
    public ResultMessage parse(String resultCode, String transCode, String message, String returnObj, int statusCode) throws JSONException {

        ResultMessage resultMsg;

        // True only when the startRow header is present and parses to 0: "0" gives true, "20"
        // gives false, and a missing header gives false. A non-numeric value throws
        // NumberFormatException.
        boolean hasMore = (request.headers != null && request.headers.get("startRow") != null && Integer.parseInt(request.headers.get("startRow")) == 0) ? true : false;

        if ("0000".equals(resultCode)) {
            // A blank or literal null body on success yields an empty list, not null.
            List list = new ArrayList();
            if (StringUtils2.isNotEmpty(returnObj) && !"null".equals(returnObj)) {
                JSONArray data = new JSONArray(returnObj);
                list = JsonConverter.toGameInfoList(data);
            }
            resultMsg = new GameListResponse(resultCode, message, returnObj, statusCode, list, hasMore);
        } else {
            resultMsg = new GameListResponse(resultCode, message, returnObj, statusCode, null, hasMore);
        }

        return resultMsg;
    }

}
