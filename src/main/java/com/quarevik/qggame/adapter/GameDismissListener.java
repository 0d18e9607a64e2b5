/*
 * Cancel-button handler for the download-confirm dialog in GameListAdapter. It only closes the
 * dialog, so no task is added.
 */
package com.quarevik.qggame.adapter;

import android.app.Dialog;
import android.view.View;

class GameDismissListener implements View.OnClickListener {
	final GameListAdapter adapter;
	final Dialog dialog;
	GameDismissListener(GameListAdapter adapter, Dialog dialog) {
		this.adapter = adapter;
		this.dialog = dialog;
	}
	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
