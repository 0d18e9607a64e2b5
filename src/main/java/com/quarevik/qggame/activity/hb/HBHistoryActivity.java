/*
 * Shows the user's rebate history in a pull-to-refresh list, fetched in pages of 10. onCreate asks
 * for offset 0. HBHistoryRefreshListener asks again from the top, or from the current item count.
 * Each result arrives as an HBListResult event that either replaces or extends the adapter's
 * items. The first non-empty replacing page swaps the loading view for the list, and an empty one
 * shows the empty view instead.
 */
package com.quarevik.qggame.activity.hb;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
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
import com.quarevik.qggame.bizmodel.event.HBListResult;
import com.quarevik.qggame.bizmodel.model.HBInfo;
import com.quarevik.qggame.bizmodel.model.UserInfo;
import com.quarevik.qggame.utils.Utils;
import com.quarevik.qggame.widget.swiperefreshlayout.SwipyRefreshLayout;

import de.greenrobot.event.EventBus;

import java.util.List;

public class HBHistoryActivity extends SwipeActivity {

    /**
     * Read once at construction; onCreate and the refresh listener use its userName and token
     * directly, so a logged-in user is required here.
     */
    UserInfo userInfo = QGGame.getInstance().getUserInfo();
    OrderBizModel hbService;

    private View rootView;
    RedBagAdapter adapter;
    private SwipyRefreshLayout refreshLayout;
    private View contentView;
    private View loadingView;
    private View emptyView;
    private ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hb_history);
        
        QGGame.getInstance().addActivity(this);
        
        setupTitleBar();
        initViews();
        bindListeners();
        // Registered here so the first page's response can be received; onResume registers again
        // only if it is not already registered.
        EventBusHelper.register(this);
        
        this.hbService = FrameworkService.getInstance().getModel(OrderBizModel.class);
        
        hbService.queryRebateHistory(userInfo.userName, userInfo.token, 0, 10);

        setSwipeListener(new HBHistoryListener(this));
    }


    private void initViews() {
        rootView = findViewById(R.id.root_layout);
        emptyView = findViewById(R.id.no_data);
        emptyView.setVisibility(View.GONE);
        refreshLayout = (SwipyRefreshLayout) findViewById(R.id.swipyrefreshlayout);
        refreshLayout.setColorScheme(R.color.menu_selected);

        listView = (ListView) findViewById(R.id.lv_red_bag_items);
        adapter = new RedBagAdapter(this, true);
        listView.setAdapter(adapter);

        contentView = findViewById(R.id.listContainer);
        loadingView = findViewById(R.id.loading_layout);
    }

    private void showContentView() {
        // Acts only while the loading view is still visible, so the switch happens once and later
        // calls do nothing.
        if (loadingView.getVisibility() == View.VISIBLE) {
            contentView.setVisibility(View.VISIBLE);
            loadingView.setVisibility(View.GONE);
        }
    }

    private void showEmptyView() {
        // Also hides the refresh layout, so once the empty view is shown no pull gesture can reach
        // it.
        if (emptyView.getVisibility() == View.GONE) {
            loadingView.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    private void bindListeners() {
        rootView.setOnClickListener(new HBHistoryBackListener(this));
        refreshLayout.setOnRefreshListener(new HBHistoryRefreshListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBusHelper.register(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBusHelper.unregister(this);
    }

    public void onEventMainThread(HBListResult response) {
        if ("0000".equals(response.getCode())) {
            List<HBInfo> newHBs = response.initCodeMap();
            if (Utils.isNotEmpty(newHBs)) {
                // When isEnabled is true the page replaces the items. Otherwise it is added after
                // the current items, e.g. 10 shown plus 10 new gives 20.
                if (response.isEnabled()) {
                    adapter.setItems(newHBs);
                    showContentView();
                } else {
                    List<HBInfo> olds = adapter.getItems();
                    olds.addAll(newHBs);
                    adapter.setItems(olds);
                }
                adapter.notifyDataSetChanged();
            } else {
                // An empty page shows the empty view only when it would have replaced the list; an
                // empty added page changes nothing.
                if (response.isEnabled()) {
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

        // Stops the spinner after any response, success or error.
        if (null != refreshLayout && refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        QGGame.getInstance().finishActivity(this);
    }
}
