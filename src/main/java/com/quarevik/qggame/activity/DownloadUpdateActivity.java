/*
 * Two-page download screen. A ViewPager shows a DownloadFragment and a GameUpdateFragment, and a
 * TabStrip over R.id.tab_btn_group switches between them. The R.id.back view gets a close
 * listener. The listener classes all receive this activity, so fragments, tabStrip and the two
 * fragment fields are package-visible for them to reach.
 */
package com.quarevik.qggame.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.quarevik.qggame.R;
import com.quarevik.qggame.fragment.DownloadFragment;
import com.quarevik.qggame.fragment.GameUpdateFragment;
import com.quarevik.qggame.widget.OnViewClickListener;
import com.quarevik.qggame.widget.TabStrip;

import java.util.ArrayList;
import java.util.List;

/**
 * 下载管理Activity
 */
public class DownloadUpdateActivity extends SwipeActivity {

	private View tabBar; // 标题栏
	TabStrip tabStrip; // 底部tab栏
	private ViewPager viewPager; // 主切换窗口
	/**
	 * The order sets the page indexes: download is page 0 and update is page 1, and selectFragment
	 * relies on this.
	 */
	List<Fragment> fragments = new ArrayList<Fragment>(); // 底部tab fragment列表
	private OnViewClickListener pageListener = new DownloadTabListener(this);
	DownloadFragment downloadFragment; // 下载窗口
	GameUpdateFragment gameUpdateFragment; // 更新窗口

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_download_update);
		setupTitleBar();
		initViews();
		bindListeners();
	}

	/**
	 * 初始化各页面
	 */
	private void initViews() {
		// 标题栏
		tabBar = findViewById(R.id.back);

		downloadFragment = new DownloadFragment();
		gameUpdateFragment = new GameUpdateFragment();
		fragments.add(downloadFragment);
		fragments.add(gameUpdateFragment);
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		viewPager.setAdapter(new DownloadPagerAdapter(this,
		getSupportFragmentManager()));
		viewPager.setOnPageChangeListener(new DownloadPageListener(this));
		tabStrip = new TabStrip(getResources(), findViewById(R.id.tab_btn_group), pageListener);
	}

	/**
	 * Null is ignored; otherwise the page shown is the fragment's position in fragments.
	 */
	void selectFragment(Fragment fragment) {
		if (fragment != null) {
			viewPager.setCurrentItem(fragments.indexOf(fragment));
		}
	}

	/**
	 * 绑定标题栏点击事件
	 */
	private void bindListeners() {
		// Must run after initViews, which is where tabBar is looked up; before that it is null.
		tabBar.setOnClickListener(new DownloadCloseListener(this));
	}

}
