/*
 * Lets the user pull the first child past its top or bottom edge to ask for a refresh. track turns
 * raw touches into a pull state (pull, pullDistance, shownEdge) that both touch callbacks share.
 * onInterceptTouchEvent takes the gesture from the child once a pull starts, and onTouchEvent ends
 * it on up or cancel, calling the listener only when released past triggerDistance. dispatchDraw
 * draws an arc over the children, growing with the pull and spinning while refreshing, until the
 * caller calls setRefreshing(false).
 */
package com.quarevik.qggame.widget.swiperefreshlayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.quarevik.qggame.R;

/**
 * Holds one scrollable child. Pulling down while the child is at its top, or up while it is at
 * its bottom (when srl_direction allows that edge), past a threshold calls
 * {@link SwipyRefreshLayoutListener#onRefresh} with TOP or BOTTOM and shows a spinning arc at
 * that edge until {@link #setRefreshing(boolean)} turns it off.
 */
public class SwipyRefreshLayout extends FrameLayout {

    private final int touchSlop;
    private final float triggerDistance;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private SwipyRefreshLayoutDirection direction;
    private SwipyRefreshLayoutListener listener;
    private int[] colors = {Color.GRAY};
    private boolean refreshing;
    /** Edge of the spinner while refreshing, or of the pull in progress. */
    private SwipyRefreshLayoutDirection shownEdge = SwipyRefreshLayoutDirection.TOP;
    /** TOP or BOTTOM while a pull is being dragged, else null. */
    private SwipyRefreshLayoutDirection pull;
    private float downY;
    private float pullDistance;

    public SwipyRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        float density = getResources().getDisplayMetrics().density;
        // 72 dp of finger travel is needed to trigger; at density 3.0 that is 216 px.
        triggerDistance = 72 * density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3 * density);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SwipyRefreshLayout);
        // The attribute's integer is used as an index into the direction constants in declaration
        // order, 0 when the attribute is absent.
        direction = SwipyRefreshLayoutDirection.values()[
                a.getInt(R.styleable.SwipyRefreshLayout_srl_direction, 0)];
        a.recycle();
    }

    /** Colors of the spinner, as color resource ids; it cycles through them. */
    public void setColorScheme(int... colorResIds) {
        colors = new int[colorResIds.length];
        for (int i = 0; i < colorResIds.length; i++) {
            // Resolved once here so dispatchDraw picks plain color values without resource
            // lookups.
            colors[i] = getResources().getColor(colorResIds[i]);
        }
    }

    public void setOnRefreshListener(SwipyRefreshLayoutListener listener) {
        this.listener = listener;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        invalidate();
    }

    private boolean allows(SwipyRefreshLayoutDirection edge) {
        // BOTH allows either edge.
        return direction == SwipyRefreshLayoutDirection.BOTH || direction == edge;
    }

    /** Follows one touch event; starts a pull once it passes the slop at an edge the child can't scroll past. */
    private void track(MotionEvent ev) {
        View target = getChildAt(0);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                // Each new gesture starts with no pull; pullDistance keeps its old value until the
                // next pull sets it.
                pull = null;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                // A pull starts at most once per gesture, and not while a refresh runs or the
                // layout is disabled.
                if (pull == null && !refreshing && target != null && isEnabled()) {
                    // A downward drag counts only when the child cannot scroll further up, so
                    // ordinary scrolling stays with the child; the bottom case mirrors this.
                    if (dy > touchSlop && allows(SwipyRefreshLayoutDirection.TOP)
                            && !target.canScrollVertically(-1)) {
                        pull = SwipyRefreshLayoutDirection.TOP;
                    } else if (dy < -touchSlop && allows(SwipyRefreshLayoutDirection.BOTTOM)
                            && !target.canScrollVertically(1)) {
                        pull = SwipyRefreshLayoutDirection.BOTTOM;
                    }
                }
                if (pull != null) {
                    shownEdge = pull;
                    // Distance counts only in the pull's direction; dragging back past the start
                    // gives 0, not a negative value.
                    pullDistance = pull == SwipyRefreshLayoutDirection.TOP ? Math.max(0, dy) : Math.max(0, -dy);
                    // The child follows at half the finger's travel, capped at triggerDistance.
                    // With triggerDistance 216 px, a 300 px downward drag moves it 150 px and a
                    // 600 px drag moves it 216 px; for a BOTTOM pull dy is negative, so the child
                    // moves up.
                    target.setTranslationY(Math.signum(dy) * Math.min(pullDistance / 2, triggerDistance));
                    invalidate();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        track(ev);
        // Returning true once a pull starts sends the rest of the gesture to onTouchEvent instead
        // of the child.
        return pull != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        track(ev);
        int action = ev.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && pull != null) {
            SwipyRefreshLayoutDirection edge = pull;
            pull = null;
            // The child is animated back whether or not the pull triggers.
            getChildAt(0).animate().translationY(0).setDuration(200);
            // A cancel never triggers, even when pulled past the threshold.
            if (action == MotionEvent.ACTION_UP && pullDistance >= triggerDistance) {
                setRefreshing(true);
                if (listener != null) {
                    listener.onRefresh(edge);
                }
            } else {
                invalidate();
            }
        }
        // Returning true keeps this view receiving the rest of the gesture.
        return true;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (!refreshing && pull == null) {
            return;
        }
        float r = 10 * getResources().getDisplayMetrics().density;
        float cx = getWidth() / 2f;
        // The spinner is a 10 dp radius circle centred two radii in from the chosen edge.
        float cy = shownEdge == SwipyRefreshLayoutDirection.BOTTOM ? getHeight() - 2 * r : 2 * r;
        oval.set(cx - r, cy - r, cx + r, cy + r);
        long now = SystemClock.uptimeMillis();
        // The color changes once per second: with three colors at 5500 ms uptime, the index is 5 %
        // 3 = 2.
        paint.setColor(colors.length == 0 ? Color.GRAY : colors[(int) (now / 1000 % colors.length)]);
        if (refreshing) {
            // Turns a 270 degree arc one full turn per second (0.36 degrees per millisecond);
            // postInvalidateOnAnimation keeps redrawing until refreshing ends.
            canvas.drawArc(oval, (now % 1000) * 0.36f, 270, false, paint);
            postInvalidateOnAnimation();
        } else {
            // While dragging, the arc starts at the top and sweeps up to 300 degrees: a pull of
            // half triggerDistance draws 150 degrees.
            canvas.drawArc(oval, -90, 300 * Math.min(1, pullDistance / triggerDistance), false, paint);
        }
    }
}
