/*
 * Parses a name-tip response into a StringListResponse. On result code 0000 each element of the
 * returned JSON array is cast to String and collected; on any other code the list is null.
 */
package com.quarevik.qggame.bizmodel;

import qy.world.framework.bizmodel.ResponseParser;
import qy.world.framework.bizmodel.ResultMessage;
import qy.world.framework.utils.StringUtils2;
import com.quarevik.qggame.bizmodel.event.StringListResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

class TipListCallback implements ResponseParser {

    final GameBizModel gameModel;

    TipListCallback(GameBizModel gameModel) {
        this.gameModel = gameModel;
    }

    @Override
    public ResultMessage parse(String resultCode, String transCode, String message, String returnObj, int statusCode) throws JSONException {

        ResultMessage resultMsg;

        if ("0000".equals(resultCode)) {
            // A blank or literal null body on success gives an empty list rather than null.
            List<String> list = new ArrayList<String>();

            if (StringUtils2.isNotEmpty(returnObj) && !"null".equals(returnObj)) {
                JSONArray data = new JSONArray(returnObj);
                if (data != null && data.length() > 0) {
                    for (int i = 0; i < data.length(); i++) {
                        // Each element must be a JSON string: a number or an object throws
                        // ClassCastException, and so does a JSON null, which comes back as
                        // JSONObject.NULL.
                        String str = (String) data.get(i);
                        list.add(str);
                    }
                }
            }

            resultMsg = new StringListResponse(resultCode, message, returnObj, statusCode, list);
        } else {
            resultMsg = new StringListResponse(resultCode, message, returnObj, statusCode, null);
        }

        return resultMsg;
    }

}
