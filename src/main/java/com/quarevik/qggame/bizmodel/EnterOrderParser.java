/*
 * Turns an order-entry reply into an XFEnterOrderResponse. The converted XFEnterOrderInfo is
 * attached only when both the outer status and the inner result code report success; every other
 * path attaches null.
 */
package com.quarevik.qggame.bizmodel;

import com.quarevik.qggame.bizmodel.model.XFEnterOrderInfo;
import com.quarevik.qggame.bizmodel.event.XFEnterOrderResponse;
import com.quarevik.qggame.utils.JsonConverter;

import org.json.JSONException;
import org.json.JSONObject;

import qy.world.framework.bizmodel.ResponseParser;
import qy.world.framework.bizmodel.ResultMessage;

class EnterOrderParser implements ResponseParser {

    final OrderBizModel owner;

    EnterOrderParser(OrderBizModel owner) {
        this.owner = owner;
    }

    @Override
    public ResultMessage parse(String statuscode, String info,
                               String message, String returnObj, int responseCode) throws JSONException {

        // There are two distinct success codes: statuscode must be "0000" (four zeros) and the
        // body's resCode must be "00000" (five zeros). For example, statuscode "0000" with resCode
        // "10001" still yields a null payload. A body that is not a JSON object throws
        // JSONException.
        if ("0000".equals(statuscode)) {
            XFEnterOrderInfo result = JsonConverter
                    .toXFEnterOrderInfo(new JSONObject(returnObj));

            if ("00000".equals(result.resCode)) {
                return new XFEnterOrderResponse(statuscode, message,
                        returnObj, responseCode, result);
            } else {
                return new XFEnterOrderResponse(statuscode, message,
                        returnObj, responseCode, null);
            }
        }

        return new XFEnterOrderResponse(statuscode, message, returnObj,
                responseCode, null);
    }
}
