package com.quarevik.qggame.widget;

import android.content.res.Resources;
import android.view.View;

/**
 * The TabIndicator header, reporting taps to a TabBarCallback.
 */
public class TabBarHelper extends TabIndicator {

    public TabBarHelper(Resources res, View bar, TabBarCallback callback) {
        super(res, bar, callback::onTabClick);
    }
}
