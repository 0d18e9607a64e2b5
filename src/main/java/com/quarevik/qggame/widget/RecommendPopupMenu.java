package com.quarevik.qggame.widget;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.quarevik.qggame.R;

/**
 * The recommend screen's "more" menu: a popup (layout more_menu) dropped down from its button.
 * Its download item opens the download manager; a tap outside closes it.
 */
public class RecommendPopupMenu {

    private final PopupWindow popup;

    public RecommendPopupMenu(final Activity activity) {
        View content = LayoutInflater.from(activity).inflate(R.layout.more_menu, null);
        popup = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(0));
        popup.setOutsideTouchable(true);
        content.findViewById(R.id.download).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
                // By name, so that the widget package does not depend on the screens.
                activity.startActivity(new Intent().setClassName(activity,
                        "com.quarevik.qggame.activity.DownloadUpdateActivity"));
            }
        });
    }

    /** Shows the menu under anchor, moved xOffset pixels to the right. */
    public void show(View anchor, int xOffset) {
        popup.showAsDropDown(anchor, xOffset, 0);
    }
}
