/*
 * Maps the tab view picked in RankFragment's indicator to the matching child fragment and asks
 * RankFragment to show it.
 */
package com.quarevik.qggame.fragment;

import android.view.View;

import com.quarevik.qggame.R;
import com.quarevik.qggame.widget.TabSelectListener;

class RankTabClickListener implements TabSelectListener {

    final RankFragment fragment;

    RankTabClickListener(RankFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(View view) {
        // A view with any other id matches no case and changes nothing, so a new tab needs its own
        // case here.
        switch (view.getId()) {
            case R.id.tab_jp:
                fragment.selectFragment(fragment.jpFragment);
                break;
            case R.id.tab_xy:
                fragment.selectFragment(fragment.xyFragment);
                break;
            case R.id.tab_dj:
                fragment.selectFragment(fragment.djFragment);
                break;
            case R.id.tab_wy:
                fragment.selectFragment(fragment.wyFragment);
                break;
        }

    }
}
