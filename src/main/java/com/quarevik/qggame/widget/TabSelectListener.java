package com.quarevik.qggame.widget;

import android.view.View;

/**
 * Told which tab of a TabIndicator was tapped.
 */
public interface TabSelectListener {
    void onTabSelected(View tab);
}
