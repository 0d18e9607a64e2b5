/*
 * Builds the money-switch query path /platform-web/mobile/game/checkMoneySwitch?platform=android
 * and sends it tagged SHOW_MONEY, so OrderBizModel hands the reply to ShowMoneyParser.
 */
package com.quarevik.qggame.bizmodel;

class CheckMoneySwitchTask implements Runnable {

    final OrderBizModel owner;

    CheckMoneySwitchTask(OrderBizModel owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        StringBuffer sb = new StringBuffer("/platform-web/mobile/game/checkMoneySwitch");
        sb.append("?platform=android");
        owner.sendGetRequest(OrderRequestType.SHOW_MONEY, sb.toString(), new Object());
    }
}
