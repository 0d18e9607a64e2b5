/*
 * Runs the one-minute resend countdown on the send-code button and keeps its state only in the
 * button's label: each run reads the current text, writes the next value and asks
 * PhoneRegisterActivity.tickCountdown to run it again one second later. Because the label is the
 * state, the has_send_phone_ver_code format and the get_ver_code text must stay consistent with
 * the parsing below.
 */
package com.quarevik.qggame.activity.register;

import com.quarevik.qggame.R;

class CountdownRunnable implements Runnable {

    final PhoneRegisterActivity activity;

    CountdownRunnable(PhoneRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        String countdown = activity.sendCodeButton.getText() + "";
        // The idle label means this is a fresh start, so show 60 seconds, lock the button and grey
        // it out.
        if (countdown.equals(activity.getResources().getString(R.string.get_ver_code))) {
            int sec = 60;
            String str = String.format(activity.getResources().getString(R.string.has_send_phone_ver_code), sec);
            activity.sendCodeButton.setText(str);
            activity.sendCodeButton.setClickable(false);
            activity.sendCodeButton.setBackgroundColor(activity.getResources().getColor(R.color.bottom_text_dark));
            activity.tickCountdown(this);
        } else {
            // Drops the first four characters and the last one of the formatted label to read the
            // seconds, which parses only if has_send_phone_ver_code renders that way; a label
            // holding 60 shows 59 on the next run, and a parsed 0 restores the idle label, so 61
            // runs cover 60 down to 0.
            int sec = Integer.parseInt(countdown.substring(4, countdown.length() - 1));
            // Once the count reaches zero no tick is scheduled, which ends the chain of posted
            // runs.
            if (sec > 0) {
                String str = String.format(activity.getResources().getString(R.string.has_send_phone_ver_code), sec - 1);
                activity.sendCodeButton.setText(str);
                activity.sendCodeButton.setClickable(false);
                activity.sendCodeButton.setBackgroundColor(activity.getResources().getColor(R.color.bottom_text_dark));
                activity.tickCountdown(this);
            } else {
                activity.sendCodeButton.setClickable(true);
                activity.sendCodeButton.setBackgroundColor(activity.getResources().getColor(R.color.bottom_text_light));
                activity.sendCodeButton.setText(activity.getResources().getString(R.string.get_ver_code));
            }
        }
    }
}
