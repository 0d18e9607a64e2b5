/*
 * Result message with no payload; all four constructor values are forwarded to ResultMessage.
 */
package com.quarevik.qggame.bizmodel.event;

import qy.world.framework.bizmodel.ResultMessage;

public class ResultResponse extends ResultMessage {

	public ResultResponse(String errorCode, String description, String message, int size) {
		super(errorCode, description, message, size);
	}

}
