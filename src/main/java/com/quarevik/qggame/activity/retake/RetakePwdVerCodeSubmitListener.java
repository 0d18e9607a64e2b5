/*
 * Checks the verification code typed into RetakePwdVerCodeActivity and sends it to
 * bizModel.checkResetVerCode together with the activity's userName and retakeType, then shows
 * progress.
 */
package com.quarevik.qggame.activity.retake;

import android.view.View;
import android.widget.Toast;

import com.quarevik.qggame.R;
import com.quarevik.qggame.utils.Utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import qy.world.framework.utils.StringUtils2;

class RetakePwdVerCodeSubmitListener implements View.OnClickListener {
    final RetakePwdVerCodeActivity activity;

    RetakePwdVerCodeSubmitListener(RetakePwdVerCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String s = "";
        String content = s + activity.codeInput.getText() + "";
        // Spaces are stripped first, so "123 456" passes the six-digit test below; anything else,
        // such as five digits or a letter, shows the ver_code_format toast.
        content = content.replace(" ", "");
        Pattern p = Pattern.compile("[0-9]{6}");
        Matcher m = p.matcher(content);
        if (!m.matches()) {
            Utils.showToast(activity.getResources()
                    .getString(R.string.ver_code_format), Toast.LENGTH_SHORT);
        } else {
            // If either check fails, nothing is sent and no message appears: an empty userName or
            // a false result from Utils.checkSdCardAvailable() silently drops the click.
            if (Utils.checkSdCardAvailable() && StringUtils2.isNotEmpty(activity.userName)) {
                activity.bizModel.checkResetVerCode(activity.userName,
                        content, activity.retakeType);
                activity.showProgress();
            }
        }
    }
}
