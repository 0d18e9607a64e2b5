/*
 * Decides where a recharge click goes. It needs an available SD card, a login and WeChat user
 * info. With a bank card number on record it opens WXRechargeActivity, and otherwise it shows the
 * activity's confirm dialog.
 */
package com.quarevik.qggame.activity.wx;

import android.content.Intent;
import android.view.View;

import qy.world.framework.utils.StringUtils2;

import com.quarevik.qggame.QGGame;
import com.quarevik.qggame.bizmodel.model.LoginInfo;
import com.quarevik.qggame.bizmodel.model.WXUserInfo;
import com.quarevik.qggame.utils.Utils;

class RechargeClickListener implements View.OnClickListener {
	final WXInvestedActivity activity;

	RechargeClickListener(WXInvestedActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View view) {		
		if (Utils.checkSdCardAvailable()) {
			LoginInfo loginInfo = Utils.getLoginInfo();
			WXUserInfo userInfo = QGGame.getInstance().getWXUserInfo();
			// If either the login or the user info is null, the click does nothing at all and
			// shows no message.
			if (null != loginInfo && null != userInfo) { 
	            //判断是否绑定了银行卡
	            if (StringUtils2.isNotEmpty(userInfo.bankNo)) {
	                //跳转到充值界面
	                Intent intent = new Intent(activity, WXRechargeActivity.class);
	                // The result comes back to the activity's onActivityResult under request code
	                // 40001.
	                activity.startActivityForResult(intent, 40001);
	            } else {
	                activity.showConfirmDialog();
	            }
			}
		}
	}	
}
