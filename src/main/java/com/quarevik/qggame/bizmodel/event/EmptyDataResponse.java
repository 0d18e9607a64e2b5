/*
 * Result message that adds nothing; each constructor argument is passed unchanged to
 * ResultMessage.
 */
package com.quarevik.qggame.bizmodel.event;

import qy.world.framework.bizmodel.ResultMessage;

public class EmptyDataResponse extends ResultMessage {
	public EmptyDataResponse(String errorCode, String description, String message, int size) {
		super(errorCode, description, message, size);
	}
}
