/*
 * Hosts four ranking pages in a ViewPager with a tab strip. initPages creates the pages and adds
 * them to a list in fixed order. It then attaches RankPagerAdapter and the page-change listener,
 * and builds the TabIndicator around the tab button group with RankTabClickListener.
 * selectFragment moves the pager to a page by its position in that list.
 */
package com.quarevik.qggame.fragment;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quarevik.qggame.R;
import com.quarevik.qggame.fragment.rank.RankDJFragment;
import com.quarevik.qggame.fragment.rank.RankJPFragment;
import com.quarevik.qggame.fragment.rank.RankWYFragment;
import com.quarevik.qggame.fragment.rank.RankXYFragment;
import com.quarevik.qggame.utils.Utils;
import com.quarevik.qggame.widget.TabIndicator;
import com.quarevik.qggame.widget.TabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class RankFragment extends Fragment {

    private View rootView;
    private View statusBarView;

    /**
     * List order is the page order: RankJPFragment 0, RankXYFragment 1, RankDJFragment 2,
     * RankWYFragment 3.
     */
    List<Fragment> fragments = new ArrayList<Fragment>();
    RankJPFragment jpFragment;
    RankXYFragment xyFragment;
    RankDJFragment djFragment;
    RankWYFragment wyFragment;

    /**
     * Created at field initialization with this fragment, before any view exists; TabIndicator
     * receives it in initPages.
     */
    private TabSelectListener tabSelectListener = new RankTabClickListener(this);
    /**
     * Filled from the default display's width in pixels during initPages; package-visible so other
     * classes in this package can read it.
     */
    int screenWidth;

    private TextView titleView;
    private View helpButton;
    private ViewPager viewPager;
    TabIndicator tabIndicator;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_rank_fragment, null);
            statusBarView = rootView.findViewById(R.id.main_top);
            if (Build.VERSION.SDK_INT >= 19) {
                statusBarView.setPadding(0, Utils.dp2px(24.0F), 0, 0);
            }
            initViews();
            bindListeners();
            // Runs only under the rootView guard, so the fragments list is filled once and does
            // not grow when the view is recreated.
            initPages();
        }
        return rootView;
    }

    private void initViews() {
        titleView = (TextView) rootView.findViewById(R.id.all_classify);
        helpButton = rootView.findViewById(R.id.update);
    }

    private void bindListeners() {
        titleView.setOnClickListener(new RankClassifyListener(this));
        helpButton.setOnClickListener(new RankDownloadUpdateListener(this));
    }

    /**
     * 初始化排行分页
     */
    private void initPages() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;

        jpFragment = new RankJPFragment();
        xyFragment = new RankXYFragment();
        djFragment = new RankDJFragment();
        wyFragment = new RankWYFragment();
        
        fragments.add(jpFragment);
        fragments.add(xyFragment);
        fragments.add(djFragment);
        fragments.add(wyFragment);

        viewPager = (ViewPager) rootView.findViewById(R.id.viewpager);
        // The adapter is built with the activity's support fragment manager rather than this
        // fragment's child manager.
        viewPager.setAdapter(new RankPagerAdapter(this, getActivity().getSupportFragmentManager()));
        viewPager.setOnPageChangeListener(new RankPageChangeListener(this));
        tabIndicator = new TabIndicator(getActivity().getResources(),
                rootView.findViewById(R.id.tab_btn_group),
                tabSelectListener);

        // A limit equal to the page count, 4 here, keeps every page alive once it has been
        // created.
        viewPager.setOffscreenPageLimit(fragments.size());
    }

    final void selectFragment(Fragment item) {
        if (item != null) {
            // The target index is the fragment's position in the list, so passing wyFragment moves
            // the pager to page 3.
            viewPager.setCurrentItem(fragments.indexOf(item));
        }
    }
}
