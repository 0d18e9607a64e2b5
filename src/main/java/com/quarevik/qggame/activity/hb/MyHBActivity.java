/*
 * Screen showing the user's balance and a pull-to-refresh list of rebate orders, with buttons
 * leading to the GetHB, history and rule screens. onCreate asks for the first 10 orders at offset
 * 0. MyHBRefreshListener asks again from the top, or from the current item count. Each
 * HBListResponse event replaces or extends the adapter's items. Back, root-layout click and swipe
 * end all close it with finishTopActivity, not by finishing this instance.
 */
package com.quarevik.qggame.activity.hb;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import app.world.framework.EventBusHelper;
import app.world.framework.FrameworkService;
import qy.world.framework.bizmodel.ResultMessage;
import qy.world.framework.utils.StringUtils2;
import com.quarevik.qggame.QGGame;
import com.quarevik.qggame.R;
import com.quarevik.qggame.activity.SwipeActivity;
import com.quarevik.qggame.adapter.RedBagAdapter;
import com.quarevik.qggame.bizmodel.OrderBizModel;
import com.quarevik.qggame.bizmodel.event.HBListResponse;
import com.quarevik.qggame.bizmodel.model.HBInfo;
import com.quarevik.qggame.bizmodel.model.UserInfo;
import com.quarevik.qggame.utils.Utils;
import com.quarevik.qggame.widget.swiperefreshlayout.SwipyRefreshLayout;

import de.greenrobot.event.EventBus;

import java.util.List;

public class MyHBActivity extends SwipeActivity {

    /**
     * Read once at construction; its redBags, userName and token are read directly, so a logged-in
     * user is required here.
     */
    UserInfo userInfo = QGGame.getInstance().getUserInfo();
    OrderBizModel hbService;

    private View rootView;
    private View historyView;
    private Button ruleButton;

    private TextView redBagsView;

    RedBagAdapter adapter;
    private SwipyRefreshLayout refreshLayout;
    private Button withdrawButton;
    private View contentView;
    private View loadingView;
    private View emptyView;
    private ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_hb);
        
        QGGame.getInstance().addActivity(this);

        setupTitleBar();
        initViews();
        bindListeners();
        EventBusHelper.register(this);
        
        this.hbService = FrameworkService.getInstance().getModel(OrderBizModel.class);
        
        hbService.queryRebateOrders(userInfo.userName, userInfo.token, 0, 10);

        setSwipeListener(new MyHBListener(this));
    }

    private void initViews() {
        rootView = findViewById(R.id.root_layout);
        emptyView = findViewById(R.id.no_data);
        emptyView.setVisibility(View.GONE);
        
        historyView = findViewById(R.id.include_my_hb_history);
        ruleButton = (Button) findViewById(R.id.hb_rule_btn);
        withdrawButton = (Button) findViewById(R.id.one_key_get);
        
        redBagsView =  (TextView) findViewById(R.id.hb_ye);
        // The balance is filled in only here, e.g. redBags 5 puts "5" into hb_ye; later responses
        // do not update it.
        redBagsView.setText(String.format(getString(R.string.hb_ye), "" + userInfo.redBags));

        refreshLayout = (SwipyRefreshLayout) findViewById(R.id.swipyrefreshlayout);
        refreshLayout.setColorScheme(R.color.menu_selected);

        listView = (ListView) findViewById(R.id.lv_red_bag_items);
        adapter = new RedBagAdapter(this, false);
        listView.setAdapter(adapter);

        contentView = findViewById(R.id.listContainer);
        loadingView = findViewById(R.id.loading_layout);
    }

    private void showContentView() {
        // Switches from loading to the list only while loading is still visible, so it acts once.
        if (loadingView.getVisibility() == View.VISIBLE) {
            contentView.setVisibility(View.VISIBLE);
            loadingView.setVisibility(View.GONE);
        }
    }

    private void showEmptyView() {
        // Also hides the refresh layout, after which no pull gesture reaches it.
        if (emptyView.getVisibility() == View.GONE) {
            loadingView.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    private void bindListeners() {
        rootView.setOnClickListener(new MyHBBackListener(this));
        withdrawButton.setOnClickListener(new OpenGetHBListener(this));
        historyView.setOnClickListener(new OpenHBHistoryListener(this));
        ruleButton.setOnClickListener(new OpenHBRuleListener(this));
        refreshLayout.setOnRefreshListener(new MyHBRefreshListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onCreate has already registered, so this registers again only after an onPause has
        // unregistered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBusHelper.register(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBusHelper.unregister(this);
    }

    public void onEventMainThread(HBListResponse response) {
        if ("0000".equals(response.getCode())) {
            List<HBInfo> newHBs = response.getHbInfos();
            if (Utils.isNotEmpty(newHBs)) {
                // When isHasMore is true the page replaces the list and reveals it. When it is
                // false the page is added after the current items, e.g. 10 shown plus 4 new gives
                // 14.
                if (response.isHasMore()) {
                    adapter.setItems(newHBs);
                    showContentView();
                } else {
                    List<HBInfo> olds = adapter.getItems();
                    olds.addAll(newHBs);
                    adapter.setItems(olds);
                }
                adapter.notifyDataSetChanged();
            } else {
                // An empty page brings up the empty view only when it would have replaced the
                // list.
                if (response.isHasMore()) {
                    showEmptyView();
                }
            }
        } else {
            // Errors show ResultMessage's text for the code when it has one, otherwise the raw
            // code, inside request_error.
            String message = ResultMessage.lookupMessage(response.getCode());
            if (StringUtils2.isNotEmpty(message)) {
                Utils.showToast(String.format(getResources().getString(R.string.request_error), message), Toast.LENGTH_SHORT);
            } else {
                Utils.showToast(String.format(getResources().getString(R.string.request_error), response.getCode()), Toast.LENGTH_SHORT);
            }
        }

        // Stops the refresh spinner after every response.
        if (null != refreshLayout && refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        QGGame.getInstance().finishTopActivity();
    }
}
