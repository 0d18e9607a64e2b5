/*
 * Confirm handler for the update dialog: it starts DownloadVersionService with an explicit intent
 * carrying no extras, then dismisses the dialog, leaving MainActivity open.
 */
package com.quarevik.qggame.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.quarevik.qggame.service.DownloadVersionService;

class StartUpdateListener implements View.OnClickListener {
    final MainActivity mainActivity;
    final Dialog dialog;

    StartUpdateListener(MainActivity mainActivity, Dialog dialog) {
        this.mainActivity = mainActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.mainActivity, DownloadVersionService.class);
        this.mainActivity.startService(intent);
        this.dialog.dismiss();
    }
}
