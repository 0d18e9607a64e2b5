/*
 * Result that pulls a "status" string out of its JSON payload at construction time and exposes it
 * through initCodeMap.
 */
package com.quarevik.qggame.bizmodel.event;

import qy.world.framework.bizmodel.ResultMessage;
import app.world.logger.Logger;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderStatusResult extends ResultMessage {

    private String status;

    public OrderStatusResult(String key, String message, String payload, int responseCode)
    {
        super(key, message, payload, responseCode);
        // If the payload is not valid JSON, the error is logged and status stays null; a payload
        // without a status key also leaves it null.
        try {
            JSONObject obj = new JSONObject(payload);
            if (obj.has("status"))
                status = obj.getString("status");
        } catch (JSONException e) {
            Logger.e(OrderStatusResult.class, "GetOrderStatusResult error:" + e.getMessage().toString());
        }
    }

    public String initCodeMap() {
        return status;
    }
}
