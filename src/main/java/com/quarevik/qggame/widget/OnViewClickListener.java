package com.quarevik.qggame.widget;

import android.view.View;

/**
 * Told which tab of a TabStrip was tapped.
 */
public interface OnViewClickListener {
    void onViewClick(View tab);
}
