/*
 * Horizontally scrolling AdapterView that binds only the adapter items needed to cover its width.
 * fill is the single layout routine, used by onLayout, drags and fling steps alike: it re-places
 * the attached children from firstLeft, attaches items at either end and detaches those scrolled
 * out, then shifts everything so neither end leaves a gap. Detached views go into per-type scrap
 * lists and are handed back to the adapter as convertView. Touches pass through a GestureDetector
 * that turns mostly-horizontal drags into scrollItems calls and flings into a Scroller, which
 * computeScroll drains frame by frame. Data changes only set dataChanged and request layout; the
 * rebinding happens in the next fill.
 */
package com.quarevik.qggame.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

import com.quarevik.qggame.R;

import java.util.ArrayList;

/**
 * An AdapterView that lays its items out left to right and scrolls and flings horizontally.
 * Only the visible items are attached; items that leave the view are kept for reuse as
 * convertView. Attributes: android:divider with dividerWidth (drawn between items),
 * android:fadingEdgeLength and android:requiresFadingEdge.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

    /** Layout params of an attached item, remembering its view type for reuse. */
    private static class ItemParams extends ViewGroup.LayoutParams {
        /**
         * Set from the adapter in obtainView and read by recycle to pick the scrap list.
         */
        int viewType;

        /**
         * Copies only the width and height of the source params.
         */
        ItemParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    private ListAdapter adapter;
    /**
     * One stack of detached views per view type; obtainView takes from the end and recycle pushes
     * onto it.
     */
    private final SparseArray<ArrayList<View>> scrap = new SparseArray<ArrayList<View>>();
    /**
     * Registered on the current adapter only; setAdapter moves it between adapters.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            // Only marks the data stale; the next fill recycles every child and rebinds from
            // firstPosition.
            dataChanged = true;
            requestLayout();
            invalidate();
        }

        @Override
        public void onInvalidated() {
            // Unlike onChanged, an invalidation also scrolls back to the first item.
            firstPosition = 0;
            firstLeft = 0;
            onChanged();
        }
    };
    private final Drawable divider;
    private final int dividerWidth;
    private final Scroller scroller;
    private final GestureDetector gestures;
    /** Adapter position of the first attached child, and that child's left edge. */
    private int firstPosition;
    private int firstLeft;
    /**
     * Adapter position of the selected item, which may be off screen; INVALID_POSITION until
     * setSelection is called.
     */
    private int selectedPosition = INVALID_POSITION;
    /**
     * Last scroller x already applied, so each computeScroll moves only by the difference.
     */
    private int flingX;
    private boolean dataChanged;
    /**
     * True from the first mostly-horizontal scroll of a gesture until the next ACTION_DOWN.
     */
    private boolean dragging;
    /**
     * True while fill runs; requestLayout ignores calls made in that time.
     */
    private boolean inLayout;

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HorizontalListView);
        divider = a.getDrawable(R.styleable.HorizontalListView_android_divider);
        // With no explicit dividerWidth, the divider's intrinsic width is used, or 0 when it has
        // none (-1); no divider means 0.
        dividerWidth = a.getDimensionPixelSize(R.styleable.HorizontalListView_dividerWidth,
                divider == null ? 0 : Math.max(0, divider.getIntrinsicWidth()));
        if (a.hasValue(R.styleable.HorizontalListView_android_fadingEdgeLength)) {
            setFadingEdgeLength(a.getDimensionPixelSize(
                    R.styleable.HorizontalListView_android_fadingEdgeLength, 0));
        }
        // requiresFadingEdge is a flag set; 0x1000 is "horizontal".
        setHorizontalFadingEdgeEnabled(
                (a.getInt(R.styleable.HorizontalListView_android_requiresFadingEdge, 0) & 0x1000) != 0);
        a.recycle();
        scroller = new Scroller(context);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A finger down stops a running fling at once.
                scroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // A gesture becomes a drag on its first scroll step that is more horizontal than
                // vertical; for example dx 12 with dy 5 starts a drag, while dx 3 with dy 9 does
                // not.
                if (!dragging && Math.abs(dx) > Math.abs(dy)) {
                    dragging = true;
                    if (getParent() != null) {
                        // Keeps a vertically scrolling parent from taking the rest of this
                        // gesture.
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                if (dragging) {
                    // dx is the previous x minus the current x, so a finger moving left gives a
                    // positive dx and moves the items left.
                    scrollItems((int) dx);
                }
                return dragging;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                if (!dragging) {
                    return false;
                }
                flingX = 0;
                // The velocity is negated because scrollItems subtracts its argument: a rightward
                // fling (vx > 0) must lower x so that firstLeft grows. The bounds are unlimited;
                // fill clamps at the ends.
                scroller.fling(0, 0, (int) -vx, 0, Integer.MIN_VALUE, Integer.MAX_VALUE, 0, 0);
                postInvalidateOnAnimation();
                return true;
            }
        });
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Unregisters from the old adapter so its changes no longer reach this view.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        // Old children are dropped without going to scrap, and scrap is cleared, so no view of the
        // old adapter is handed to the new one.
        removeAllViewsInLayout();
        scrap.clear();
        firstPosition = 0;
        firstLeft = 0;
        dataChanged = true;
        requestLayout();
    }

    /** Scrolls so that the item at position is the first one shown (or as far as the end allows). */
    @Override
    public void setSelection(int position) {
        selectedPosition = position;
        // A negative position starts at 0; a position past the end is reset to 0 by fill.
        firstPosition = Math.max(0, position);
        firstLeft = 0;
        // Stops any fling so it cannot scroll away from the new position.
        scroller.forceFinished(true);
        dataChanged = true;
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        // The index is relative to the first attached child, so a selected item scrolled out of
        // view gives null.
        int index = selectedPosition - firstPosition;
        return index >= 0 && index < getChildCount() ? getChildAt(index) : null;
    }

    @Override
    public void requestLayout() {
        // Binding items during layout asks for layout again; those requests are already served.
        if (!inLayout) {
            super.requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        // With an EXACTLY height, super's measurement stands; with an empty or missing adapter,
        // super's measurement also stands.
        if (mode != MeasureSpec.EXACTLY && adapter != null && adapter.getCount() > 0) {
            // Without a fixed height the list is as tall as its first item.
            View first = obtainView(0);
            measureItem(first, MeasureSpec.UNSPECIFIED);
            int height = first.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
            if (mode == MeasureSpec.AT_MOST) {
                height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
            }
            recycle(first);
            // The width comes from super's measurement; only the height is replaced.
            setMeasuredDimension(getMeasuredWidth(), height);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Placement of items happens in fill, after super's own layout.
        fill();
    }

    private void scrollItems(int dx) {
        // Example: firstLeft -40 and dx 15 give -55; fill then re-places every child from there
        // and swaps items at the ends.
        firstLeft -= dx;
        fill();
        awakenScrollBars();
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            int x = scroller.getCurrX();
            int before = firstLeft;
            int beforePosition = firstPosition;
            scrollItems(x - flingX);
            // Stuck means the scroller moved but fill clamped both firstLeft and firstPosition
            // back, so an end was reached and further frames would do nothing.
            boolean stuck = x != flingX && before == firstLeft && beforePosition == firstPosition;
            // Recorded before the check below, so the next frame applies only the new movement.
            flingX = x;
            if (stuck) {
                scroller.forceFinished(true); // reached an end
            } else {
                postInvalidateOnAnimation();
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Each new gesture starts undecided, so a tap after a drag can reach the children
            // again.
            dragging = false;
        }
        // Captured before the detector runs, so the step where a drag begins can be told apart.
        boolean wasDragging = dragging;
        gestures.onTouchEvent(ev);
        if (dragging) {
            if (!wasDragging) {
                // The items stop following this touch, so a drag is never taken as a click.
                MotionEvent cancel = MotionEvent.obtain(ev);
                cancel.setAction(MotionEvent.ACTION_CANCEL);
                // Children get a cancel for the touch they had been following; later moves of the
                // drag are not passed to them.
                super.dispatchTouchEvent(cancel);
                cancel.recycle();
            }
            return true;
        }
        super.dispatchTouchEvent(ev);
        // Always claims the event, so the view keeps receiving the gesture even when no child took
        // the down.
        return true;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (divider == null || dividerWidth <= 0) {
            return;
        }
        // Draws one divider after each child except the last, in the gap that place leaves.
        for (int i = 0; i < getChildCount() - 1; i++) {
            int x = getChildAt(i).getRight();
            divider.setBounds(x, getPaddingTop(), x + dividerWidth, getHeight() - getPaddingBottom());
            divider.draw(canvas);
        }
    }

    @Override
    protected float getLeftFadingEdgeStrength() {
        // The left edge fades once the first item is out of view or partly scrolled past.
        return firstPosition > 0 || firstLeft < 0 ? 1f : 0f;
    }

    @Override
    protected float getRightFadingEdgeStrength() {
        return atEnd() ? 0f : 1f;
    }

    private boolean atEnd() {
        int n = getChildCount();
        // With no children this counts as the end; otherwise the last item must be attached and
        // fully inside the width.
        return n == 0 || (firstPosition + n >= adapter.getCount()
                && getChildAt(n - 1).getRight() <= getWidth());
    }

    /** Lays the attached items out from firstLeft, then attaches and detaches items at both ends. */
    private void fill() {
        // Guards the requestLayout calls caused by adding, removing and measuring children below.
        inLayout = true;
        int count = adapter == null ? 0 : adapter.getCount();
        // Every child goes to scrap first, so the adapter rebinds them as convertViews at the same
        // positions.
        if (dataChanged) {
            while (getChildCount() > 0) {
                recycleChild(0);
            }
            dataChanged = false;
        }
        // Covers a data set that shrank below the scroll position, and an empty adapter (count 0).
        if (firstPosition >= count) {
            firstPosition = 0;
            firstLeft = 0;
        }
        int width = getWidth();
        int shift;
        // Repeats while the end correction below moves the items, since a shift can open space
        // that needs new items.
        do {
            int x = firstLeft;
            // Existing children are re-measured each pass, because the height may have changed
            // since they were attached.
            for (int i = 0; i < getChildCount(); i++) {
                measureItem(getChildAt(i), MeasureSpec.EXACTLY);
                x = place(getChildAt(i), x);
            }
            // Appends items on the right until the width is covered or the adapter runs out.
            while (x < width && firstPosition + getChildCount() < count) {
                x = place(attach(firstPosition + getChildCount(), -1), x);
            }
            // Drops items fully past the left edge; firstLeft takes the next child's left, and at
            // least one child is kept.
            while (getChildCount() > 1 && getChildAt(0).getRight() <= 0) {
                firstLeft = getChildAt(1).getLeft();
                recycleChild(0);
                firstPosition++;
            }
            // Drops items fully past the right edge, again keeping at least one child.
            while (getChildCount() > 1 && getChildAt(getChildCount() - 1).getLeft() >= width) {
                recycleChild(getChildCount() - 1);
            }
            // Prepends items while a gap shows on the left. Example: firstLeft 30, previous item
            // 100 wide, divider 2: firstLeft becomes 30 - 102 = -72.
            while (firstLeft > 0 && firstPosition > 0) {
                View item = attach(--firstPosition, 0);
                firstLeft -= item.getMeasuredWidth() + dividerWidth;
                place(item, firstLeft);
            }
            // Keep the first item from leaving a gap at the left and the last one at the right.
            shift = 0;
            int n = getChildCount();
            if (firstPosition == 0 && firstLeft > 0) {
                // The first item is pulled back to the left edge.
                shift = -firstLeft;
            } else if (n > 0 && firstPosition + n == count && getChildAt(n - 1).getRight() < width) {
                // Example: width 480 and last right 400 give a shift of 80; if firstPosition is 0
                // and firstLeft is -50, the shift is capped at 50 so the first item stays at the
                // left edge.
                shift = width - getChildAt(n - 1).getRight();
                if (firstPosition == 0) {
                    shift = Math.min(shift, -firstLeft);
                }
            }
            firstLeft += shift;
        } while (shift != 0);
        // Reset at the end; an exception inside the loop would leave it set.
        inLayout = false;
    }

    /** Puts an attached item at x and returns where the next one starts. */
    private int place(View item, int x) {
        int top = getPaddingTop();
        item.layout(x, top, x + item.getMeasuredWidth(), top + item.getMeasuredHeight());
        // The next item starts after this one plus the divider gap.
        return x + item.getMeasuredWidth() + dividerWidth;
    }

    private View attach(int position, int index) {
        View item = obtainView(position);
        // Index -1 appends and 0 prepends; true keeps the params without a layout request.
        addViewInLayout(item, index, item.getLayoutParams(), true);
        measureItem(item, MeasureSpec.EXACTLY);
        return item;
    }

    private View obtainView(int position) {
        int type = adapter.getItemViewType(position);
        // A negative view type, such as IGNORE_ITEM_VIEW_TYPE, gets no convertView and is never
        // put into scrap.
        ArrayList<View> views = type < 0 ? null : scrap.get(type);
        // Takes the most recently recycled view of that type, or null when there is none.
        View convert = views == null || views.isEmpty() ? null : views.remove(views.size() - 1);
        View item = adapter.getView(position, convert, this);
        ViewGroup.LayoutParams p = item.getLayoutParams();
        // Views without params default to wrap_content width and match_parent height; other params
        // are wrapped so the view type can be stored.
        ItemParams params = p instanceof ItemParams ? (ItemParams) p : new ItemParams(p != null ? p
                : new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        params.viewType = type;
        item.setLayoutParams(params);
        return item;
    }

    /** heightMode EXACTLY fits match_parent items to this view's height; UNSPECIFIED lets them choose. */
    private void measureItem(View item, int heightMode) {
        ViewGroup.LayoutParams p = item.getLayoutParams();
        int height = Math.max(0, getHeight() - getPaddingTop() - getPaddingBottom());
        // A fixed width is applied exactly; wrap_content or match_parent lets the item choose its
        // own width.
        int widthSpec = p.width >= 0 ? MeasureSpec.makeMeasureSpec(p.width, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int heightSpec;
        if (p.height >= 0) {
            heightSpec = MeasureSpec.makeMeasureSpec(p.height, MeasureSpec.EXACTLY);
        } else if (heightMode == MeasureSpec.UNSPECIFIED) {
            heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        } else {
            heightSpec = MeasureSpec.makeMeasureSpec(height,
                    p.height == LayoutParams.MATCH_PARENT ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
        }
        item.measure(widthSpec, heightSpec);
    }

    private void recycleChild(int index) {
        View item = getChildAt(index);
        // Removed without a layout request, as fill is already laying out.
        removeViewInLayout(item);
        recycle(item);
    }

    private void recycle(View item) {
        // The cast relies on every child having come through obtainView, which always sets
        // ItemParams.
        int type = ((ItemParams) item.getLayoutParams()).viewType;
        // Views of negative type are simply dropped.
        if (type >= 0) {
            ArrayList<View> views = scrap.get(type);
            if (views == null) {
                views = new ArrayList<View>();
                scrap.put(type, views);
            }
            views.add(item);
        }
    }
}
