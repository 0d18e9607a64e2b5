/*
 * Maps taps on the five bottom-tab layouts to tab indices 0 to 4 on MainActivity by calling
 * selectTab and then recording the index in selectedTab. Indices 3 and 4 open only when
 * Utils.isLoggedIn(false) is true. Otherwise the index is stored with QGGame.setPendingTab,
 * LoginActivity is started, and the current tab stays selected. A view with any other id is
 * ignored.
 */
package com.quarevik.qggame.activity;

import android.content.Intent;
import android.view.View;

import com.quarevik.qggame.QGGame;
import com.quarevik.qggame.R;
import com.quarevik.qggame.utils.Utils;

class MainTabClickListener implements View.OnClickListener
{
    final MainActivity activity;

    MainTabClickListener(MainActivity act)
    {
        activity = act;
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.recommend_layout:
                // selectTab runs before selectedTab is assigned, so during selectTab the field
                // still holds the previously selected index.
                activity.selectTab(0);
                activity.selectedTab = 0;
                break;
            case R.id.money_layout:
                activity.selectTab(1);
                activity.selectedTab = 1;
                break;
            case R.id.rank_layout:
                activity.selectTab(2);
                activity.selectedTab = 2;
                break;
            case R.id.recharge_layout:
                // On the login path selectedTab is left unchanged; the requested index is kept
                // only through setPendingTab.
                if(Utils.isLoggedIn(false))
                {
                    activity.selectTab(3);
                    activity.selectedTab = 3;
                }
                else
                {
                    QGGame.getInstance().setPendingTab(3);
                    activity.startActivity(new Intent(activity, LoginActivity.class));
                }
                break;
            case R.id.mine_layout:
                if(Utils.isLoggedIn(false))
                {
                    activity.selectTab(4);
                    activity.selectedTab = 4;
                }
                else
                {
                    QGGame.getInstance().setPendingTab(4);
                    activity.startActivity(new Intent(activity, LoginActivity.class));
                }
                break;
        }
    }
}
