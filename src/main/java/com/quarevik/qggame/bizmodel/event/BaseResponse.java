/*
 * Result message that adds no fields; every constructor argument is handed unchanged to
 * ResultMessage.
 */
package com.quarevik.qggame.bizmodel.event;

import qy.world.framework.bizmodel.ResultMessage;

public class BaseResponse extends ResultMessage {

	public BaseResponse(String errorCode, String description, String message, int size) {
		super(errorCode, description, message, size);
	}

}
