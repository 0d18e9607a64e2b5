/*
 * Result message with a list of HBInfo and a hasMore boolean, both stored from the constructor and
 * returned unchanged by getters; a null list stays null.
 */
package com.quarevik.qggame.bizmodel.event;

import com.quarevik.qggame.bizmodel.model.HBInfo;

import java.util.List;

import qy.world.framework.bizmodel.ResultMessage;

public class HBListResponse extends ResultMessage {

	private List<HBInfo> hbInfos;
	private boolean hasMore;

	public HBListResponse(String errorCode, String description, String message, int size, List<HBInfo> hbInfos,
			boolean hasMore) {
		super(errorCode, description, message, size);
		this.hbInfos = hbInfos;
		this.hasMore = hasMore;
	}

	public List<HBInfo> getHbInfos() {
		return hbInfos;
	}

	public boolean isHasMore() {
		return hasMore;
	}

}
