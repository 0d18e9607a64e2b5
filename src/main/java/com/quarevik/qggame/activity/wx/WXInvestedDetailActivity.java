/*
 * Detail screen for one investment, chosen by the "id" extra. onCreate builds a four-page
 * ViewPager with the hk, rz, bz and tz fragments in that order, then requests the detail when a
 * login and id exist. On an InvestedDetailResponse with "0000", bindDetail fills the header text
 * views, gives each fragment its data or marks it empty, records a loaded flag per page, and swaps
 * the loading view for the content. adjustPagerHeight later uses those flags and the list sizes to
 * set the pager height. Tabs go through TabBarHelper, and both the tabs and the pager listeners
 * get this activity.
 */
package com.quarevik.qggame.activity.wx;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.world.framework.EventBusHelper;
import app.world.framework.FrameworkService;
import qy.world.framework.bizmodel.ResultMessage;
import qy.world.framework.utils.StringUtils2;
import com.quarevik.qggame.R;
import com.quarevik.qggame.activity.SwipeActivity;
import com.quarevik.qggame.bizmodel.WxBizModel;
import com.quarevik.qggame.bizmodel.event.InvestedDetailResponse;
import com.quarevik.qggame.bizmodel.model.InvestedDetailInfo;
import com.quarevik.qggame.bizmodel.model.LoginInfo;
import com.quarevik.qggame.fragment.wx.WXInvestedBZFragment;
import com.quarevik.qggame.fragment.wx.WXInvestedHKFragment;
import com.quarevik.qggame.fragment.wx.WXInvestedRZFragment;
import com.quarevik.qggame.fragment.wx.WXInvestedTZFragment;
import com.quarevik.qggame.utils.Utils;
import com.quarevik.qggame.widget.TabBarCallback;
import com.quarevik.qggame.widget.TabBarHelper;

import java.util.ArrayList;
import java.util.List;

public class WXInvestedDetailActivity extends SwipeActivity {

	private String detailId;
	private String id;
	
	int screenWidth;
	
	WXInvestedHKFragment hkFragment;
	WXInvestedRZFragment rzFragment;
	WXInvestedBZFragment bzFragment;
	WXInvestedTZFragment tzFragment;
	
	private View loadingView;
	private View contentView;
	
	private TextView statusText;
	private TextView nameText;
	private TextView realIncomeText;
	private TextView incomeText;
	private TextView moneyText;
	private TextView repayTimeText;
	private TextView rateText;
	private TextView repayStartText;
	private TextView loanTypeText;
	private TextView userDealText;
	
	private View backButton;
	private View closeView;
	
	private ViewPager viewPager;
	
	TabBarHelper tabHelper;
	
	private LoginInfo loginInfo = Utils.getLoginInfo();
	private WxBizModel bizService;
	
	/**
	 * The list position is the page index: 0 hk, 1 rz, 2 bz, 3 tz. showFragment finds a page
	 * through indexOf, and adjustPagerHeight relies on 0 and 3 being the list pages.
	 */
	List<Fragment> fragments = new ArrayList<Fragment>();
	
	/**
	 * Row counts from the hk and record lists, used as height multipliers in adjustPagerHeight;
	 * they stay 0 until a non-empty list arrives.
	 */
	private int hkCount = 0;
	private int tzCount = 0;
	
	/**
	 * Maps page index to whether that fragment got data. Indexes never set read as false, so
	 * before bindDetail every page is given the 300 px default height.
	 */
	private SparseBooleanArray loadedFlags = new SparseBooleanArray();
	
	/**
	 * Built during field initialisation, before onCreate; initPager passes it to TabBarHelper.
	 */
	private TabBarCallback tabCallback = new DetailTabClickListener(this);

	// Lets the tab listener in this package switch the pager to a fragment.
	static void switchToFragment(WXInvestedDetailActivity activity, Fragment fragment) {
		activity.showFragment(fragment);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wx_invested_detail);
		
		detailId = getIntent().getStringExtra("id");
		
		this.setupTitleBar();
		this.initViews();
		this.bindListeners();
		this.initPager();
		
		bizService = FrameworkService.getInstance().getModel(WxBizModel.class);
		
