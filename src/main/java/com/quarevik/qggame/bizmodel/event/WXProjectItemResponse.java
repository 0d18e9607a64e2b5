/*
 * Result message for a single WXProjectItemInfo, set in the constructor and returned unchanged by
 * getWxProjectItem; a null item passes through as null.
 */
package com.quarevik.qggame.bizmodel.event;

import com.quarevik.qggame.bizmodel.model.WXProjectItemInfo;

import qy.world.framework.bizmodel.ResultMessage;

public class WXProjectItemResponse extends ResultMessage {
	private WXProjectItemInfo wxProjectItem;

	public WXProjectItemResponse(String errorCode, String description, String message, int size,
			WXProjectItemInfo wxProjectItem) {
		super(errorCode, description, message, size);
		this.wxProjectItem = wxProjectItem;
	}

	public WXProjectItemInfo getWxProjectItem() {
		return wxProjectItem;
	}
}
