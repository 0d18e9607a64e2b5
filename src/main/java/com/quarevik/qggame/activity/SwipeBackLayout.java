/*
 * Lets an activity be dismissed by dragging its content to the right. attachToActivity moves the
 * window's content view inside this FrameLayout and puts the layout in its place.
 * dispatchTouchEvent watches each gesture and sets swiping once the gesture counts as a swipe.
 * From then on, onInterceptTouchEvent routes events to onTouchEvent, which moves the content's x
 * and, on release, animates it back to 0 or out to screenWidth through the contentX property.
 * drawChild paints a shadow along the content's left edge. SwipeActivity supplies the switches and
 * the listener told when a drag begins.
 */
package com.quarevik.qggame.activity;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import com.quarevik.qggame.R;

class SwipeBackLayout extends FrameLayout
{
    /**
     * Base animation length in milliseconds; scaled durations are never allowed below 100.
     */
    private final int animDuration;
    final SwipeActivity swipeActivity;
    /**
     * Pixel defaults that hold until attachToActivity replaces edgeWidth, shadowWidth and
     * screenWidth with values for the real display.
     */
    int edgeDp;
    int edgeWidth;
    int screenWidth;
    int shadowDp;
    int shadowWidth;
    Activity activity;
    ObjectAnimator animator;
    float currentX;
    float currentY;
    View contentView;
    boolean dragging;
    float downX;
    float downY;
    float lastX;
    private Drawable shadowDrawable;
    VelocityTracker velocityTracker;
    /**
     * swiping marks a claimed gesture until release. verticalScroll blocks swipe detection for the
     * rest of a gesture judged vertical and is cleared on up or cancel.
     */
    boolean swiping;
    boolean verticalScroll;

    public SwipeBackLayout(SwipeActivity swipeActivty, Context context)
    {
        super(context);
        swiping = false;
        verticalScroll = false;
        edgeDp = 16;
        edgeWidth = 72;
        screenWidth = 1080;
        shadowDp = 20;
        shadowWidth = 60;
        swipeActivity = swipeActivty;
        animDuration = 200;
    }

    public void attachToActivity(Activity act)
    {
        shadowDrawable = act.getResources().getDrawable(R.mipmap.left_shadow);
        // dp values become pixels by display density; for example, density 3 gives a 60px shadow
        // distance and a 48px edge zone.
        shadowWidth = (int)(shadowDp * act.getResources().getDisplayMetrics().density);
        edgeWidth = (int)(edgeDp * act.getResources().getDisplayMetrics().density);
        activity = act;
        screenWidth = SwipeActivity.getScreenWidth(act);
        // A clickable view's default onTouchEvent returns true, so this layout keeps receiving the
        // move and up events it needs after claiming a swipe.
        setClickable(true);
        ViewGroup viewgroup = (ViewGroup)act.getWindow().getDecorView();
        contentView = viewgroup.getChildAt(0);
        android.view.ViewGroup.LayoutParams layoutparams = contentView.getLayoutParams();
        android.view.ViewGroup.LayoutParams layoutparams1 = new android.view.ViewGroup.LayoutParams(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT);
        // The content must leave the decor view before addView, which rejects a child that still
        // has a parent. This layout then takes the content's original layout params, while the
        // content fills this layout.
        viewgroup.removeView(contentView);
        addView(contentView, layoutparams1);
        viewgroup.addView(this, layoutparams);
        swipeActivity.applyStatusBarStyle(act);
    }

