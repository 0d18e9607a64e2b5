/*
 * Carries a BindInfo alongside the standard result fields, handing key, message, payload and code
 * to ResultMessage; initCodeMap returns that same BindInfo unchanged.
 */
package com.quarevik.qggame.bizmodel.event;

import qy.world.framework.bizmodel.ResultMessage;
import com.quarevik.qggame.bizmodel.model.BindInfo;

public class BindInfoResult extends ResultMessage {

    private BindInfo bindInfo;

    public BindInfoResult(String key, String message, String payload, int responseCode, BindInfo bindInfo)
    {
        super(key, message, payload, responseCode);
        this.bindInfo = bindInfo;
    }

    public BindInfo initCodeMap() {
        return bindInfo;
    }
}
