/*
 * Result message carrying one XFOrderInfo, set at construction and returned by getOrder without
 * copying.
 */
package com.quarevik.qggame.bizmodel.event;

import com.quarevik.qggame.bizmodel.model.XFOrderInfo;

import qy.world.framework.bizmodel.ResultMessage;

public class XFOrderResponse extends ResultMessage {

	private XFOrderInfo order;

	public XFOrderResponse(String errorCode, String description, String message, int size, XFOrderInfo order) {
		super(errorCode, description, message, size);
		this.order = order;
	}

	public XFOrderInfo getOrder() {
		return order;
	}

}
