/*
 * Handles the invest button. It first requires an app login; without one it sets login source 4
 * and opens LoginActivity. With a login, it copies the project data to the fragment. It then
 * either opens the project detail screen or sets login source 1 and shows the adapter's
 * login-prompt dialog.
 */
package com.quarevik.qggame.adapter;

import android.content.Intent;
import android.view.View;

import com.quarevik.qggame.QGGame;
import com.quarevik.qggame.activity.LoginActivity;
import com.quarevik.qggame.activity.wx.WXProjectDetailActivity;
import com.quarevik.qggame.bizmodel.model.WXProjectInfo;
import com.quarevik.qggame.utils.Utils;

class WXProjectClickListener implements View.OnClickListener {
	final WXProjectAdapter adapter;
	final WXProjectInfo info;
	final String investedText;
	final int progress;
	WXProjectClickListener(WXProjectAdapter adapter, WXProjectInfo info, String text, int inverstProgress) {
		this.adapter = adapter;
		this.info = info;
		investedText = text;
		progress = inverstProgress;
	}
	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		//检测是否登录
		if(!Utils.isLoggedIn(false)) {
			// The login source is set before the login screen starts, so the login flow can tell
			// that it came from this button.
			QGGame.getInstance().setLoginSource(4);
			adapter.fragment.startActivity(new Intent(adapter.activity, LoginActivity.class));
		} else {
			// These are stored on the fragment before the second check, so they are still
			// available when the flow goes through the tip dialog and its login screen instead of
			// straight to the detail page.
			adapter.fragment.projectId = info.productID;
			adapter.fragment.investedMoney = investedText;
			adapter.fragment.investProgress = progress;
			//检测是否有微信账户
			if(Utils.isLoggedIn(true)) {
				//进入投资页面
				Intent intent = new Intent(adapter.activity, WXProjectDetailActivity.class);
				// The extra keys "projectid", "investedmoney" and "progress" must match what the
				// detail activity reads.
				intent.putExtra("projectid", info.productID);
				intent.putExtra("investedmoney", investedText);
				intent.putExtra("progress", progress);
				adapter.fragment.startActivity(intent);
			} else {
				QGGame.getInstance().setLoginSource(1);
				adapter.showTipDialog();
			}
		}
	}

}