    @Override
    protected boolean drawChild(Canvas canvas, View view, long l)
    {
        boolean flag = super.drawChild(canvas, view, l);
        int i = shadowDrawable.getIntrinsicWidth();
        // The shadow's right edge sits on the content's x; for example, a 30px-wide drawable with
        // the content at x 400 is drawn from 370 to 400.
        int j = (int)getContentX() - i;
        shadowDrawable.setBounds(j, view.getTop(), j + i, view.getBottom());
        shadowDrawable.draw(canvas);
        return flag;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionevent)
    {
        boolean flag = true;
// Swipe detection runs only while no swipe is claimed and no vertical scroll has been detected in
// this gesture.
label0:
        {
            if (swipeActivity.swipeEnabled && !swiping && !verticalScroll)
            {
                if (swipeActivity.enableBackAnim)
                {
                    switch (motionevent.getAction())
                    {
                        default:
                            break;

                        // Action codes are MotionEvent constants: 0 down, 1 up, 2 move, 3 cancel.
                        // Down only records the origin and still reaches the children.
                        case 0:
                            downX = motionevent.getX();
                            downY = motionevent.getY();
                            currentX = downX;
                            currentY = downY;
                            lastX = downX;
                            break;

                        case 2:
                            float f = motionevent.getX() - downX;
                            float f2 = motionevent.getY() - downY;
                            // Squared distances avoid a square root. With shadowWidth 60, a move
                            // of dx 50 and dy 40 gives 4100 > 3600, and since 50/40 > 1 it is
                            // taken as horizontal.
                            if (f * f + f2 * f2 > (float)(shadowWidth * shadowWidth))
                            {
                                if (f2 == 0 || Math.abs(f / f2) > 1)
                                {
                                    // The origin resets to the point where the swipe is claimed,
                                    // and this event is consumed without reaching the children.
                                    downX = motionevent.getX();
                                    downY = motionevent.getY();
                                    currentX = downX;
                                    currentY = downY;
                                    lastX = downX;
                                    swiping = true;
                                    velocityTracker = VelocityTracker.obtain();
                                    return flag;
                                } else
                                {
                                    // A mainly vertical move leaves the rest of the gesture to the
                                    // children.
                                    verticalScroll = true;
                                }
                            }
                            break;
                    }
                } else
                if (motionevent.getAction() == 0 && motionevent.getX() < (float)edgeWidth)
                {
                    swiping = true;
                    velocityTracker = VelocityTracker.obtain();
                    return flag;
                }
            }
            if (motionevent.getAction() != 1 && motionevent.getAction() != 3)
            {
                break label0;
            }
            // Up or cancel ends any vertical lock, so the next gesture is checked again.
            verticalScroll = false;
        }
        flag = super.dispatchTouchEvent(motionevent);
        return flag;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionevent)
    {
        boolean flag;
        // Intercepting while swiping sends the children a cancel and routes later events to
        // onTouchEvent.
        if (swiping || super.onInterceptTouchEvent(motionevent))
        {
            flag = true;
        } else
        {
            flag = false;
        }
        return flag;
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionevent)
    {
label0:
        {
            boolean swipeStarted = false;
            if (swiping)
            {
                // Every event of a claimed gesture feeds the velocity tracker that is read at
                // release.
                velocityTracker.addMovement(motionevent);
                switch (motionevent.getAction())
                {
                default:
                    break;

                case 0:
                    downX = motionevent.getX();
                    downY = motionevent.getY();
                    currentX = downX;
                    currentY = downY;
                    lastX = downX;
                    break;

                case 2:
                    currentX = motionevent.getX();
                    currentY = motionevent.getY();
                    float f = currentX - lastX;
                    // The first nonzero move sets dragging and swipeStarted. The step becomes f/f,
                    // which is 1, so that move shifts the content one pixel whatever its distance
                    // from lastX.
                    if (f != 0.0F && !dragging)
                    {
                        dragging = true;
                        swipeStarted = true;
                        f /= f;
                    }
                    // The content never goes left of 0; a step that would overshoot pins it at 0.
                    if (getContentX() + f < 0.0F)
                    {
                        setContentX(0.0F);
                    } else
                    {
                        f += getContentX();
                        setContentX(f);
                    }
                    lastX = currentX;
                    break;

                case 1:
                case 3:
                    velocityTracker.computeCurrentVelocity(10000);
                    // Velocity is in pixels per second, capped at 20000.
                    velocityTracker.computeCurrentVelocity(1000, 20000F);
                    swiping = false;
                    dragging = false;
                    // A speed above three screen widths per second counts as a fling, for example
                    // above 3240 px/s on a 1080px screen. Otherwise the content exits only if it
                    // is past one third of the width (360px).
                    if (Math.abs(velocityTracker.getXVelocity()) > (float)(screenWidth * 3))
                    {
                        onFling(velocityTracker.getXVelocity());
                    } else
                    if (getContentX() > (float)(screenWidth / 3))
                    {
                        animateToEnd(false);
                    } else
                    {
                        animateToStart(false);
                    }
                    // The tracker is recycled here, and a fresh one is obtained when the next
                    // swipe is claimed.
                    velocityTracker.recycle();
                    break;
                }
            }
            // onSwipeStart fires at most once per gesture, since dragging stays true until
            // release.
            if (!swipeStarted || swipeActivity.swipeListener == null)
            {
                break label0;
            }
            swipeActivity.swipeListener.onSwipeStart();
        }
        return super.onTouchEvent(motionevent);
    }

