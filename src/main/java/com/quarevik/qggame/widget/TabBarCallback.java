package com.quarevik.qggame.widget;

import android.view.View;

/**
 * Told which tab of a TabBarHelper was tapped.
 */
public interface TabBarCallback {
    void onTabClick(View tab);
}
