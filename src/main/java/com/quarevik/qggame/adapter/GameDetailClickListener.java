/*
 * Click handler for a download task row: opens the game detail screen from the adapter's activity,
 * passing the task's game id under the "gameid" extra.
 */
package com.quarevik.qggame.adapter;

import android.content.Intent;
import android.view.View;

import com.quarevik.qggame.activity.game.GameDetailActivity;
import com.quarevik.qggame.download.DownloadTask;

class GameDetailClickListener implements View.OnClickListener {
	
	final DownloadTaskAdapter adapter;
	final DownloadTask task;
	
	GameDetailClickListener(DownloadTaskAdapter adapter, DownloadTask task) {
		this.adapter = adapter;
		this.task = task;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.activity, GameDetailActivity.class);
		intent.putExtra("gameid", task.gameId);
		adapter.activity.startActivity(intent);
	}
}
