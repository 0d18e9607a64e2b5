/*
 * Result message with no payload of its own; all four values go straight to ResultMessage.
 */
package com.quarevik.qggame.bizmodel.event;

import qy.world.framework.bizmodel.ResultMessage;

public class ActionResponse extends ResultMessage {

	public ActionResponse(String errorCode, String description, String message, int size) {
		super(errorCode, description, message, size);
	}

}
