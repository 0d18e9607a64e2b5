/*
 * Back handler for the login screen that stores a login result of -1 in QGGame first and then
 * finishes the activity.
 */
package com.quarevik.qggame.activity.wx;

import android.view.View;

import com.quarevik.qggame.QGGame;

class WXLoginBackListener implements View.OnClickListener {
	final WXLoginActivity activity;
	
	WXLoginBackListener(WXLoginActivity activity) {
		this.activity =  activity;
	}

	@Override
	public void onClick(View v) {
		QGGame.getInstance().setWxLoginResult(-1);
		activity.finish();
	}

}
