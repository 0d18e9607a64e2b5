/*
 * Click handler on the project detail screen that closes the activity through the QGGame
 * singleton's finishActivity and starts no other screen.
 */
package com.quarevik.qggame.activity.wx;

import android.view.View;

import com.quarevik.qggame.QGGame;

class WXProjectDetailLoginListener implements View.OnClickListener {
	final WXProjectDetailActivity activity;
	
	WXProjectDetailLoginListener(WXProjectDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		QGGame.getInstance().finishActivity(activity);
	}

}