    public void cancelAnimation()
    {
        // Listeners are removed before cancel because cancelling an Animator also reports
        // onAnimationEnd, which would run an older exit animation's listener.
        if (animator != null)
        {
            animator.removeAllListeners();
            animator.cancel();
        }
    }

    /**
     * Setter for the contentX property that ObjectAnimator reaches by name together with
     * getContentX; renaming either breaks the animations. The x is truncated to whole pixels, and
     * invalidate redraws the shadow.
     */
    public void setContentX(float f)
    {
        contentView.setX((int)f);
        invalidate();
    }

    public float getContentX()
    {
        return contentView.getX();
    }

    private void animateToStart(boolean flag)
    {
        cancelAnimation();
        animator = ObjectAnimator.ofFloat(this, "contentX", new float[] {
            getContentX(), 0.0F
        });
        int i;
        // With flag set, the duration scales with the distance left, for example 200 * 540 / 1080
        // = 100ms; without it, the full 200ms is used.
        if (flag)
        {
            i = (int)((float)animDuration * getContentX() / (float)screenWidth);
        } else
        {
            i = animDuration;
        }
        if (i < 100)
        {
            i = 100;
        }
        animator.setDuration(i);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.start();
    }

    private void animateToEnd(boolean flag)
    {
        cancelAnimation();
        animator = ObjectAnimator.ofFloat(this, "contentX", new float[] {
            getContentX(), screenWidth
        });
        int i;
        // With flag set, the duration is scaled by the distance still to travel; content at 810 of
        // 1080 gives 50ms, which is raised to the 100ms floor.
        if (flag)
        {
            i = (int)((float)animDuration * ((float)screenWidth - getContentX()) / (float)screenWidth);
        } else
        {
            i = animDuration;
        }
        if (i < 100)
        {
            i = 100;
        }
        animator.setDuration(i);
        animator.setInterpolator(new DecelerateInterpolator());
        // Only the exit animation carries SwipeFinishListener; the return animation has none.
        animator.addListener(new SwipeFinishListener(this));
        animator.start();
    }

    private void onFling(float f)
    {
        // A rightward fling returns only when both the content and its position projected
        // animDuration ms ahead (x + v * 0.2) stay left of one third. A leftward fling exits only
        // when both are right of it.
        if (f > 0.0F)
        {
            if (getContentX() < (float)(screenWidth / 3) && ((float)animDuration * f) / 1000F + getContentX() < (float)(screenWidth / 3))
            {
                animateToStart(false);
            } else
            {
                animateToEnd(true);
            }
        } else
        if (getContentX() > (float)(screenWidth / 3) && ((float)animDuration * f) / 1000F + getContentX() > (float)(screenWidth / 3))
        {
            animateToEnd(false);
        } else
        {
            animateToStart(true);
        }
    }
}
