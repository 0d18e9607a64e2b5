package com.quarevik.qggame.widget;

import android.content.res.Resources;
import android.view.View;

/**
 * The TabIndicator header, reporting taps to a HeaderScrollListener; setCurrentTab selects and
 * getCursor returns the cursor.
 */
public class HeaderScrollHelper extends TabIndicator {

    public HeaderScrollHelper(Resources res, View bar, HeaderScrollListener listener) {
        super(res, bar, listener::onHeaderTabClick);
    }

    public void setCurrentTab(int index) {
        selectTab(index);
    }

    public View getCursor() {
        return getCursorView();
    }
}
