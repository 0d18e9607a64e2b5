package com.quarevik.qggame.widget;

import android.content.res.Resources;
import android.view.View;

/**
 * The TabIndicator header, reporting taps to an OnViewClickListener.
 */
public class TabStrip extends HeaderScrollHelper {

    public TabStrip(Resources res, View bar, OnViewClickListener listener) {
        super(res, bar, listener::onViewClick);
    }
}
