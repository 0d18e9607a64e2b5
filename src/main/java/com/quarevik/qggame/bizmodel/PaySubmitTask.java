/*
 * Submits a payment order. It copies the fields of a PaymentInfo into a parameter map, each under
 * the key that ParamMappings.getParamAlias returns for its field name. It then adds the session
 * token and posts the map to the order-submit endpoint, tagged PAY_SUBMIT. Whether PaymentInfo
 * carries a body decides how the amount is written and whether body is sent.
 */
package com.quarevik.qggame.bizmodel;

import qy.world.framework.utils.StringUtils2;
import com.quarevik.qggame.bizmodel.model.PaymentInfo;
import com.quarevik.qggame.utils.ParamMappings;

import java.util.HashMap;
import java.util.Map;

class PaySubmitTask implements Runnable {
    final OrderBizModel requester;
    final PaymentInfo paymentInfo;
    final String token;

    PaySubmitTask(OrderBizModel requester, PaymentInfo paymentInfo, String token) {
        this.requester = requester;
        this.paymentInfo = paymentInfo;
        this.token = token;
    }

    @Override
    public void run() {
        // Numeric fields such as payType, payChannelType, gameId and isPC become strings through +
        // ""; the other fields are put as they are.
        Map params = new HashMap();
        params.put(ParamMappings.getParamAlias("goodsDescription"), paymentInfo.goodsDescription);
        params.put(ParamMappings.getParamAlias("goodsName"), paymentInfo.goodsName);
        params.put(ParamMappings.getParamAlias("payChannel"), paymentInfo.payChannel);
        params.put(ParamMappings.getParamAlias("orderId"), paymentInfo.orderId);
        params.put(ParamMappings.getParamAlias("userName"), paymentInfo.userName);
        params.put(ParamMappings.getParamAlias("channelSub"), paymentInfo.channelSub);
        params.put(ParamMappings.getParamAlias("payType"), paymentInfo.payType + "");
        params.put(ParamMappings.getParamAlias("payChannelType"), paymentInfo.payChannelType + "");
        params.put(ParamMappings.getParamAlias("gameId"), paymentInfo.gameId + "");
        params.put(ParamMappings.getParamAlias("gameName"), paymentInfo.gameName);
        params.put(ParamMappings.getParamAlias("gameBigId"), paymentInfo.gameBigId);
        params.put(ParamMappings.getParamAlias("gameBigName"), paymentInfo.gameBigName);
        params.put(ParamMappings.getParamAlias("gameUserId"), paymentInfo.gameUserId);
        params.put(ParamMappings.getParamAlias("gameUserName"), paymentInfo.gameUserName);
        params.put(ParamMappings.getParamAlias("secondPassword"), paymentInfo.secondPassword);
        params.put(ParamMappings.getParamAlias("payPTWay"), paymentInfo.payPTWay);
        params.put(ParamMappings.getParamAlias("isPC"), paymentInfo.isPC + "");
        params.put(ParamMappings.getParamAlias("cpOrderId"), paymentInfo.cpOrderId);
        params.put(ParamMappings.getParamAlias("goodsId"), paymentInfo.goodsId);
        // The token is sent twice, under token and under _ton, and neither key goes through the
        // alias lookup.
        params.put("token", token);
        params.put("_ton", token);
        // A non-empty body changes payMoney to hundredths: a payMoney of 12.5 is sent as "1250.0"
        // when body is present and as "12.5" when it is not.
        if (StringUtils2.isNotEmpty(paymentInfo.body)) {
            params.put("body", paymentInfo.body);
            params.put(ParamMappings.getParamAlias("payMoney"), (paymentInfo.payMoney * 100.0F) + "");
        } else {
            params.put(ParamMappings.getParamAlias("payMoney"), paymentInfo.payMoney + "");
        }
        // device_info is added only when it is non-empty, so otherwise the key is left out rather
        // than sent blank.
        if (StringUtils2.isNotEmpty(paymentInfo.device_info)) {
            params.put("device_info", paymentInfo.device_info);
        }

        requester.sendRequest(OrderRequestType.PAY_SUBMIT,
                "/platform-web/mobilePay/orderSubmit",
                params,
                new Object[]{});
    }
}//end of PaySubmitTask
