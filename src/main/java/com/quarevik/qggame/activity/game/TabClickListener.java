/*
 * Maps taps on the three tab layouts to tab indexes 0, 1 and 2. selectTab is called before
 * selectedTab is stored, so selectTab still sees the previous index. Any other view id is ignored.
 */
package com.quarevik.qggame.activity.game;

import android.view.View;

import com.quarevik.qggame.R;

class TabClickListener implements View.OnClickListener {

    final GameDetailActivity activity;

    TabClickListener(GameDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.xq_layout:
                activity.selectTab(0);
                activity.selectedTab = 0;
                break;
            case R.id.lb_layout:
                activity.selectTab(1);
                activity.selectedTab = 1;
                break;
            case R.id.gl_layout:
                activity.selectTab(2);
                activity.selectedTab = 2;
                break;
        }
    }
}
