/*
 * Handles the next-step click on RetakePwdUserActivity. It reads the user name with all spaces
 * removed and shows the tips_errorusername toast when the name is empty. Otherwise it asks
 * bizModel to queryBindBank for that name and shows progress.
 */
package com.quarevik.qggame.activity.retake;

import android.view.View;
import android.widget.Toast;

import com.quarevik.qggame.R;
import com.quarevik.qggame.utils.Utils;

import qy.world.framework.utils.StringUtils2;

class RetakePwdUserNextListener implements View.OnClickListener {
    final RetakePwdUserActivity activity;

    RetakePwdUserNextListener(RetakePwdUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String s = "";
        String userName = s + activity.userInput.getText() + "";
        userName = userName.replace(" ", "");
        // A name made only of spaces becomes empty after the replace and is rejected here.
        if (!StringUtils2.isNotEmpty(userName)) {
            Utils.showToast(activity.getResources()
                    .getString(R.string.tips_errorusername), Toast.LENGTH_SHORT);
        } else {
            activity.bizModel.queryBindBank(userName);
            activity.showProgress();
        }
    }
}
