/*
 * Shared base for game-list results: it holds the GameInfo list while subclasses add paging and
 * type fields. The list is returned exactly as given, including null.
 */
package com.quarevik.qggame.bizmodel.event;

import com.quarevik.qggame.bizmodel.model.GameInfo;

import java.util.List;

import qy.world.framework.bizmodel.ResultMessage;

public class GameListBaseResponse extends ResultMessage {

	private List<GameInfo> games;

	public GameListBaseResponse(String errorCode, String description, String message, int size, List<GameInfo> games) {
		super(errorCode, description, message, size);
		this.games = games;
	}

	public List<GameInfo> getGames() {
		return games;
	}
}
