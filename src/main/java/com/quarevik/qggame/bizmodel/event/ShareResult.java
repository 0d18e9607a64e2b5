/*
 * Plain ResultMessage subtype; the constructor only forwards key, message, payload and response
 * code.
 */
package com.quarevik.qggame.bizmodel.event;

import qy.world.framework.bizmodel.ResultMessage;

public class ShareResult extends ResultMessage {

    public ShareResult(String key, String message, String payload, int responseCode)
    {
        super(key, message, payload, responseCode);
    }
}
