/*
 * Reduces a SHOW_MONEY reply to one boolean in a FlagResponse: true only when the status is "0000"
 * and the JSON body has switch equal to 1.
 */
package com.quarevik.qggame.bizmodel;

import com.quarevik.qggame.bizmodel.event.FlagResponse;

import org.json.JSONException;
import org.json.JSONObject;

import qy.world.framework.bizmodel.ResponseParser;
import qy.world.framework.bizmodel.ResultMessage;
import qy.world.framework.utils.StringUtils2;

class ShowMoneyParser implements ResponseParser {

    final OrderBizModel owner;

    ShowMoneyParser(OrderBizModel owner) {
        this.owner = owner;
    }

    @Override
    public ResultMessage parse(String statuscode, String info,
                               String message, String returnObj, int responseCode) throws JSONException {

        boolean result = false;
        if ("0000".equals(statuscode)) {
            if (StringUtils2.isNotEmpty(returnObj)) {
                JSONObject json = new JSONObject(returnObj);
                // {"switch":1} gives true, while {"switch":0}, a missing key or a failed status
                // give false. A body that is not a JSON object throws JSONException.
                if (json.has("switch") && json.getInt("switch") == 1) {
                    result = true;
                }
            }
        }

        return new FlagResponse(statuscode, message, returnObj, responseCode, result);
    }
}
