/*
 * Each click launches SettingSecondPWdActivity with a plain intent from the mine fragment's host
 * activity.
 */
package com.quarevik.qggame.fragment;

import android.content.Intent;
import android.view.View;

import com.quarevik.qggame.activity.setting.SettingSecondPWdActivity;

/**
 * 二级密码相关
 */
class MineSecondPwdListener implements View.OnClickListener {

    final MineFragment fragment;

    MineSecondPwdListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.startActivity(new Intent(fragment.getActivity(), SettingSecondPWdActivity.class));
    }
}
