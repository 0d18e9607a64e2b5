/*
 * Routes clicks on a view in DownloadFragment to that fragment's confirmation dialog, always with
 * the same fixed arguments.
 */
package com.quarevik.qggame.fragment;

import android.view.View;

/**
 * Every click calls DownloadFragment.showConfirmDialog with null and -1.
 */
class DownloadFragmentClickListener implements View.OnClickListener {

    final DownloadFragment fragment;

    DownloadFragmentClickListener(DownloadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.showConfirmDialog(null, -1);
    }
}
