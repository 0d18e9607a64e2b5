/*
 * Opens WXTXActivity only when storage is available, login info and WX user info both exist, and
 * the WX user has a bankNo. Otherwise it refreshes the WX state or shows the tip dialog.
 */
package com.quarevik.qggame.fragment;

import android.content.Intent;
import android.view.View;

import qy.world.framework.utils.StringUtils2;
import com.quarevik.qggame.QGGame;
import com.quarevik.qggame.activity.wx.WXTXActivity;
import com.quarevik.qggame.bizmodel.model.LoginInfo;
import com.quarevik.qggame.bizmodel.model.WXUserInfo;
import com.quarevik.qggame.utils.Utils;

/**
 * 提现
 */
class MineWithdrawListener implements View.OnClickListener {

    final MineFragment fragment;

    MineWithdrawListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // A failed check ends the click silently.
        if (Utils.checkSdCardAvailable()) {
            LoginInfo loginInfo = Utils.getLoginInfo();
            WXUserInfo wxUserInfo = QGGame.getInstance().getWXUserInfo();
            if (null == loginInfo || null == wxUserInfo) {
                fragment.refreshWxState();
            } else {
                if (StringUtils2.isNotEmpty(wxUserInfo.bankNo)) {
                    // The result returns to the fragment under request code 5000.
                    fragment.startActivityForResult(new Intent(fragment.getActivity(), WXTXActivity.class), 5000);
                } else {
                    fragment.showTipDialog();
                }
            }
        }
    }
}
