/*
 * A Runnable that reschedules itself to run a countdown on the first bind-phone screen's
 * nextButton. On each tick it reads the current count back from the button's own text instead of
 * keeping a counter.
 */
package com.quarevik.qggame.activity.setting;

// Counts the resend button down from 60 seconds, once per second, then enables it again
class CountdownTask
    implements Runnable
{

    final BindPhoneOneActivity activity;

    CountdownTask(BindPhoneOneActivity bindphoneoneactivity)
    {
        activity = bindphoneoneactivity;
    }

    @Override
    public void run()
    {
        String s = (new StringBuilder()).append("").append(activity.nextButton.getText()).toString();
        // The idle label means the countdown has not started yet, so this run shows 60, disables
        // clicks, switches the background colour and posts the next tick one second later.
        if (s.equals(activity.getResources().getString(2131230810)))
        {
            s = String.format(activity.getResources().getString(2131230815), new Object[] {
                Integer.valueOf(60)
            });
            activity.nextButton.setText(s);
            activity.nextButton.setClickable(false);
            activity.nextButton.setBackgroundColor(activity.getResources().getColor(2131165186));
            activity.nextButton.postDelayed(this, 1000L);
            return;
        }
        // Takes the count from the label between its first four characters and its last one, so a
        // text shaped xxxx59y gives 59. The text must therefore be either the idle label or one
        // built from the format string.
        int i = Integer.parseInt(s.substring(4, s.length() - 1));
        // Each tick shows the count minus one and reposts. Starting from 60, the label reaches 0
        // after 60 more ticks, and the tick after that takes the else branch.
        if (i > 0)
        {
            s = String.format(activity.getResources().getString(2131230815), new Object[] {
                Integer.valueOf(i - 1)
            });
            activity.nextButton.setText(s);
            activity.nextButton.setClickable(false);
            activity.nextButton.setBackgroundColor(activity.getResources().getColor(2131165186));
            activity.nextButton.postDelayed(this, 1000L);
            return;
        } else
        {
            // Restores clicks, the other background colour and the idle label. It does not repost,
            // so the loop ends until the task is posted again.
            activity.nextButton.setClickable(true);
            activity.nextButton.setBackgroundColor(activity.getResources().getColor(2131165187));
            activity.nextButton.setText(activity.getResources().getString(2131230810));
            return;
        }
    }
}
