package com.quarevik.qggame.widget;

import android.view.View;

/**
 * Told which tab of a HeaderScrollHelper was tapped.
 */
public interface HeaderScrollListener {
    void onHeaderTabClick(View tab);
}
