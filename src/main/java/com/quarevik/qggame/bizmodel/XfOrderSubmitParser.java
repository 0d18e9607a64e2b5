/*
 * Turns an order-submit reply into an XFOrderResponse, attaching the converted XFOrderInfo only
 * when both codes report success. It takes the same steps as EnterOrderParser but builds the
 * XFOrderInfo types.
 */
package com.quarevik.qggame.bizmodel;

import com.quarevik.qggame.bizmodel.model.XFOrderInfo;
import com.quarevik.qggame.bizmodel.event.XFOrderResponse;
import com.quarevik.qggame.utils.JsonConverter;

import org.json.JSONException;
import org.json.JSONObject;

import qy.world.framework.bizmodel.ResponseParser;
import qy.world.framework.bizmodel.ResultMessage;

class XfOrderSubmitParser implements ResponseParser {

    final OrderBizModel owner;

    XfOrderSubmitParser(OrderBizModel owner) {
        this.owner = owner;
    }

    @Override
    public ResultMessage parse(String statuscode, String info,
                               String message, String returnObj, int responseCode) throws JSONException {

        if ("0000".equals(statuscode)) {
            XFOrderInfo result = JsonConverter.toXFOrderInfo(new JSONObject(
                    returnObj));

            // Status "0000" with resCode "00000" attaches the info. Status "0000" with any other
            // resCode, or any other status, attaches null. On the success path, a body that is not
            // a JSON object throws JSONException.
            if ("00000".equals(result.resCode)) {
                return new XFOrderResponse(statuscode, message, returnObj,
                        responseCode, result);
            } else {
                return new XFOrderResponse(statuscode, message, returnObj,
                        responseCode, null);
            }
        }

        return new XFOrderResponse(statuscode, message, returnObj,
                responseCode, null);
    }

}
