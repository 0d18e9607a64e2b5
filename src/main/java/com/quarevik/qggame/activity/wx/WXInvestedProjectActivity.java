/*
 * Shows the logged-in user's invested projects: three totals from the cached WeChat user info,
 * then a four-page ViewPager whose fragments each present the same project list. onCreate builds
 * the views and pages and sends one request through WxBizModel. The reply arrives as an
 * InvestedProjectListResponse on onEventMainThread, which hands the list to every fragment, stores
 * the count each fragment returns, and swaps the loading layout for the content. adjustPagerHeight
 * later uses those counts to size the pager for a page, and switchFragment lets the tab header
 * change pages.
 */
package com.quarevik.qggame.activity.wx;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.world.framework.EventBusHelper;
import app.world.framework.FrameworkService;
import qy.world.framework.bizmodel.ResultMessage;
import qy.world.framework.utils.StringUtils2;

import com.quarevik.qggame.QGGame;
import com.quarevik.qggame.R;
import com.quarevik.qggame.activity.SwipeActivity;
import com.quarevik.qggame.bizmodel.WxBizModel;
import com.quarevik.qggame.bizmodel.event.InvestedProjectListResponse;
import com.quarevik.qggame.bizmodel.model.InvestedProjectInfo;
import com.quarevik.qggame.bizmodel.model.LoginInfo;
import com.quarevik.qggame.bizmodel.model.WXUserInfo;
import com.quarevik.qggame.fragment.wx.WXInvestedProjectAllFragment;
import com.quarevik.qggame.fragment.wx.WXInvestedProjectHKZFragment;
import com.quarevik.qggame.fragment.wx.WXInvestedProjectTZZFragment;
import com.quarevik.qggame.fragment.wx.WXInvestedProjectYHQFragment;
import com.quarevik.qggame.utils.Utils;
import com.quarevik.qggame.widget.HeaderScrollHelper;
import com.quarevik.qggame.widget.HeaderScrollListener;

import java.util.ArrayList;
import java.util.List;

public class WXInvestedProjectActivity extends SwipeActivity {

    private View backButton;

    private TextView corpusText;

    private TextView incomeText;

    private TextView earningAllText;

    private ViewPager viewPager;

    private View contentView;

    private View loadingView;

    WXInvestedProjectAllFragment allFragment;
    WXInvestedProjectTZZFragment tzzFragment;
    WXInvestedProjectHKZFragment hkzFragment;
    WXInvestedProjectYHQFragment yhqFragment;

    private WxBizModel accountService;

    /**
     * Read once when the activity object is constructed; its tokens go out with the request in
     * onCreate.
     */
    private LoginInfo loginInfo = Utils.getLoginInfo();

    HeaderScrollHelper headerHelper;

    /**
     * Item counts per page, indexed like fragmentList (0 allFragment, 1 tzzFragment, 2
     * hkzFragment, 3 yhqFragment). They stay 0 until a successful response, which makes
     * adjustPagerHeight use the fixed empty height.
     */
    private int allCount = 0;
    private int tzzCount = 0;
    private int hkzCount = 0;
    private int yhqCount = 0;

    /**
     * Page order for both the adapter and selectFragment, fixed by the add calls in initFragments.
     */
    List<Fragment> fragmentList = new ArrayList<>();

    int screenWidth;
    
    private WXUserInfo userInfo = QGGame.getInstance().getWXUserInfo();

