/*
 * Routes clicks on the download screen's two tab views to the activity's selectFragment, passing
 * one of the two fragments the activity already holds. It implements the project's
 * OnViewClickListener rather than View.OnClickListener, so it is wired up through that interface.
 */
package com.quarevik.qggame.activity;

import android.view.View;

import com.quarevik.qggame.R;
import com.quarevik.qggame.widget.OnViewClickListener;

class DownloadTabListener implements OnViewClickListener {
    final DownloadUpdateActivity activity;

    DownloadTabListener(DownloadUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onViewClick(View v) {
        // download_tab selects downloadFragment and game_update_tab gameUpdateFragment. Other ids
        // are ignored.
        switch (v.getId()) {
            case R.id.download_tab:
                this.activity.selectFragment(this.activity.downloadFragment);
                break;
            case R.id.game_update_tab:
                this.activity.selectFragment(this.activity.gameUpdateFragment);
                break;
        }
    }
}
