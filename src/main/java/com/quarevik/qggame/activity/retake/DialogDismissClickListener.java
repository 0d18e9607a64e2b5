/*
 * Click handler for the submit button of the help dialog in RetakePwdActivity; it keeps the owner
 * reference, but onClick only dismisses the dialog it was given.
 */
package com.quarevik.qggame.activity.retake;

import android.app.Dialog;
import android.view.View;

class DialogDismissClickListener implements View.OnClickListener {
	final RetakePwdActivity owner;
	final Dialog dialog;

	DialogDismissClickListener(RetakePwdActivity owner, Dialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