    /**
     * Built in the field initializer with this activity, then handed to HeaderScrollHelper in
     * initFragments so header tab clicks can reach the pager.
     */
    private HeaderScrollListener headerListener = new ProjectTabClickListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wx_invested_project);
        setupTitleBar();

        // bindListeners needs backButton from initViews, and initFragments creates the fragments
        // that showProjects fills once the response arrives.
        initViews();
        bindListeners();
        initFragments();

        //加载数据
        accountService = FrameworkService.getInstance().getModel(WxBizModel.class);
        // The reply reaches onEventMainThread only while the activity is registered between
        // onResume and onPause.
        accountService.requestWithThreeStringsC(loginInfo.wxToken, loginInfo.userName, loginInfo.token);
    }

    private void initViews() {
        backButton = findViewById(R.id.back);
        corpusText = (TextView) findViewById(R.id.dsbj);
        incomeText = (TextView) findViewById(R.id.dssy);
        earningAllText = (TextView) findViewById(R.id.ljsy);
        // The totals are cached strings; without cached user info the three fields keep their
        // layout text.
        if(userInfo != null){
            corpusText.setText(userInfo.corpus);
            incomeText.setText(userInfo.income);
            earningAllText.setText(userInfo.earningAll);
        }
        contentView = findViewById(R.id.content);
        loadingView = findViewById(R.id.loading_layout);
    }

    /**
     * Swaps only while the loading view is VISIBLE (0), so later responses leave the layout as it
     * is.
     */
    private void showContent() {
        if (0 == loadingView.getVisibility()) {
            contentView.setVisibility(View.VISIBLE);
            loadingView.setVisibility(View.GONE);
        }
    }

    private void initFragments() {
        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        screenWidth = metric.widthPixels;

        allFragment = new WXInvestedProjectAllFragment();
        tzzFragment = new WXInvestedProjectTZZFragment();
        hkzFragment = new WXInvestedProjectHKZFragment();
        yhqFragment = new WXInvestedProjectYHQFragment();

        fragmentList.add(allFragment);
        fragmentList.add(tzzFragment);
        fragmentList.add(hkzFragment);
        fragmentList.add(yhqFragment);

        viewPager = (ViewPager) findViewById(R.id.viewpager);

        viewPager.setAdapter(new ProjectPagerAdapter(this, getSupportFragmentManager()));
        viewPager.setOnPageChangeListener(new ProjectPageChangeListener(this));

        headerHelper = new HeaderScrollHelper(getResources(), findViewById(R.id.tab_btn_group),
                headerListener);

        // With exactly four pages, a limit of 4 keeps every fragment's view alive, so no page is
        // rebuilt when swiping.
        viewPager.setOffscreenPageLimit(4);
    }

    /**
     * Sizes the pager to one page's content. It measures the child at index with unspecified
     * constraints (MeasureSpec 0) and treats that height as one row. Example: index 1 with
     * tzzCount 3 and a measured 120 px gives 360 px plus 20 dp. A zero count gives a fixed 300 dp,
     * and an index outside 0–3 keeps the old height. A missing child returns without change.
     */
    public void adjustPagerHeight(int index) {
        View view = viewPager.getChildAt(index);
        if (view == null) {
            return;
        }

        view.measure(0, 0);
        int height = view.getMeasuredHeight();

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewPager.getLayoutParams();

        switch (index) {
            case 0:
                if (allCount == 0) {
                    params.height = Utils.dp2px(300.0F);
                } else {
                    params.height = height * allCount + Utils.dp2px(20.0F);
                }
                break;
            case 1:
                if (tzzCount == 0) {
                    params.height = Utils.dp2px(300.0F);
                } else {
                    params.height = height * tzzCount + Utils.dp2px(20.0F);
                }
                break;
            case 2:
                if (hkzCount == 0) {
                    params.height = Utils.dp2px(300.0F);
                } else {
                    params.height = height * hkzCount + Utils.dp2px(20.0F);
                }
                break;
            case 3:
                if (yhqCount == 0) {
                    params.height = Utils.dp2px(300.0F);
                } else {
                    params.height = height * yhqCount + Utils.dp2px(20.0F);
                }
                break;
        }
        viewPager.setLayoutParams(params);
    }

    /**
     * Package-visible wrapper around selectFragment; it does nothing for null.
     */
    void switchFragment(Fragment fragment) { selectFragment(fragment); }

    private void selectFragment(Fragment fragment) {
        if (fragment != null) {
            // A fragment missing from fragmentList gives indexOf -1.
            viewPager.setCurrentItem(fragmentList.indexOf(fragment));
        }
    }

    private void bindListeners() {
        backButton.setOnClickListener(new ProjectBackClickListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Registration is tied to onResume/onPause, so onEventMainThread is wired to this activity
        // only while it is in the foreground.
        EventBusHelper.register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();

        EventBusHelper.unregister(this);
    }

    /**
     * The full list goes to allFragment. Each other fragment filters the same list and returns how
     * many items it kept, and those counts feed adjustPagerHeight.
     */
    private void showProjects(List<InvestedProjectInfo> projects){

        if (allFragment != null){
            allFragment.setProjects(projects);
            allCount = projects.size();
        }

        if(hkzFragment != null){
            hkzCount = hkzFragment.filterByStatus(projects);
        }

        if(tzzFragment != null){
            tzzCount = tzzFragment.filterByStatus(projects);
        }

        if (yhqFragment != null){
            yhqCount = yhqFragment.filterProjects(projects);
        }

        showContent();
    }

    public void onEventMainThread(InvestedProjectListResponse response){
        // Only status "0000" counts as success. Any other code is shown in a toast with the
        // message ResultMessage maps to it, or the raw code when there is none, and the loading
        // view stays up.
        if ("0000".equals(response.getStatusCode())){
            List<InvestedProjectInfo> projects = response.getInvestedProjects();

            showProjects(projects);
        }else{
            String message = ResultMessage.lookupMessage(response.getStatusCode());
            if (StringUtils2.isNotEmpty(message)) {
                Utils.showToast(String.format(getResources().getString(R.string.request_error), message), Toast.LENGTH_SHORT);
            } else {
                Utils.showToast(String.format(getResources().getString(R.string.request_error), response.getStatusCode()), Toast.LENGTH_SHORT);
            }
        }
    }
}
