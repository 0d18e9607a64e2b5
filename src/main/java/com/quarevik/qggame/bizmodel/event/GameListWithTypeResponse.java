/*
 * Game list result with a hasMore boolean and an int type, both set once in the constructor; it
 * matches RankedGameListResponse except for initCodeMap.
 */
package com.quarevik.qggame.bizmodel.event;

import com.quarevik.qggame.bizmodel.model.GameInfo;

import java.util.List;

public class GameListWithTypeResponse extends GameListBaseResponse {

	private boolean hasMore;
	private int type;

	public GameListWithTypeResponse(String errorCode, String description, String message, int size,
			List<GameInfo> games, boolean hasMore, int type) {
		super(errorCode, description, message, size, games);
		this.hasMore = hasMore;
		this.type = type;
	}

	public boolean isHasMore() {
		return hasMore;
	}

	public int getType() {
		return type;
	}
}
