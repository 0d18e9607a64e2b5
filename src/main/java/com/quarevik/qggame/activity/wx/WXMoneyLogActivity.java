/*
 * Lists the user's money log entries in a sticky-header list with pull-to-refresh. onCreate sends
 * the first request through WxBizModel. Each MoneyLogListResponse on onEventMainThread replaces or
 * extends the adapter's items and switches from the loading view to the list or to the empty view.
 * It then stops the refresh indicator whatever the status.
 */
package com.quarevik.qggame.activity.wx;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import app.world.framework.EventBusHelper;
import app.world.framework.FrameworkService;
import qy.world.framework.bizmodel.ResultMessage;
import qy.world.framework.utils.StringUtils2;

import com.quarevik.qggame.R;
import com.quarevik.qggame.activity.SwipeActivity;
import com.quarevik.qggame.adapter.MoneyLogAdapter;
import com.quarevik.qggame.bizmodel.WxBizModel;
import com.quarevik.qggame.bizmodel.event.MoneyLogListResponse;
import com.quarevik.qggame.bizmodel.model.LoginInfo;
import com.quarevik.qggame.bizmodel.model.MoneyLogInfo;
import com.quarevik.qggame.utils.Utils;
import com.quarevik.qggame.widget.swiperefreshlayout.SwipyRefreshLayout;

import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class WXMoneyLogActivity extends SwipeActivity {

    private View backButton;

    /**
     * Holds the loading layout despite its name; showList and showEmpty hide it.
     */
    private View contentView;
    private View emptyView;
    private StickyListHeadersListView logList;
    MoneyLogAdapter logAdapter;
    private SwipyRefreshLayout refreshLayout;

    WxBizModel moneyService;

    LoginInfo loginInfo = Utils.getLoginInfo();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wx_money_log);

        setupTitleBar();
        initViews();
        bindListeners();

        moneyService = FrameworkService.getInstance().getModel(WxBizModel.class);
        moneyService.requestWithIntsTwo(loginInfo.wxToken, loginInfo.userName, loginInfo.token, 10, 0);
    }

    private void initViews() {
        contentView = findViewById(R.id.loading_layout);
        emptyView = findViewById(R.id.no_data);
        // Starts GONE so that showEmpty's check for GONE (8) can pass once.
        emptyView.setVisibility(View.GONE);

        refreshLayout = (SwipyRefreshLayout) findViewById(R.id.swipyrefreshlayout);
        refreshLayout.setColorScheme(R.color.background);
        logList = (StickyListHeadersListView) findViewById(R.id.list_view);
        backButton = findViewById(R.id.back);
        logAdapter = new MoneyLogAdapter(this);
        logList.setAdapter(logAdapter);
    }

    private void bindListeners() {
        backButton.setOnClickListener(new WXMoneyLogBackListener(this));

        refreshLayout.setOnRefreshListener(new WXMoneyLogRefreshListener(this));
    }

    /**
     * Swaps only while the loading layout is VISIBLE (0), so later pages leave the views as they
     * are.
     */
    private void showList() {
        if (0 == contentView.getVisibility()) {
            contentView.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Acts only while the empty view is still GONE, so its swap happens once.
     */
    private void showEmpty() {
        if (8 == emptyView.getVisibility()) {
            contentView.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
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

    public void onEventMainThread(MoneyLogListResponse response){
        if ("0000".equals(response.getStatusCode())) {
            List<MoneyLogInfo> temp = response.getMoneyLogs();
            if(Utils.isNotEmpty(temp)){
                // When isHasMore is true, the received entries replace the adapter's items and the
                // list is shown. When it is false, they are added to the list getItems returns,
                // which is then set back. Example: 10 items followed by a false-flag response with
                // 5 gives 15.
                if(response.isHasMore()){
                    logAdapter.setItems(temp);
                    showList();
                }else{
                    List<MoneyLogInfo> projects = logAdapter.getItems();
                    projects.addAll(temp);
                    logAdapter.setItems(projects);
                }

                logAdapter.notifyDataSetChanged();
            }else{
                // An empty page with isHasMore true shows the empty view; with false nothing
                // changes.
                if(response.isHasMore()){
                    showEmpty();
                }
            }
        }else {
            String message = ResultMessage.lookupMessage(response.getStatusCode());
            if (StringUtils2.isNotEmpty(message)) {
                Utils.showToast(String.format(getResources().getString(R.string.request_error), message), Toast.LENGTH_SHORT);
            } else {
                Utils.showToast(String.format(getResources().getString(R.string.request_error), response.getStatusCode()), Toast.LENGTH_SHORT);
            }
        }

        // Runs after success and failure alike, so each finished response stops the pull-refresh
        // spinner.
        if (null != refreshLayout && refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
    }
}
