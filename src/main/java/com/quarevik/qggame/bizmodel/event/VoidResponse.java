/*
 * Result message with nothing beyond ResultMessage; the constructor only passes its four arguments
 * up.
 */
package com.quarevik.qggame.bizmodel.event;

import qy.world.framework.bizmodel.ResultMessage;

public class VoidResponse extends ResultMessage {

	public VoidResponse(String errorCode, String description, String message, int size) {
		super(errorCode, description, message, size);
	}
}
