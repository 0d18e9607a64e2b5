/*
 * Shows one project's detail: header fields from the server, progress and invested amount from the
 * launching Intent, and a three-page ViewPager whose fragments hold an intro page, a text section
 * and a record list. onCreate reads the Intent, builds views and pages, joins QGGame's activity
 * list and requests the item through WxBizModel. onEventMainThread passes the
 * WXProjectItemResponse to showProject, which fills the header, feeds each fragment and records in
 * sectionVisibleMap whether that page has data. adjustPagerHeight reads that map and recordCount
 * to size the pager.
 */
package com.quarevik.qggame.activity.wx;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
import com.quarevik.qggame.bizmodel.event.WXProjectItemResponse;
import com.quarevik.qggame.bizmodel.model.LoginInfo;
import com.quarevik.qggame.bizmodel.model.WXProjectItemInfo;
import com.quarevik.qggame.fragment.wx.WXInvestedBZFragment;
import com.quarevik.qggame.fragment.wx.WXInvestedRZFragment;
import com.quarevik.qggame.fragment.wx.WXInvestedTZFragment;
import com.quarevik.qggame.utils.Utils;
import com.quarevik.qggame.widget.ProjectHeaderHelper;
import com.quarevik.qggame.widget.ProjectHeaderListener;

import java.util.ArrayList;
import java.util.List;

public class WXProjectDetailActivity extends SwipeActivity {

    private View backButton;

    private TextView titleText;

    private TextView nameText;

    TextView rateText;

    TextView repayText;

    TextView loanTypeText;

    private ProgressBar progressBar;

    private TextView percentText;

    TextView minMoneyText;

    private TextView investedText;

    private TextView interestText;

    private Button investButton;

    private View contentView;

    private View loadingView;

    private ViewPager viewPager;

    WXInvestedRZFragment rzFragment;

    WXInvestedBZFragment bzFragment;

    WXInvestedTZFragment tzFragment;

    List<Fragment> fragments = new ArrayList<>();

    private WxBizModel projectRequest;

    private LoginInfo loginInfo = Utils.getLoginInfo();

    ProjectHeaderHelper headerHelper;

    int screenWidth;

    /**
     * Filled by readIntent; projectId must be non-empty for the request to be sent.
     */
    String projectId;

    String investedMoney;

    private int progress;

    /**
     * Number of entries in recordList, used as the row count for page 2's height.
     */
    private int recordCount = 0;

    /**
     * Keyed by page index 0–2. An index never put reads false, so before a response every page
     * gets the empty height.
     */
    private SparseBooleanArray sectionVisibleMap = new SparseBooleanArray();

