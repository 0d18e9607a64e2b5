/*
 * Result that forwards its four values to ResultMessage and also keeps the payload string in a
 * private field of its own.
 */
package com.quarevik.qggame.bizmodel.event;

import qy.world.framework.bizmodel.ResultMessage;

public class RedBagResult extends ResultMessage {

    private String payload;

    public RedBagResult(String key, String message, String payload, int responseCode)
    {
        super(key, message, payload, responseCode);
        this.payload = payload;
    }
}
