/*
 * Base activity that adds swipe-to-close. onCreate builds a SwipeBackLayout for the activity,
 * onPostCreate attaches it once the subclass has set its content view, and finish chooses the exit
 * animation. Subclasses may register a SwipeListener, which SwipeFinishListener notifies when the
 * swipe-out animation ends.
 */
package com.quarevik.qggame.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.quarevik.qggame.R;

public class SwipeActivity extends BaseActivity {

    private SwipeBackLayout swipeHelper;
    SwipeListener swipeListener;
    protected boolean swipeEnabled = true;
    protected boolean enableBackAnim = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        swipeHelper = new SwipeBackLayout(this, this);
    }

    protected void setSwipeListener(SwipeListener listener) {
        this.swipeListener = listener;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // This runs after the subclass's onCreate, so the content view is already set when the
        // swipe layout attaches.
        swipeHelper.attachToActivity(this);
    }


    /**
     * Width in pixels of the default display in its current orientation.
     */
    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    /**
     * Set by SwipeFinishListener just before it finishes the activity at the end of a swipe.
     */
    boolean skipExitAnim = false;

    /**
     * After a completed swipe, the transition is suppressed with (0, 0). Otherwise any running
     * swipe animation is cancelled first and the screen slides out to the right.
     */
    @Override
    public void finish() {
        if (skipExitAnim) {
            super.finish();
            overridePendingTransition(0, 0);
        } else {
            swipeHelper.cancelAnimation();
            super.finish();
            overridePendingTransition(0, R.anim.slide_out_right);
        }
    }
}
