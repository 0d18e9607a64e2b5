/*
 * Shows a list of banners as pages of a pager that moves on one page every CYCLE_MILLIS while the
 * view is attached, with the name and dot row kept in step. setBanners builds pages and dots in
 * the same order, so position i of the pager, pages, banners and dots all refer to one banner.
 * Both the page-change listener and setBanners go through showIndication to update that row.
 * restartCycle, onAttachedToWindow and onDetachedFromWindow together keep at most one pending
 * cycle post, and only while attached.
 */
package com.quarevik.qggame.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarevik.qggame.R;
import com.quarevik.qggame.bizmodel.model.BannerInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * A banner strip (layout view_image_cycle): one page per banner, made by a BannerViewFactory, in a
 * pager that moves on to the next page every few seconds while attached. Below the pages, the
 * indication row shows the current banner's name and one dot per banner (the current one selected).
 * Tapping a page calls the BannerClickCallback.
 */
public class ImageCycleView extends FrameLayout {

    private static final long CYCLE_MILLIS = 4000;

    private final ViewPager pager;
    private final View indicationRoot;
    private final LinearLayout dots;
    private final TextView nameText;
    private final List<View> pages = new ArrayList<View>();
    private List<BannerInfo> banners = new ArrayList<BannerInfo>();
    private BannerClickCallback callback;

    /**
     * Advances with wrap-around: with 3 pages, item 2 goes to (2 + 1) % 3 = 0. With zero or one
     * page it moves nothing but still reposts itself, so the timer keeps ticking until its
     * callbacks are removed.
     */
    private final Runnable cycle = new Runnable() {
        @Override
        public void run() {
            if (pages.size() > 1) {
                pager.setCurrentItem((pager.getCurrentItem() + 1) % pages.size());
            }
            postDelayed(this, CYCLE_MILLIS);
        }
    };

    public ImageCycleView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_image_cycle, this, true);
        pager = new ViewPager(context);
        ((ViewGroup) findViewById(R.id.fl_image_cycle)).addView(pager);
        indicationRoot = findViewById(R.id.indication_root);
        dots = (LinearLayout) findViewById(R.id.ll_indication_group);
        nameText = (TextView) findViewById(R.id.tv_text);
        // Fires both for user swipes and for moves made by the cycle, so the row follows either.
        pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndication(position);
            }
        });
    }

    public void setShowIndication(boolean show) {
        indicationRoot.setVisibility(show ? VISIBLE : GONE);
    }

    public void setOnPageClickListener(BannerClickCallback callback) {
        this.callback = callback;
    }

    /** Replaces the pages with one per banner, made by factory, and starts again at the first. */
    public void setBanners(List<BannerInfo> banners, BannerViewFactory factory) {
        this.banners = banners;
        // Clearing both lists before the loop keeps pages and dots the same length as banners, so
        // dot i and page i match banner i.
        pages.clear();
        dots.removeAllViews();
        // 3 dp of padding on each side of every dot; at density 2.0 this is 6 px.
        int gap = (int) (3 * getResources().getDisplayMetrics().density);
        for (final BannerInfo info : banners) {
            ImageView page = factory.createView(info);
            // The listener captures this iteration's info, so each page reports its own banner.
            page.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callback != null) {
                        callback.onBannerClick(v, info);
                    }
                }
            });
            pages.add(page);
            ImageView dot = new ImageView(getContext());
            dot.setImageResource(R.drawable.dot);
            dot.setPadding(gap, 0, gap, 0);
            dots.addView(dot);
        }
        // instantiateItem returns the prebuilt page view itself as the key, which is why
        // isViewFromObject compares by identity.
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // Called directly so the row shows the first banner at once, without waiting for a page
        // change.
        showIndication(0);
        // Delays the first automatic move by a full period after the banners change.
        restartCycle();
    }

    private void showIndication(int position) {
        // With an empty banner list, showIndication(0) clears the name instead of reading past the
        // list.
        nameText.setText(position < banners.size() ? banners.get(position).name : null);
        for (int i = 0; i < dots.getChildCount(); i++) {
            dots.getChildAt(i).setSelected(i == position);
        }
    }

    private void restartCycle() {
        // Removing first keeps at most one post pending; when not attached, onAttachedToWindow
        // starts the cycle later.
        removeCallbacks(cycle);
        if (isAttachedToWindow()) {
            postDelayed(cycle, CYCLE_MILLIS);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restartCycle();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the cycle so it does not keep reposting while the view is detached.
        removeCallbacks(cycle);
        super.onDetachedFromWindow();
    }
}
