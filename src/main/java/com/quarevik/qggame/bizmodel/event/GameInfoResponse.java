/*
 * Result message for one game; GameInfoParser passes a GameInfo on code "0000" and null otherwise,
 * so callers must check for null.
 */
package com.quarevik.qggame.bizmodel.event;

import com.quarevik.qggame.bizmodel.model.GameInfo;

import qy.world.framework.bizmodel.ResultMessage;

public class GameInfoResponse extends ResultMessage {

	private GameInfo gameInfo;

	public GameInfoResponse(String errorCode, String description, String message, int size, GameInfo gameInfo) {
		super(errorCode, description, message, size);
		this.gameInfo = gameInfo;
	}

	public GameInfo getGameInfo() {
		return gameInfo;
	}
}
