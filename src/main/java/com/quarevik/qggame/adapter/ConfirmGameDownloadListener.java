/*
 * Confirm-button handler for the "not on Wi-Fi" dialog that GameListAdapter shows before a new
 * download.
 */
package com.quarevik.qggame.adapter;

import android.app.Dialog;
import android.view.View;

import com.quarevik.qggame.bizmodel.model.GameInfo;
import com.quarevik.qggame.utils.JsonConverter;

import java.lang.ref.WeakReference;

class ConfirmGameDownloadListener implements View.OnClickListener {
	final GameInfo info;
	final DownloadItemHolder2 holder;
	final Dialog dialog;
	final GameListAdapter adapter;
	ConfirmGameDownloadListener(GameListAdapter adapter, GameInfo info, DownloadItemHolder2 holder, Dialog dialog) {
		this.adapter = adapter;
		this.info = info;
		this.holder = holder;
		this.dialog = dialog;
	}
	@Override
	public void onClick(View v) {
		// The game is converted to download info, and the row holder is handed over through a
		// WeakReference, so the task can update the row without keeping it alive.
		adapter.downloadManager.addTaskForView(
				JsonConverter.gameInfoToDownloadInfo(info),
				new WeakReference<DownloadItemHolder2>(holder));
		dialog.dismiss();
	}

}
