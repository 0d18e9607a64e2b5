/*
 * Icon click handler in GameListAdapter that opens the detail screen for one game. The GameInfo
 * travels in the "gamedetail" extra, so the receiving activity must read it under that key.
 */
package com.quarevik.qggame.adapter;

import android.content.Intent;
import android.view.View;

import com.quarevik.qggame.activity.game.GameDetailActivity;
import com.quarevik.qggame.bizmodel.model.GameInfo;

class OpenGameDetailListener implements View.OnClickListener {
	final GameInfo info;
	final GameListAdapter adapter;
	OpenGameDetailListener(GameListAdapter adapter, GameInfo info) {
		this.adapter = adapter;
		this.info = info;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.activity, GameDetailActivity.class);
		intent.putExtra("gamedetail", info);
		adapter.activity.startActivity(intent);
	}

}
