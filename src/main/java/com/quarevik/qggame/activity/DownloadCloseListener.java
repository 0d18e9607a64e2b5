/*
 * Click handler that finishes the DownloadUpdateActivity passed to its constructor, whichever view
 * was clicked.
 */
package com.quarevik.qggame.activity;

import android.view.View;

class DownloadCloseListener implements View.OnClickListener {
    final DownloadUpdateActivity activity;

    DownloadCloseListener(DownloadUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
