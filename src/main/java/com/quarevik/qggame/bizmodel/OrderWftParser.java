/*
 * Wraps a GET_ORDER_WFT reply in a CountResponse with the fixed final value 8, where
 * OrderNumberParser passes 0. The body is not parsed and no status is checked.
 */
package com.quarevik.qggame.bizmodel;

import com.quarevik.qggame.bizmodel.event.CountResponse;

import qy.world.framework.bizmodel.ResponseParser;
import qy.world.framework.bizmodel.ResultMessage;

class OrderWftParser implements ResponseParser {

    final OrderBizModel owner;

    OrderWftParser(OrderBizModel owner) {
        this.owner = owner;
    }

    @Override
    public ResultMessage parse(String statuscode, String info,
                               String message, String returnObj, int responseCode) {

        return new CountResponse(statuscode, message, returnObj, responseCode, 8);
    }

}
