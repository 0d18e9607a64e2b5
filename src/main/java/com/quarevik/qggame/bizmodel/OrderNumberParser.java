/*
 * Wraps a GET_ORDER_XF reply in a CountResponse without inspecting it. The status and raw body
 * pass through unchanged, and the final argument is always 0, whatever the reply says.
 */
package com.quarevik.qggame.bizmodel;

import com.quarevik.qggame.bizmodel.event.CountResponse;

import qy.world.framework.bizmodel.ResponseParser;
import qy.world.framework.bizmodel.ResultMessage;

class OrderNumberParser implements ResponseParser {

    final OrderBizModel owner;

    OrderNumberParser(OrderBizModel owner) {
        this.owner = owner;
    }

    @Override
    public ResultMessage parse(String statuscode, String info,
                               String message, String returnObj, int responseCode) {

        return new CountResponse(statuscode, message, returnObj, responseCode, 0);
    }

}
