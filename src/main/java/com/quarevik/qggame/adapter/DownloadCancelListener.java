/*
 * Confirm-button handler for the mobile-data dialog in the download list. It restarts the task at
 * the given position, shows the loading label and closes the dialog.
 */
package com.quarevik.qggame.adapter;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.quarevik.qggame.R;

import qy.world.framework.utils.AppContext;

class DownloadCancelListener implements View.OnClickListener {
	final int position;
	final TextView statusText;
	final Dialog dialog;
	final DownloadTaskAdapter adapter;
	DownloadCancelListener(DownloadTaskAdapter adapter, int position, TextView statusText, Dialog dialog) {
		this.adapter = adapter;
		this.position = position;
		this.statusText = statusText;
		this.dialog = dialog;
	}
	@Override
	public void onClick(View v) {
		// The restart goes by list position, as it does in DownloadActionListener, so the position
		// must still match the manager's task order when the button is pressed.
		adapter.downloadManager.restartTask(position);
		statusText.setText(AppContext.getInstance().getContext().getString(R.string.download_loading));
		adapter.notifyDataSetChanged();
		dialog.dismiss();
	}

}
