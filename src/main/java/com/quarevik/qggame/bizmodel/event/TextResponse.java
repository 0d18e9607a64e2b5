/*
 * Result message with one text string set at construction and returned by getText as the same
 * reference.
 */
package com.quarevik.qggame.bizmodel.event;

import qy.world.framework.bizmodel.ResultMessage;

public class TextResponse extends ResultMessage {

	private String text;

	public TextResponse(String errorCode, String description, String message, int size, String text) {
		super(errorCode, description, message, size);
		this.text = text;
	}

	public String getText() {
		return this.text;
	}

}