		// Without a login or a non-empty id no request is sent, and the loading view stays
		// visible.
		if (null != loginInfo) {
			if (StringUtils2.isNotEmpty(detailId)) {
				bizService.requestInvestedDetail(loginInfo.wxToken, loginInfo.userName, loginInfo.token, detailId);
			}
		}
	}

	private void initViews() {
		contentView = findViewById(R.id.wx_invested_detail_content);
		loadingView = findViewById(R.id.loading_layout);
		backButton = findViewById(R.id.back);
		statusText = (TextView) findViewById(R.id.status);
		nameText = (TextView) findViewById(R.id.deal_name);
		realIncomeText = (TextView) findViewById(R.id.yhsy);
		incomeText = (TextView) findViewById(R.id.yqsy);
		moneyText = (TextView) findViewById(R.id.tzje);
		repayTimeText = (TextView) findViewById(R.id.qx);
		rateText = (TextView) findViewById(R.id.nhhyl);
		repayStartText = (TextView) findViewById(R.id.jxr);
		loanTypeText = (TextView) findViewById(R.id.hkfs);
		userDealText = (TextView) findViewById(R.id.jkr);
		closeView = findViewById(R.id.compact);
	}
	
	private void hideLoading(){
		if (loadingView.getVisibility() == View.VISIBLE) {
			loadingView.setVisibility(View.GONE);
			contentView.setVisibility(View.VISIBLE);
		}
	}

	private void initPager() {
		DisplayMetrics metrics = new DisplayMetrics();  
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		
		screenWidth = metrics.widthPixels;
		
		hkFragment = new WXInvestedHKFragment();
		rzFragment = new WXInvestedRZFragment();
		bzFragment = new WXInvestedBZFragment();
		tzFragment = new WXInvestedTZFragment();
		
		fragments.add(hkFragment);
		fragments.add(rzFragment);
		fragments.add(bzFragment);
		fragments.add(tzFragment);
		
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		viewPager.setAdapter(new DetailPagerAdapter(this, getSupportFragmentManager()));
		viewPager.setOnPageChangeListener(new DetailPageChangeListener(this));
		
		tabHelper = new TabBarHelper(getResources(), findViewById(R.id.tab_btn_group), tabCallback);
		
		// With four pages, a limit of 4 keeps all three other pages created, so the fragments fed
		// in bindDetail are never torn down while this activity lives.
		viewPager.setOffscreenPageLimit(4);
	}
	
	/**
	 * measure(0, 0) uses unspecified specs, so the child reports its natural height. Example: a
	 * loaded page 0 measuring 80 px with hkCount 6 gives 80 × 6 + 50 = 530 px. Pages 1 and 2 get
	 * their height + 50, and any unloaded page gets 300. The pager's layout params must be
	 * LinearLayout.LayoutParams for the cast to hold.
	 */
	public void adjustPagerHeight(int index){
		View currentPage = viewPager.getChildAt(index);
		if (null != currentPage) {
			currentPage.measure(0, 0);
			int height = currentPage.getMeasuredHeight();
			LinearLayout.LayoutParams pagerParams = (LinearLayout.LayoutParams) viewPager.getLayoutParams();
			if (loadedFlags.get(index)) {
				if (index == 0) {
					pagerParams.height = height * hkCount + 50;
				} else if (index == 3) {
					pagerParams.height = height * tzCount + 50;
				} else {
					pagerParams.height = height + 50;
				}
			}else {
				pagerParams.height = 300;
			}
			viewPager.setLayoutParams(pagerParams);
		}
	}
	
	void switchFragment(Fragment fragment) { showFragment(fragment); }

	private void showFragment(Fragment fragment){
		if (null != fragment) {
			viewPager.setCurrentItem(fragments.indexOf(fragment));
		}
	}
	
	private void bindDetail(InvestedDetailInfo detail){
		if (null != detail) {
			id = detail.id;
			statusText.setText(detail.deal_status_text);
			nameText.setText(detail.name);
			realIncomeText.setText(detail.real_income + "元");
			incomeText.setText(detail.income + "元");
			moneyText.setText(detail.money.trim());
			// loantype "5" puts 天 after repay_time; every other value puts 个月.
			if ("5".equals(detail.loantype)) {
				repayTimeText.setText(detail.repay_time + "天");
			}else {
				repayTimeText.setText(detail.repay_time + "个月");
			}
			rateText.setText(detail.rate); 
			repayStartText.setText(
					Utils.formatDate(detail.repay_start_time));
			loanTypeText.setText(detail.loantype_name);
			userDealText.setText(detail.user_deal_name);
			
			// Each page follows the same pattern: with data, the fragment gets it and its flag is
			// true; without data, hk and bz call markEmpty and rz and tz call requestLoad, with
			// the flag false.
			if (Utils.isNotEmpty(detail.hkList)) {
				hkFragment.setResults(detail.hkList);
				hkCount = detail.hkList.size();
				loadedFlags.put(0, true);
			}else{
				hkFragment.markEmpty();
				loadedFlags.put(0, false);
			}
			
			if (StringUtils2.isNotEmpty(detail.project_intro)) {
				rzFragment.setUrl(detail.project_intro);
				loadedFlags.put(1, true);
			}else {
				rzFragment.requestLoad();
				loadedFlags.put(1, false);
			}
			
			// The bz page counts as loaded only when both deal_cate_match_row and brief are
			// non-empty.
			if (StringUtils2.isNotEmpty(detail.deal_cate_match_row) && StringUtils2.isNotEmpty(detail.brief)) {
				bzFragment.setContent(detail.brief, detail.deal_cate_match_row);
				loadedFlags.put(2, true);
			}else {
				bzFragment.markEmpty();
				loadedFlags.put(2, false);
			}
			
			if (Utils.isNotEmpty(detail.recordList)) {
				tzFragment.setRecords(detail.recordList);
				tzCount = detail.recordList.size();
				loadedFlags.put(3, true);
			}else {
				tzFragment.requestLoad();
				loadedFlags.put(3, false);
			}
			
			// Called only after all four fragments have been fed, so the content never appears
			// with pages left unset.
			hideLoading();
		}
	}
	
	private void bindListeners(){
		backButton.setOnClickListener(new DetailBackClickListener(this));
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		EventBusHelper.register(this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		EventBusHelper.unregister(this);
	}
	
	public void onEventMainThread(InvestedDetailResponse event){
		if ("0000".equals(event.getCode())) {
			InvestedDetailInfo detail = event.getDetail();
			// A "0000" reply with a null detail changes nothing, and the loading view stays up.
			if (null != detail) {
				bindDetail(detail);
			}
		}else {
			String message = ResultMessage.lookupMessage(event.getCode());
			if (StringUtils2.isNotEmpty(message)) {
				Utils.showToast(
						String.format(
								getResources().getString(R.string.request_error),
								message), Toast.LENGTH_SHORT);
			}else {
				Utils.showToast(
						String.format(
								getResources().getString(R.string.request_error),
								event.getCode()), Toast.LENGTH_SHORT);
			}
		}
	}
}
