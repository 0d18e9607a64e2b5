/*
 * Confirm button of the non-Wi-Fi download dialog. It converts the game to download info and gives
 * it to the download manager with a weak reference to the row holder. Then it dismisses the
 * dialog.
 */
package com.quarevik.qggame.adapter;

import android.app.Dialog;
import android.view.View;

import com.quarevik.qggame.bizmodel.model.GameInfo;
import com.quarevik.qggame.utils.JsonConverter;

import java.lang.ref.WeakReference;

class DownloadConfirmListener implements View.OnClickListener {

	final GameListAdapter2 adapter;

	final GameInfo game;

	final DownloadItemViewHolder holder;
	
	final Dialog dialog;

	DownloadConfirmListener(GameListAdapter2 adapter, GameInfo game,
			DownloadItemViewHolder holder,Dialog dialog) {
		this.adapter = adapter;
		this.game = game;
		this.holder = holder;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		adapter.downloadManager.addTaskForAdapter(
				JsonConverter.gameInfoToDownloadInfo(game),
				new WeakReference<DownloadItemViewHolder>(holder));
		dialog.dismiss();
	}

}
