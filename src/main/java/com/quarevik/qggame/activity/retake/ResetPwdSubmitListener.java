/*
 * Validates the new and confirmed password typed into RetakePwdResetActivity and, when both checks
 * pass, sends the reset through the activity's bizModel and shows its progress indicator. The rule
 * depends on activity.retakeType: type 1 accepts any 6 to 20 characters, and every other type
 * needs exactly six digits. A failed check shows a toast and sends nothing.
 */
package com.quarevik.qggame.activity.retake;

import android.view.View;
import android.widget.Toast;

import com.quarevik.qggame.R;
import com.quarevik.qggame.utils.Utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

class ResetPwdSubmitListener implements View.OnClickListener {
    final RetakePwdResetActivity activity;

    ResetPwdSubmitListener(RetakePwdResetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String s = "";
        // Concatenating with strings turns the Editable into a String, and removing every space
        // means "12 34 56" is checked and sent as "123456".
        String content1 = s + activity.newPwdInput.getText() + "";
        content1 = content1.replace(" ", "");
        String content2 = s + activity.confirmPwdInput.getText() + "";
        content2 = content2.replace(" ", "");
        if (activity.retakeType == 1) {
            // [\w\W] matches any character, so only the length counts here: 5 characters fail, 6
            // and 20 pass, 21 fail.
            Pattern p = Pattern.compile("[\\w\\W]{6,20}");
            Matcher m = p.matcher(content1);
            if (!m.matches()) {
                Utils.showToast(activity.getResources()
                        .getString(R.string.resetpwdactivity_tips0), Toast.LENGTH_SHORT);
            } else if (!content1.equals(content2)) {
                Utils.showToast(activity.getResources()
                        .getString(R.string.confirm_pwd_error), Toast.LENGTH_SHORT);
            } else {
                // The request is sent only when Utils.checkSdCardAvailable() returns true;
                // otherwise the click does nothing and no toast appears.
                if (Utils.checkSdCardAvailable()) {
                    activity.bizModel.submitWithdraw(activity.userName, activity.resetCode, activity.time, content1, activity.retakeChannel, activity.retakeType);
                    activity.showProgress();
                }
            }
        } else {
            // Any type other than 1 takes exactly six digits, so "12345a" or a seven-digit value
            // shows the same resetpwdactivity_tips0 toast as a bad type-1 password.
            Pattern p = Pattern.compile("[0-9]{6}");
            Matcher m = p.matcher(content1);
            if (!m.matches()) {
                Utils.showToast(activity.getResources()
                        .getString(R.string.resetpwdactivity_tips0), Toast.LENGTH_SHORT);
            } else if (!content1.equals(content2)) {
                Utils.showToast(activity.getResources()
                        .getString(R.string.confirm_pwd_error), Toast.LENGTH_SHORT);
            } else {
                if (Utils.checkSdCardAvailable()) {
                    activity.bizModel.submitWithdraw(activity.userName, activity.resetCode, activity.time, content1, activity.retakeChannel, activity.retakeType);
                    activity.showProgress();
                }
            }
        }
    }
}
