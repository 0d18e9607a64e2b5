/*
 * Click handler for the back control of RetakePwdUserActivity that leaves the page through the
 * activity's exitPage().
 */
package com.quarevik.qggame.activity.retake;

import android.view.View;

class RetakePwdUserBackListener implements View.OnClickListener {
    final RetakePwdUserActivity activity;

    RetakePwdUserBackListener(RetakePwdUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.exitPage();
    }
}
