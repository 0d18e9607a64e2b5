/*
 * Opens GameDetailActivity for one game when its icon is tapped, passing the GameInfo under the
 * "gamedetail" extra.
 */
package com.quarevik.qggame.adapter;

import android.content.Intent;
import android.view.View;

import com.quarevik.qggame.activity.game.GameDetailActivity;
import com.quarevik.qggame.bizmodel.model.GameInfo;

class GameDetailClickListener2 implements View.OnClickListener {

	final GameListAdapter2 adapter;

	final GameInfo game;

	GameDetailClickListener2(GameListAdapter2 adapter, GameInfo game) {
		this.adapter = adapter;
		this.game = game;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.activity, GameDetailActivity.class);
		// This putExtra call compiles only if GameInfo is Serializable or Parcelable.
		intent.putExtra("gamedetail", game);
		adapter.activity.startActivity(intent);
	}

}
