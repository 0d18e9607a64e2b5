/*
 * A long press on a download row opens the fragment's confirm dialog for that task, passing its
 * game name and position.
 */
package com.quarevik.qggame.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.quarevik.qggame.download.DownloadTask;

/**
 * 下载列表各项长按事件监听器
 */
class DownloadItemLongClickListener implements AdapterView.OnItemLongClickListener {

    final DownloadFragment fragment;

    DownloadItemLongClickListener(DownloadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter position is used directly as an index into getTasks(), so the list must show
        // tasks in the same order.
        DownloadTask task = fragment.downloadManager.getTasks().get(position);
        String gameName = task.gameName;
        fragment.showConfirmDialog(gameName, position);
        // false leaves the long click unconsumed.
        return false;
    }
}
