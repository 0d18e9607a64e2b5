package com.quarevik.qggame.bizmodel.event;

import com.quarevik.qggame.bizmodel.model.GameInfo;

import java.util.List;

/**
 * Game list plus hasMore and type; RankedGameListParser fills hasMore with its first-page flag and type
 * with rankType.
 */
public class RankedGameListResponse extends GameListBaseResponse {

	private boolean hasMore;
	private int type;

	public RankedGameListResponse(String errorCode, String description, String message, int size,
			List<GameInfo> games, boolean hasMore, int type) {
		super(errorCode, description, message, size, games);
		this.hasMore = hasMore;
		this.type = type;
	}

	public boolean isHasMore() {
		return hasMore;
	}

	public boolean initCodeMap() {
		return hasMore;
	}

	public int getType() {
		return type;
	}
}
