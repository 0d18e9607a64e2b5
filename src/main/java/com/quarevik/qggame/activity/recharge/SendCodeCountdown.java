package com.quarevik.qggame.activity.recharge;

import com.quarevik.qggame.R;

/**
 * One tick of the SMS resend countdown. It reschedules itself every 1000 ms while counting.
 */
class SendCodeCountdown implements Runnable {

    final RechargeBankTwoActivity activity;

    SendCodeCountdown(RechargeBankTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        String countdownText = activity.sendCodeButton.getText() + "";

        // A button still showing R.string.get_ver_code means the countdown has not started, so it
        // begins at 60.
        if (countdownText.equals(activity.getResources().getString(R.string.get_ver_code))) {
            String text = String.format(activity.getResources().getString(R.string.has_send_phone_ver_code), 60);
            activity.sendCodeButton.setText(text);
            activity.sendCodeButton.setClickable(false);
            activity.sendCodeButton.setBackgroundColor(activity.getResources().getColor(R.color.bottom_text_dark));
            activity.sendCodeButton.postDelayed(this, 1000);
        } else {
            // Reads the remaining seconds back from the button text, so R.string.has_send_phone_ver_code must
            // format to four characters, then the number, then one character. The count runs from
            // 60 down to 0, and the button is enabled again about 61 seconds after the click.
            int seconds = Integer.parseInt(countdownText.substring(4, countdownText.length() - 1));
            if (seconds > 0) {
                String text = String.format(activity.getResources().getString(R.string.has_send_phone_ver_code), (seconds - 1));
                activity.sendCodeButton.setText(text);
                activity.sendCodeButton.setClickable(false);
                activity.sendCodeButton.setBackgroundColor(activity.getResources().getColor(R.color.bottom_text_dark));
                activity.sendCodeButton.postDelayed(this, 1000);
            } else {
                activity.sendCodeButton.setClickable(true);
                activity.sendCodeButton.setBackgroundColor(activity.getResources().getColor(R.color.bottom_text_light));
                activity.sendCodeButton.setText(activity.getResources().getString(R.string.get_ver_code));
            }
        }
    }

}
