/*
 * Runnable that counts down one second at a time on RetakePwdVerEmailActivity's resendButton,
 * storing the remaining seconds only in the button text. The first run, seeing get_ver_code,
 * writes 60 with the has_send_phone_ver_code format, disables the button and sets the dark colour.
 * Every later run decrements the shown number and reposts itself, and once 0 is reached it
 * re-enables the button with the light colour and the get_ver_code text.
 */
package com.quarevik.qggame.activity.retake;

import com.quarevik.qggame.R;

class VerEmailCountdownTask implements Runnable {
    final RetakePwdVerEmailActivity activity;

    VerEmailCountdownTask(RetakePwdVerEmailActivity activity) {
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
            // Reposting on the button keeps the countdown on the main thread at 1000 ms steps.
            activity.resendButton.postDelayed(this, 1000);
        } else {
            // substring(4, length - 1) drops four leading characters and one trailing character,
            // so the format string must produce that shape, or Integer.parseInt throws
            // NumberFormatException. Traced: 60 becomes 59 one second in, 1 becomes 0 at 60
            // seconds, and the run at 61 seconds sees 0 and resets the button.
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
