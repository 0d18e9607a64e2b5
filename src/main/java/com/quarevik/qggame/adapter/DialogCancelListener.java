/*
 * Closes the dialog passed to the constructor when its button is clicked; the adapter field plays
 * no part.
 */
package com.quarevik.qggame.adapter;

import android.app.Dialog;
import android.view.View;

class DialogCancelListener implements View.OnClickListener {

	final GameListAdapter2 adapter;

	final Dialog dialog;

	DialogCancelListener(GameListAdapter2 adapter,Dialog dialog) {
		this.adapter = adapter;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
