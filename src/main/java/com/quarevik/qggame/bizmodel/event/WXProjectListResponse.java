/*
 * Result message holding a list of WXProjectInfo and a hasMore boolean; both are set once by the
 * constructor and returned unchanged, and hasMore is whatever the builder passed, not derived from
 * the list.
 */
package com.quarevik.qggame.bizmodel.event;

import com.quarevik.qggame.bizmodel.model.WXProjectInfo;

import java.util.List;

import qy.world.framework.bizmodel.ResultMessage;

public class WXProjectListResponse extends ResultMessage {
	private List<WXProjectInfo> wxProjects;
	private boolean hasMore;

	public WXProjectListResponse(String errorCode, String description, String message, int size,
			List<WXProjectInfo> wxProjects, boolean hasMore) {
		super(errorCode, description, message, size);
		this.wxProjects = wxProjects;
		this.hasMore = hasMore;
	}

	public List<WXProjectInfo> getWxProjects() {
		return wxProjects;
	}

	public boolean isHasMore() {
		return hasMore;
	}

}
