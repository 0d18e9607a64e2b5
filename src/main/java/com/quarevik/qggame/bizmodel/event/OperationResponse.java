/*
 * Result message without extra fields; its constructor forwards all four arguments to
 * ResultMessage.
 */
package com.quarevik.qggame.bizmodel.event;

import qy.world.framework.bizmodel.ResultMessage;

public class OperationResponse extends ResultMessage {

	public OperationResponse(String errorCode, String description, String message, int size) {
		super(errorCode, description, message, size);
	}

}
