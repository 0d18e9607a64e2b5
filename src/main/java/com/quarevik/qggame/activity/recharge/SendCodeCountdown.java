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

        // A button still showing R.string.smsSend means the countdown has not started, so it
        // begins at 60.
        if (countdownText.equals(activity.getResources().getString(R.string.smsSend))) {
            String text = String.format(activity.getResources().getString(R.string.banksms), 60);
            activity.sendCodeButton.setText(text);
            activity.sendCodeButton.setClickable(false);
            activity.sendCodeButton.setBackgroundColor(activity.getResources().getColor(R.color.button_disabled));
            activity.sendCodeButton.postDelayed(this, 1000);
        } else {
            // Reads the remaining seconds back from the button text, so R.string.banksms must
            // format to four characters, then the number, then one character. The count runs from
            // 60 down to 0, and the button is enabled again about 61 seconds after the click.
            int seconds = Integer.parseInt(countdownText.substring(4, countdownText.length() - 1));
            if (seconds > 0) {
                String text = String.format(activity.getResources().getString(R.string.banksms), (seconds - 1));
                activity.sendCodeButton.setText(text);
                activity.sendCodeButton.setClickable(false);
                activity.sendCodeButton.setBackgroundColor(activity.getResources().getColor(R.color.button_disabled));
                activity.sendCodeButton.postDelayed(this, 1000);
            } else {
                activity.sendCodeButton.setClickable(true);
                activity.sendCodeButton.setBackgroundColor(activity.getResources().getColor(R.color.holo_blue_bright));
                activity.sendCodeButton.setText(activity.getResources().getString(R.string.smsSend));
            }
        }
    }

}
