/*
 * Wraps a GET_ORDER_STATUS reply in an OrderStatusResult, passing status, message, raw body and
 * response code through untouched. The info argument is dropped and no status is checked.
 */
package com.quarevik.qggame.bizmodel;

import com.quarevik.qggame.bizmodel.event.OrderStatusResult;

import qy.world.framework.bizmodel.ResponseParser;
import qy.world.framework.bizmodel.ResultMessage;

class OrderStatusParser implements ResponseParser {

    final OrderBizModel owner;

    OrderStatusParser(OrderBizModel owner) {
        this.owner = owner;
    }

    @Override
    public ResultMessage parse(String statuscode, String info,
                               String message, String returnObj, int responseCode) {
        return new OrderStatusResult(statuscode, message, returnObj,
                responseCode);
    }

}
