/*
 * Turns a classify-list response into a GameClassifyListResponse: on result code 0000 the returned
 * JSON array is converted by JsonConverter, and on any other code the list is null.
 */
package com.quarevik.qggame.bizmodel;

import qy.world.framework.bizmodel.ResponseParser;
import qy.world.framework.bizmodel.ResultMessage;
import qy.world.framework.utils.StringUtils2;
import com.quarevik.qggame.bizmodel.event.GameClassifyListResponse;
import com.quarevik.qggame.utils.JsonConverter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

class GameClassifyListCallback implements ResponseParser {

    final GameBizModel gameModel;

    GameClassifyListCallback(GameBizModel gameModel) {
        this.gameModel = gameModel;
    }

    @Override
    public ResultMessage parse(String resultCode, String transCode, String message, String returnObj, int statusCode) throws JSONException {

        ResultMessage resultMsg;
        if ("0000".equals(resultCode)) {
            // Starts out empty, so a success with a blank body or the literal text null still
            // yields an empty list and not null, which keeps success apart from failure.
            List list = new ArrayList();

            if (StringUtils2.isNotEmpty(returnObj) && !"null".equals(returnObj)) {
                // A non-empty body that is not a JSON array throws JSONException out of parse.
                JSONArray data = new JSONArray(returnObj);
                list = JsonConverter.toGameClassifyList(data);
            }

            resultMsg = new GameClassifyListResponse(resultCode, message, returnObj, statusCode, list);
        } else {
            resultMsg = new GameClassifyListResponse(resultCode, message, returnObj, statusCode, null);
        }

        return resultMsg;
    }

}
