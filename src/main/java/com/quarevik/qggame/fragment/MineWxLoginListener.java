/*
 * Launches WXLoginActivity for a result; 1000 is the request code the fragment receives back in
 * onActivityResult.
 */
package com.quarevik.qggame.fragment;

import android.content.Intent;
import android.view.View;

import com.quarevik.qggame.activity.wx.WXLoginActivity;

/**
 * 登陆WX账号
 */
class MineWxLoginListener implements View.OnClickListener {

    final MineFragment fragment;

    MineWxLoginListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.startActivityForResult(new Intent(fragment.getActivity(), WXLoginActivity.class), 1000);
    }
}
