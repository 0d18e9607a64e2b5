/*
 * Result message with a second string, message2, kept apart from ResultMessage's own message and
 * returned by getMessage2.
 */
package com.quarevik.qggame.bizmodel.event;

import qy.world.framework.bizmodel.ResultMessage;

public class MessageResponse extends ResultMessage {

	private String message2;

	public MessageResponse(String errorCode, String description, String message, int size, String message2) {
		super(errorCode, description, message, size);
		this.message2 = message2;
	}

	public String getMessage2() {
		return message2;
	}

}
