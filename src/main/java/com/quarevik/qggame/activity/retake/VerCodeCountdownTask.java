/*
 * Runnable that drives a one-second countdown on RetakePwdVerCodeActivity's resendButton, keeping
 * its whole state in the button's text. When the text equals get_ver_code, it starts at 60,
 * disables the button and darkens it. Each later run reads the number back out of the text, shows
 * one less and reposts itself. After 0 has been shown, the next run restores the clickable, light
 * get_ver_code button.
 */
package com.quarevik.qggame.activity.retake;

import com.quarevik.qggame.R;

class VerCodeCountdownTask implements Runnable {
    final RetakePwdVerCodeActivity activity;

    VerCodeCountdownTask(RetakePwdVerCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        String s = "";
        String text = s + activity.resendButton.getText();
        if (text.equals(activity.getResources().getString(
                R.string.get_ver_code))) {
            text = String
                    .format(activity.getResources().getString(
                            R.string.has_send_phone_ver_code), 60);
            activity.resendButton.setText(text);
            activity.resendButton.setClickable(false);
            activity.resendButton.setBackgroundColor(activity.getResources().getColor(R.color.bottom_text_dark));
            // postDelayed on the button schedules the next run on the main thread 1000 ms later.
            activity.resendButton.postDelayed(this, 1000);
        } else {
            // The count is read from the fifth character up to the last one, so the formatted
            // has_send_phone_ver_code text must put the number after exactly four characters and
            // before one trailing character. Any other shape makes Integer.parseInt throw
            // NumberFormatException. Example: a run that reads 60 shows 59, the run that reads 1
            // shows 0, and the next run, 61 seconds after the start, restores the button.
            int count = Integer.parseInt(text.substring(4,
                    text.length() - 1));
            if (count > 0) {
                text = String
                        .format(activity.getResources().getString(
                                R.string.has_send_phone_ver_code),
                                count - 1);
                activity.resendButton.setText(text);
                activity.resendButton.setClickable(false);
                activity.resendButton.setBackgroundColor(activity.getResources().getColor(R.color.bottom_text_dark));
                activity.resendButton.postDelayed(this, 1000);
            } else {
                activity.resendButton.setClickable(true);
                activity.resendButton.setBackgroundColor(activity.getResources().getColor(R.color.bottom_text_light));
                activity.resendButton.setText(activity
                        .getResources().getString(
                                R.string.get_ver_code));
            }
        }
    }
}
