package com.quarevik.qggame.widget;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quarevik.qggame.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A tab header: the TextViews inside the bar view are its tabs, in layout order (which is page
 * order), and the view R.id.tab_indicator in it is the cursor under the current tab. Tabs share
 * the screen width equally. Tapping a tab passes it to the listener; selecting a tab colours it
 * (the others get the plain colour) and moves the cursor under it. The first tab starts selected.
 * TabBarHelper, HeaderScrollHelper, ProjectHeaderHelper and TabStrip are this same header under
 * the names and listener types of their screens.
 */
public class TabIndicator {

    private final Resources res;
    private final List<TextView> tabs = new ArrayList<TextView>();
    private final View cursor;

    public TabIndicator(Resources res, View bar, final TabSelectListener listener) {
        this.res = res;
        cursor = bar.findViewById(R.id.tab_indicator);
        collectTabs(bar, new View.OnClickListener() {
            @Override
            public void onClick(View tab) {
                listener.onTabSelected(tab);
            }
        });
        selectTab(0);
    }

    private void collectTabs(View view, View.OnClickListener click) {
        if (view instanceof TextView) {
            tabs.add((TextView) view);
            view.setOnClickListener(click);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTabs(((ViewGroup) view).getChildAt(i), click);
            }
        }
    }

    public void selectTab(int index) {
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).setSelected(i == index);
            tabs.get(i).setTextColor(res.getColor(
                    i == index ? R.color.bottom_text_light : R.color.bottom_text_dark));
        }
        if (cursor != null && !tabs.isEmpty()) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) cursor.getLayoutParams();
            params.width = res.getDisplayMetrics().widthPixels / tabs.size();
            params.leftMargin = params.width * index;
            cursor.setLayoutParams(params);
        }
    }

    public View getCursorView() {
        return cursor;
    }
}
