/*
 * Click handler for the back control of RetakePwdVerEmailActivity that leaves the page through
 * exitPage().
 */
package com.quarevik.qggame.activity.retake;

import android.view.View;

class RetakePwdVerEmailBackListener implements View.OnClickListener {
    final RetakePwdVerEmailActivity activity;

    RetakePwdVerEmailBackListener(RetakePwdVerEmailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.exitPage();
    }
}
