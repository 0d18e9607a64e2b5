/*
 * Screen with two tabs, where two TextView tabs are paired with a ViewPager holding a
 * WXHKYFragment page and a WXHKNFragment page. The back button, both tabs and the page-change
 * listener each get this activity. Every tab change goes through selectTab, which restyles both
 * tabs and moves the pager, so the highlighted tab and the visible page stay in step.
 */
package com.quarevik.qggame.activity.wx;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.quarevik.qggame.R;
import com.quarevik.qggame.activity.SwipeActivity;
import com.quarevik.qggame.fragment.wx.WXHKNFragment;
import com.quarevik.qggame.fragment.wx.WXHKYFragment;

import java.util.ArrayList;
import java.util.List;

public class WXHKPlanActivity extends SwipeActivity {

	private View backButton;
	private TextView tabYes;
	private TextView tabNo;
	private ViewPager viewPager;

	private WXHKYFragment yesFragment;
	private WXHKNFragment noFragment;

	/**
	 * The list order sets the page index: 0 is yesFragment and 1 is noFragment, matching the two
	 * branches of selectTab.
	 */
	List<Fragment> fragments = new ArrayList<Fragment>();

	// Lets the tab and page listeners in this package switch the selected tab.
	static void switchTab(WXHKPlanActivity activity, int selectedIndex) {
		activity.selectTab(selectedIndex);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wx_hkplan);
		this.setupTitleBar();
		this.initViews();
		this.bindListeners();
		this.initPager();
	}

	private void initViews() {
		backButton = findViewById(R.id.back);
		tabYes = (TextView) findViewById(R.id.hk_yes);
		tabNo = (TextView) findViewById(R.id.hk_no);
	}

	private void bindListeners() {
		backButton.setOnClickListener(new WXHKPlanBackListener(this));
		tabYes.setOnClickListener(new WXHKPlanFirstTabListener(this));
		tabNo.setOnClickListener(new WXHKPlanSecondTabListener(this));
	}

	private void initPager() {

		yesFragment = new WXHKYFragment();
		noFragment = new WXHKNFragment();

		viewPager = (ViewPager) findViewById(R.id.viewpager);
		fragments.add(yesFragment);
		fragments.add(noFragment);

		viewPager.setAdapter(new WXHKPlanPagerAdapter(this,
				getSupportFragmentManager()));
		viewPager
				.setOnPageChangeListener(new WXHKPlanPageChangeListener(this));
	}

	/**
	 * Index 0 selects the first tab, and any other value, even 2 or -1, selects the second. The
	 * selected tab gets the tab_border_normal color and the drawable whose name ends in an
	 * underscore. The other tab gets tab_bg_normal and the plain drawable.
	 */
	void selectTab(int selectedIndex) {
		if (0 == selectedIndex) {
			tabYes.setTextColor(getResources().getColor(R.color.tab_border_normal));
			tabYes.setBackgroundDrawable(getResources().getDrawable(R.drawable.hktopbtn_left_backgroud_));
			tabNo.setTextColor(getResources().getColor(R.color.tab_bg_normal));
			tabNo.setBackgroundDrawable(getResources().getDrawable(R.drawable.hktopbtn_right_backgroud));
			viewPager.setCurrentItem(0);
		}else {
			tabYes.setTextColor(getResources().getColor(R.color.tab_bg_normal));
			tabYes.setBackgroundDrawable(getResources().getDrawable(R.drawable.hktopbtn_left_backgroud));
			tabNo.setTextColor(getResources().getColor(R.color.tab_border_normal));
			tabNo.setBackgroundDrawable(getResources().getDrawable(R.drawable.hktopbtn_right_backgroud_));
			viewPager.setCurrentItem(1);
		}
	}
}
