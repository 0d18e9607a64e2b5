/*
 * Result message adding no state; the four constructor arguments go directly to ResultMessage.
 */
package com.quarevik.qggame.bizmodel.event;

import qy.world.framework.bizmodel.ResultMessage;

public class PlainResponse extends ResultMessage {

	public PlainResponse(String errorCode, String description, String message, int size) {
		super(errorCode, description, message, size);
	}

}
