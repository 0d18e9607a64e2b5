/*
 * Starts SettingActivity on click, using the fragment's activity as the intent context; no result
 * is requested.
 */
package com.quarevik.qggame.fragment;

import android.content.Intent;
import android.view.View;

import com.quarevik.qggame.activity.setting.SettingActivity;

/**
 * 设置
 */
class MineSettingsListener implements View.OnClickListener {

    final MineFragment fragment;

    MineSettingsListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.startActivity(new Intent(fragment.getActivity(), SettingActivity.class));
    }
}
