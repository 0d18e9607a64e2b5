/*
 * Click handler that only closes the given dialog. DownloadTaskAdapter uses it as a cancel button.
 */
package com.quarevik.qggame.adapter;

import android.app.Dialog;
import android.view.View;

class DismissDialogListener implements View.OnClickListener {
	final DownloadTaskAdapter adapter;
	final Dialog dialog;
	DismissDialogListener(DownloadTaskAdapter adapter, Dialog dialog) {
		this.adapter = adapter;
		this.dialog = dialog;
	}
	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
