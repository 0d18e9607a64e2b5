package com.quarevik.qggame.widget;

import android.content.res.Resources;
import android.view.View;

/**
 * The TabIndicator header, reporting taps to a ProjectHeaderListener; getIndicatorView returns
 * the cursor.
 */
public class ProjectHeaderHelper extends HeaderScrollHelper {

    public ProjectHeaderHelper(Resources res, View bar, ProjectHeaderListener listener) {
        super(res, bar, listener::onTabClick);
    }

    public View getIndicatorView() {
        return getCursorView();
    }
}
