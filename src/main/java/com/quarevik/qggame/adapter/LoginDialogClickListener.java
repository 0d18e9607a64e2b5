/*
 * Confirm-button handler for WXProjectAdapter's "please log in" dialog. It opens WXLoginActivity
 * from the fragment with request code 1001, so the result comes back to that fragment's
 * onActivityResult, and then closes the dialog.
 */
package com.quarevik.qggame.adapter;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.quarevik.qggame.activity.wx.WXLoginActivity;

class LoginDialogClickListener implements View.OnClickListener {
	final WXProjectAdapter adapter;
	final Dialog dialog;
	LoginDialogClickListener(WXProjectAdapter adapter, Dialog dialog) {
		this.adapter = adapter;
		this.dialog = dialog;
	}
	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.activity, WXLoginActivity.class);
		adapter.fragment.startActivityForResult(intent, 1001);
		dialog.dismiss();
	}

}