    /**
     * Given to ProjectHeaderHelper in initPager so header tab clicks reach this activity.
     */
    private ProjectHeaderListener headerListener = new WXProjectDetailTabClickListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wx_project_detail);

        // Paired with removeActivity in onBackPressed.
        QGGame.getInstance().addActivity(this);

        // Must run before the request below, which needs projectId.
        readIntent();

        setupTitleBar();

        initViews();
        bindListeners();
        initPager();

        projectRequest = FrameworkService.getInstance().getModel(WxBizModel.class);

        // If the storage check fails, login info is missing or there is no project id, no request
        // is made and the loading view remains.
        if(Utils.checkSdCardAvailable() && loginInfo != null && StringUtils2.isNotEmpty(projectId)){
            projectRequest.requestProjectItem(projectId, loginInfo.userName, loginInfo.token, loginInfo.wxToken);
        }

        setSwipeListener(new WXProjectDetailCallback(this));
    }

    private void readIntent(){
        Intent intent = getIntent();

        this.projectId = intent.getStringExtra("projectid");
        this.investedMoney = intent.getStringExtra("investedmoney");
        // Defaults to 0 when the caller sets no "progress" extra. It is shown as-is in the bar
        // (max 100) and in the percent text.
        this.progress = intent.getIntExtra("progress", 0);
    }

    private void initViews() {
        backButton = findViewById(R.id.back);
        titleText = (TextView) findViewById(R.id.tag);
        nameText = (TextView) findViewById(R.id.title);
        rateText = (TextView) findViewById(R.id.rate);
        repayText = (TextView) findViewById(R.id.time);
        loanTypeText = (TextView) findViewById(R.id.type);
        progressBar = (ProgressBar) findViewById(R.id.progress);
        progressBar.setMax(100);
        percentText = (TextView) findViewById(R.id.percent);
        minMoneyText = (TextView) findViewById(R.id.start_money);
        investedText = (TextView) findViewById(R.id.invested_money);
        interestText = (TextView) findViewById(R.id.sy);
        investButton = (Button) findViewById(R.id.invested_btn);
        contentView = findViewById(R.id.space_root);
        loadingView = findViewById(R.id.loading_layout);
    }

    private void showContent(){
        if(0 == loadingView.getVisibility()){
            loadingView.setVisibility(View.GONE);
            contentView.setVisibility(View.VISIBLE);
        }
    }

    private void bindListeners() {
        backButton.setOnClickListener(new WXProjectDetailLoginListener(this));
        investButton.setOnClickListener(new WXProjectDetailInvestListener(this));
    }

    private void initPager() {
        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        screenWidth = metric.widthPixels;

        rzFragment = new WXInvestedRZFragment();
        bzFragment = new WXInvestedBZFragment();
        tzFragment = new WXInvestedTZFragment();

        fragments.add(rzFragment);
        fragments.add(bzFragment);
        fragments.add(tzFragment);

        viewPager = (ViewPager) findViewById(R.id.viewpager);

        viewPager.setAdapter(new WXProjectDetailPagerAdapter(this, getSupportFragmentManager()));
        viewPager.setOnPageChangeListener(new WXProjectDetailPageChangeListener(this));

        headerHelper = new ProjectHeaderHelper(getResources(),
                findViewById(R.id.tab_btn_group), headerListener);

        // A limit of 3 keeps all three page views alive.
        viewPager.setOffscreenPageLimit(3);
    }

    /**
     * Sizes the pager to the page at index. The child is measured with unspecified constraints. A
     * page with data gets its height plus 160 px, and page 2 first multiplies the height by
     * recordCount: 5 records at 80 px give 5 * 80 + 160 = 560 px. A page without data gets a fixed
     * 300 px. These are raw pixels, not dp2px values.
     */
    public void adjustPagerHeight(int index) {
        View view = viewPager.getChildAt(index);
        if(view == null) {
            return;
        }

        view.measure(0, 0);
        int height = view.getMeasuredHeight();

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewPager.getLayoutParams();

        //检查数据是否有
        if(sectionVisibleMap.get(index)){
            if(index == 2){
                params.height = recordCount * height + 160;
            }else{
                params.height = height + 160;
            }
        }else{
            params.height = 300;
        }

        viewPager.setLayoutParams(params);
    }

    /**
     * Package-visible; a fragment not in the list yields index -1.
     */
    void selectFragment(Fragment fragment) {
        if(fragment != null) {
            viewPager.setCurrentItem(fragments.indexOf(fragment));
        }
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

    private void showProject(WXProjectItemInfo projectInfo) {
        if(projectInfo == null)
            return;

        this.titleText.setText(projectInfo.type_match_row);

        this.nameText.setText(projectInfo.name);
        this.rateText.setText(projectInfo.rate);
        // Loan type "5" gets a day suffix on repay_time; every other type gets a month suffix.
        if("5".equals(projectInfo.loantype)){
            this.repayText.setText(projectInfo.repay_time + "天");
        }else{
            this.repayText.setText(projectInfo.repay_time + "个月");
        }
        this.loanTypeText.setText(projectInfo.loantype_name);
        this.progressBar.setProgress(progress);
        this.percentText.setText(progress + "%");
        this.minMoneyText.setText(projectInfo.min_loan_money_format + "起投");
        this.investedText.setText(investedMoney);
        // Applies the period_rate percentage to 10000: "12.5" gives 12.5 / 100 * 10000 = 1250
        // after rounding. A null or non-numeric value makes Float.parseFloat throw. The result
        // fills the HTML string resource, which Html.fromHtml renders.
        int interestAll = Math.round(Float.parseFloat(projectInfo.period_rate) / 100 * 10000.0F);
        this.interestText.setText(
                Html.fromHtml(
                        String.format(getResources().getString(R.string.wx_project_interest_html), interestAll + "")));

        // intro takes precedence over intro_html. When both are empty, rzFragment.requestLoad is
        // called and page 0 is marked empty.
        if(StringUtils2.isNotEmpty(projectInfo.intro)){
            rzFragment.setUrl(projectInfo.intro);
            sectionVisibleMap.put(0, true);
        }else if(StringUtils2.isNotEmpty(projectInfo.intro_html)){
            rzFragment.setUrl(projectInfo.intro_html);
            sectionVisibleMap.put(0, true);
        }else{
            rzFragment.requestLoad();
            sectionVisibleMap.put(0, false);
        }

        // Page 1 counts as filled only when both loantype_name and brief are non-empty.
        if(StringUtils2.isNotEmpty(projectInfo.loantype_name) &&
                StringUtils2.isNotEmpty(projectInfo.brief)){
            bzFragment.setContent(projectInfo.brief, projectInfo.loantype_name);
            sectionVisibleMap.put(1, true);
        }else{
            bzFragment.markEmpty();
            sectionVisibleMap.put(1, false);
        }

        // When the list is empty, recordCount keeps its previous value.
        if(Utils.isNotEmpty(projectInfo.recordList)){
            tzFragment.setRecords(projectInfo.recordList);
            recordCount = projectInfo.recordList.size();
            sectionVisibleMap.put(2, true);
        }else{
            tzFragment.requestLoad();
            sectionVisibleMap.put(2, false);
        }

        showContent();
    }

    public void onEventMainThread(WXProjectItemResponse response){
        if ("0000".equals(response.getStatusCode())) {
            WXProjectItemInfo projectInfo = response.getWxProjectItem();

            if(projectInfo != null){
                showProject(projectInfo);
            }
        } else if (!"1000".equals(response.getStatusCode())) {
            String message = ResultMessage.lookupMessage(response.getStatusCode());
            if (StringUtils2.isNotEmpty(message)) {
                Utils.showToast(String.format(getResources().getString(R.string.request_error), message), Toast.LENGTH_SHORT);
            } else {
                Utils.showToast(String.format(getResources().getString(R.string.request_error), response.getStatusCode()), Toast.LENGTH_SHORT);
            }
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Removes the entry added in onCreate when the user leaves with back.
        QGGame.getInstance().removeActivity(this);
    }
}
