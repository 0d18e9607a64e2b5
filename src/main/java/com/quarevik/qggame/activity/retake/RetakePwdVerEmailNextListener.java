/*
 * Next-step click on RetakePwdVerEmailActivity that opens RetakePwdEmailActivity. It passes the
 * activity's userName, time, email and retakeType under the extras "username", "time", "email" and
 * "retaketype".
 */
package com.quarevik.qggame.activity.retake;

import android.content.Intent;
import android.view.View;

import com.quarevik.qggame.utils.Utils;

class RetakePwdVerEmailNextListener implements View.OnClickListener {
    final RetakePwdVerEmailActivity activity;

    RetakePwdVerEmailNextListener(RetakePwdVerEmailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Nothing opens unless Utils.checkSdCardAvailable() returns true. The extra keys below are
        // the names the started activity has to read them by.
        if (Utils.checkSdCardAvailable()) {
            Intent intent = new Intent(activity,
                    RetakePwdEmailActivity.class);
            intent.putExtra("username", activity.userName);
            intent.putExtra("time", activity.time);
            intent.putExtra("email", activity.email);
            intent.putExtra("retaketype", activity.retakeType);
            activity.startActivity(intent);
        }
    }
}
