/*
 * Logs the user out in four steps. It clears both user objects on the QGGame singleton, clears the
 * stored login through Utils, returns the main screen to tab 0 and closes the confirm dialog.
 */
package com.quarevik.qggame.fragment;

import android.app.Dialog;
import android.view.View;

import com.quarevik.qggame.QGGame;
import com.quarevik.qggame.activity.MainActivity;
import com.quarevik.qggame.bizmodel.model.UserInfo;
import com.quarevik.qggame.bizmodel.model.WXUserInfo;
import com.quarevik.qggame.utils.Utils;

/**
 * 退出账号
 */
class MineLogoutListener implements View.OnClickListener {

    final MineFragment fragment;
    final Dialog dialog;

    MineLogoutListener(MineFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        QGGame.getInstance().setUserInfo((UserInfo) null);
        QGGame.getInstance().setWXUserInfo((WXUserInfo) null);
        Utils.clearLogin();
        ((MainActivity) fragment.getActivity()).selectTab(0);
        // Dismissed last, after the tab switch above; that switch casts the host activity, so the
        // host must be a MainActivity.
        dialog.dismiss();
    }
}
