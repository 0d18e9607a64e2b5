/*
 * Game list result extended with one hasMore boolean, fixed at construction and read through
 * isHasMore; the list itself lives in GameListBaseResponse.
 */
package com.quarevik.qggame.bizmodel.event;

import com.quarevik.qggame.bizmodel.model.GameInfo;

import java.util.List;

public class GameListResponse extends GameListBaseResponse {

	private boolean hasMore;

	public GameListResponse(String errorCode, String description, String message, int size, List<GameInfo> games,
			boolean hasMore) {
		super(errorCode, description, message, size, games);
		this.hasMore = hasMore;
	}

	public boolean isHasMore() {
		return hasMore;
	}
}
