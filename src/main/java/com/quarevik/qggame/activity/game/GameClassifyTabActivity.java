/*
 * Shows the child categories of one parent as a horizontal tab strip over a ViewPager holding one
 * GameClassifyFragment per child, opened at the index passed in the intent. The order in onCreate
 * matters: the intent must be read before initViews uses parentInfo, and the pager must be found
 * before the tab adapter is built around it. Tabs and pages come from the same sub-classify list,
 * so tab i and page i stand for the same child.
 */
package com.quarevik.qggame.activity.game;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.quarevik.qggame.R;
import com.quarevik.qggame.activity.SwipeActivity;
import com.quarevik.qggame.adapter.GameClassifyAdapter;
import com.quarevik.qggame.bizmodel.model.GameClassifyInfo;
import com.quarevik.qggame.fragment.game.GameClassifyFragment;
import com.quarevik.qggame.utils.Utils;
import com.quarevik.qggame.widget.HorizontalListView;

import java.util.ArrayList;
import java.util.List;

public class GameClassifyTabActivity extends SwipeActivity {

    private View backButton;
    private View actionButton;
    private TextView titleView;
    private ViewPager viewPager;
    private GameClassifyInfo parentInfo;
    private List<GameClassifyInfo> subClassifies = new ArrayList<>();

    HorizontalListView tabList; // Tab
    GameClassifyAdapter tabAdapter; // Tab adapter
    /**
     * Read from classify_index with default 0; it selects both the starting tab and the starting
     * page.
     */
    int initialIndex; // Tab initial index
    /**
     * Filled in initPages with one fragment per child, in list order.
     */
    List<Fragment> fragments = new ArrayList<Fragment>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_classify_tab);
        setupTitleBar();

        readIntent();
        initViews();
        bindListeners();
        initTabs();
        initPages();
    }

    private void readIntent() {
        Intent intent = getIntent();
        parentInfo = (GameClassifyInfo) intent.getSerializableExtra("classify_parent");
        // The child list comes from the intent as a serialized extra and is null when that extra
        // is absent.
        subClassifies = (List<GameClassifyInfo>) intent.getSerializableExtra("classify_sons");
        initialIndex = intent.getIntExtra("classify_index", 0);
    }

    private void initViews() {
        backButton = findViewById(R.id.back);
        actionButton = findViewById(R.id.download_root);
        titleView = (TextView) findViewById(R.id.classify_parent);
        if (parentInfo != null) {
            titleView.setText(parentInfo.name);
        }
        viewPager = (ViewPager) findViewById(R.id.viewpager);
    }

    private void bindListeners() {
        backButton.setOnClickListener(new GameClassifyTabCloseListener(this));
        actionButton.setOnClickListener(new GameClassifyTabDownloadListener(this));
    }

    private void initTabs() {
        tabList = (HorizontalListView) findViewById(R.id.list_view);
        tabAdapter = new GameClassifyAdapter(this, viewPager, tabList);
        tabAdapter.setItems(subClassifies);
        tabList.setAdapter(tabAdapter); // Set item data for Tab layout
        tabAdapter.setSelectedIndex(initialIndex);
        // Posted, so the scroll runs on a later pass of the UI thread rather than inside onCreate.
        tabList.post(new GameClassifyTabScrollRunnable(this));
        tabAdapter.notifyDataSetChanged();
    }

    private void initPages() {
        // A null or empty child list skips this block, leaving the pager with no adapter and no
        // fragments.
        if (Utils.isNotEmpty(subClassifies)) {
            int count = subClassifies.size();
            for (int i = 0;i < count;i++) {
                GameClassifyFragment fragment = new GameClassifyFragment();
                fragment.setCategoryId(subClassifies.get(i).id);
                fragments.add(fragment);
            }

            viewPager.setAdapter(new GameClassifyTabPagerAdapter(this, getSupportFragmentManager())); // Set adapter for ViewPager
            viewPager.setOnPageChangeListener(new GameClassifyTabPageListener(this));
            // An offscreen limit equal to the page count keeps every category fragment alive once
            // created, so swiping back does not rebuild pages.
            viewPager.setOffscreenPageLimit(count);
            viewPager.setCurrentItem(initialIndex);
        }
    }

}
