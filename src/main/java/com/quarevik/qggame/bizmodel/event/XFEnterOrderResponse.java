/*
 * Result message carrying one XFEnterOrderInfo, set at construction and returned by getEnterOrder;
 * null is stored and returned as is.
 */
package com.quarevik.qggame.bizmodel.event;

import com.quarevik.qggame.bizmodel.model.XFEnterOrderInfo;

import qy.world.framework.bizmodel.ResultMessage;

public class XFEnterOrderResponse extends ResultMessage {

	private XFEnterOrderInfo enterOrder;

	public XFEnterOrderResponse(String errorCode, String description, String message, int size,
			XFEnterOrderInfo enterOrder) {
		super(errorCode, description, message, size);
		this.enterOrder = enterOrder;
	}

	public XFEnterOrderInfo getEnterOrder() {
		return enterOrder;
	}

}
