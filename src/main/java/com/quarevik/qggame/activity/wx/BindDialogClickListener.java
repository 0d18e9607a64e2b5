/*
 * Opens WXBindActivity for a result under request code 30001 and then dismisses the dialog. The
 * activity's onActivityResult gets the result back under that code.
 */
package com.quarevik.qggame.activity.wx;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

class BindDialogClickListener implements View.OnClickListener {
	final WXInvestedActivity activity;
    final Dialog dialog;
	BindDialogClickListener(WXInvestedActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	@Override
	public void onClick(View view) {			    
		Intent intent = new Intent(activity, WXBindActivity.class);
		activity.startActivityForResult(intent, 30001);
        dialog.dismiss();
	}	
}
