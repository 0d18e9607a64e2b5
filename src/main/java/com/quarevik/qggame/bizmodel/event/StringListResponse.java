/*
 * Result message carrying a list of strings named names; the list reference is stored and returned
 * as given.
 */
package com.quarevik.qggame.bizmodel.event;

import java.util.List;

import qy.world.framework.bizmodel.ResultMessage;

public class StringListResponse extends ResultMessage {

	private List<String> names;

	public StringListResponse(String errorCode, String description, String message, int size, List<String> names) {
		super(errorCode, description, message, size);
		this.names = names;
	}

	public List<String> getNames() {
		return names;
	}

}
