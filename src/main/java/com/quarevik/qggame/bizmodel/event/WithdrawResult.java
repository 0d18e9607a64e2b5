/*
 * Result type adding no state; its constructor hands the four values unchanged to ResultMessage.
 */
package com.quarevik.qggame.bizmodel.event;

import qy.world.framework.bizmodel.ResultMessage;

public class WithdrawResult extends ResultMessage {

    public WithdrawResult(String key, String message, String payload, int responseCode)
    {
        super(key, message, payload, responseCode);
    }
}
