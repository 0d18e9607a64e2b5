/*
 * Result type that adds nothing to ResultMessage; its constructor forwards all four values
 * unchanged.
 */
package com.quarevik.qggame.bizmodel.event;

import qy.world.framework.bizmodel.ResultMessage;

public class ExchangeResult extends ResultMessage {

    public ExchangeResult(String key, String message, String payload, int responseCode)
    {
        super(key, message, payload, responseCode);
    }
}
