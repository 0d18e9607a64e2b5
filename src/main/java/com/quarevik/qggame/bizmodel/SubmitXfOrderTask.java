/*
 * Collects the fields of a PaymentInfo into request parameters and submits them to
 * /platform-web/mobilePay/xfengOrderSubmit tagged XF_ORDER_SUBMIT, so OrderBizModel passes the
 * reply to XfOrderSubmitParser. The payment object is only read when run executes, so the request
 * carries whatever values it holds at that moment.
 */
package com.quarevik.qggame.bizmodel;

import com.quarevik.qggame.bizmodel.model.PaymentInfo;
import com.quarevik.qggame.utils.ParamUtils;

import java.util.HashMap;
import java.util.Map;

class SubmitXfOrderTask implements Runnable {

    final OrderBizModel owner;
    final PaymentInfo payment;
    final String ton;

    SubmitXfOrderTask(OrderBizModel owner, PaymentInfo payment,
                      String ton) {
        this.owner = owner;
        this.payment = payment;
        this.ton = ton;
    }

    @Override
    public void run() {

        // 组装参数
        Map<String, String> params = new HashMap<>();
        // Each key goes through ParamUtils.getParamAlias, so the name sent is whatever alias it
        // returns for the given field name.
        params.put(ParamUtils.getParamAlias("goodsDescription"), payment.goodsDescription);
        params.put(ParamUtils.getParamAlias("goodsName"), payment.goodsName);
        params.put(ParamUtils.getParamAlias("payChannel"), payment.payChannel);
        params.put(ParamUtils.getParamAlias("orderId"), payment.orderId);
        params.put(ParamUtils.getParamAlias("userName"), payment.userName);
        // Numeric fields become text by string concatenation, following Java's conversion for the
        // field's type. A null String field becomes a null map value, which HashMap allows.
        params.put(ParamUtils.getParamAlias("payMoney"), payment.payMoney + "");
        params.put(ParamUtils.getParamAlias("channelSub"), payment.channelSub);
        params.put(ParamUtils.getParamAlias("payType"), payment.payType + "");
        params.put(ParamUtils.getParamAlias("payChannelType"),
                payment.payChannelType + "");

        params.put(ParamUtils.getParamAlias("gameId"), payment.gameId + "");
        params.put(ParamUtils.getParamAlias("gameName"), payment.gameName);
        params.put(ParamUtils.getParamAlias("gameBigId"), payment.gameBigId);
        params.put(ParamUtils.getParamAlias("gameBigName"), payment.gameBigName);
        params.put(ParamUtils.getParamAlias("gameUserId"), payment.gameUserId);
        params.put(ParamUtils.getParamAlias("gameUserName"), payment.gameUserName);

        params.put(ParamUtils.getParamAlias("secondPassword"), payment.secondPassword);
        params.put(ParamUtils.getParamAlias("payPTWay"), payment.payPTWay);
        params.put(ParamUtils.getParamAlias("isPC"), payment.isPC + "");
        params.put(ParamUtils.getParamAlias("cardType"), payment.cardType);
        params.put(ParamUtils.getParamAlias("cUserName"), payment.cUserName);
        params.put(ParamUtils.getParamAlias("cNum"), payment.cNum);
        params.put(ParamUtils.getParamAlias("bNum"), payment.bNum);
        params.put(ParamUtils.getParamAlias("phone"), payment.phone);
        params.put(ParamUtils.getParamAlias("bName"), payment.bName);

        // _ton is the only key set directly rather than through an alias, and it carries the ton
        // argument given to submitXfOrder.
        params.put("_ton", ton);

        owner.sendGetRequestWithParams(OrderRequestType.XF_ORDER_SUBMIT,
                "/platform-web/mobilePay/xfengOrderSubmit", params,
                new Object[0]);
    }
}
