/*
 * Click handler for the back control of RetakePwdVerCodeActivity that leaves the page through
 * exitPage().
 */
package com.quarevik.qggame.activity.retake;

import android.view.View;

class RetakePwdVerCodeBackListener implements View.OnClickListener {
    final RetakePwdVerCodeActivity activity;

    RetakePwdVerCodeBackListener(RetakePwdVerCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.exitPage();
    }
}
