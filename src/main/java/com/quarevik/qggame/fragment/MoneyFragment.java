/*
 * Lists projects in a pull-to-refresh ListView with a fixed header row. The first onCreateView
 * requests a batch from WxBizModel. WXProjectListResponse events fill WXProjectAdapter, switch
 * from the empty view to the list and stop the refresh spinner. It also completes a login begun
 * from this screen: while QGGame's login-origin flag is 1, onActivityResult forwards the returned
 * code. The WXUserInfoResponse handler then stores the result, opens the pending project held in
 * the static fields and resets the flag to -1.
 */
package com.quarevik.qggame.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import com.quarevik.qggame.QGGame;
import com.quarevik.qggame.R;
import com.quarevik.qggame.activity.wx.WXProjectDetailActivity;
import com.quarevik.qggame.adapter.WXProjectAdapter;
import com.quarevik.qggame.bizmodel.WxBizModel;
import com.quarevik.qggame.bizmodel.event.WXProjectListResponse;
import com.quarevik.qggame.bizmodel.event.WXUserInfoResponse;
import com.quarevik.qggame.bizmodel.model.LoginInfo;
import com.quarevik.qggame.bizmodel.model.UserInfo;
import com.quarevik.qggame.bizmodel.model.WXProjectInfo;
import com.quarevik.qggame.bizmodel.model.WXUserInfo;
import com.quarevik.qggame.utils.Utils;
import com.quarevik.qggame.widget.swiperefreshlayout.SwipyRefreshLayout;

import app.world.framework.EventBusHelper;
import app.world.framework.FrameworkService;
import qy.world.framework.bizmodel.ResultMessage;
import qy.world.framework.utils.StringUtils2;

import java.util.List;

public class MoneyFragment extends Fragment {

    private View rootView;
    private View statusBarView;
    private ListView projectListView;
    private View emptyView;
    private View listHeaderView;
    /**
     * Package-private and built with this fragment as an argument; reloadIfEmpty reads its item
     * count.
     */
    WXProjectAdapter projectAdapter;

    WxBizModel accountBiz;

    private Dialog loadingDialog;

    private SwipyRefreshLayout refreshLayout;

    /**
     * Static, so a pending project survives across fragment instances. This class only reads these
     * fields and clears them after opening the detail screen.
     */
    public static String projectId, investedMoney;
    public static int investProgress;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // While rootView is non-null, the cached tree is returned, and no second list request is
        // sent.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_money, null);
            listHeaderView = inflater.inflate(R.layout.item_wx_project_header, null);
            statusBarView = rootView.findViewById(R.id.main_top);
            if (Build.VERSION.SDK_INT >= 19) {
                statusBarView.setPadding(0, Utils.dp2px(24.0F), 0, 0);
            }
            initViews();
            bindListeners();

            loadingDialog = Utils.createLoadingDialog(getActivity());

            accountBiz = FrameworkService.getInstance().getModel(WxBizModel.class);
            // The initial list request is made only here; reloadIfEmpty repeats the same call
            // later when the adapter is still empty.
            accountBiz.requestProjectList(10, 0, 0);
        }
        return rootView;
    }

    private void initViews() {
        emptyView = rootView.findViewById(R.id.no_data);
        refreshLayout = (SwipyRefreshLayout) rootView.findViewById(R.id.swipyrefreshlayout);
        refreshLayout.setColorScheme(R.color.purple);

        projectListView = (ListView) rootView.findViewById(R.id.list_view);
        // The header is added before setAdapter, the order ListView requires before API 19.
        projectListView.addHeaderView(listHeaderView);
        projectAdapter = new WXProjectAdapter(getActivity(), this);
        projectListView.setAdapter(projectAdapter);
    }

    private void showLoading() {
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    private void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    private void bindListeners() {
        refreshLayout.setOnRefreshListener(new MoneyRefreshListener(this));
    }

    /**
     * 项目显示
     */
    private void showProjectList() {
        // The switch happens only while the empty view is showing; once the list is visible, later
        // calls change nothing.
        if (emptyView.getVisibility() == View.VISIBLE) {
            emptyView.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBusHelper.register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBusHelper.unregister(this);
    }

    /**
     * 项目如果为空，则重新加载项目
     */
    public void reloadIfEmpty() {
        // Requests again only when the adapter holds no items and the model exists. Before
        // onCreateView both are null, so the call does nothing.
        if (projectAdapter != null && projectAdapter.getCount() == 0
                && accountBiz != null) {
            accountBiz.requestProjectList(10, 0,
                    0);
        }
    }

    /* ********************************* CallBacks ************************************* */
    public void onEventMainThread(WXProjectListResponse response) {
        if ("0000".equals(response.getResultCode())) {
            List<WXProjectInfo> items = response.getWxProjects();
            // A null or empty list leaves the adapter and views unchanged; only the refresh
            // indicator below is reset.
            if (Utils.isNotEmpty(items)) {
                if (response.isHasMore()) {
                    projectAdapter.setItems(items);
                    showProjectList();
                } else {
                    List<WXProjectInfo> allItems = projectAdapter.getItems();
                    allItems.addAll(items);
                    projectAdapter.setItems(allItems);
                }
                projectAdapter.notifyDataSetChanged();
            }
        } else {
            String msg = ResultMessage.lookupMessage(response.getResultCode());
            if (StringUtils2.isNotEmpty(msg)) {
                Utils.showToast(
                        String.format(getResources().getString(R.string.request_error), msg),
                        Toast.LENGTH_SHORT);
            } else {
                Utils.showToast(
                        String.format(getResources().getString(R.string.request_error),
                                response.getResultCode()), Toast.LENGTH_SHORT);
            }
        }
        // Stops the spinner whatever the outcome, including error codes.
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Acts only when resultCode is 0 and the origin flag is 1. It also needs request code
        // 1001, a returned Intent with a non-empty "code" extra, and a cached user.
        if (resultCode == 0 && QGGame.getInstance().getWxLoginFrom() == 1) {
            if (data != null && requestCode == 1001) {
                UserInfo info = QGGame.getInstance().getUserInfo();
                String wxCode = data.getStringExtra("code");
                if (StringUtils2.isNotEmpty(wxCode) && info != null) {
                    accountBiz.requestWithThreeStrings(wxCode, info.userName,
                            info.token);
                    showLoading();
                }
            }
        }
    }

    /* ********************************* CallBacks ************************************* */

    /**
     * 微信用户信息返回
     */
    public void onEventMainThread(WXUserInfoResponse response) {
        // The whole handler is gated on origin flag 1, and the flag becomes -1 at the end. Only
        // the first response after a login started here is processed, and later ones are ignored.
        if (QGGame.getInstance().getWxLoginFrom() == 1) {
            if ("0000".equals(response.getResultCode())) {
                WXUserInfo wxUserInfo = response.getUserInfo();
                if (wxUserInfo != null) {
                    QGGame.getInstance().setWxUserInfo(wxUserInfo);
                    LoginInfo loginInfo = Utils.toLoginInfo(QGGame.getInstance().getUserInfo());
                    loginInfo.wxToken = wxUserInfo.access_token;
                    Utils.saveLogin(loginInfo);
                    Utils.saveLoginUser(loginInfo);
                   
                    // The detail screen opens only when a project id is pending, receiving its id,
                    // invested amount and progress as extras. The three statics are then cleared
                    // so a later login does not reopen it.
                    if (StringUtils2.isNotEmpty(projectId)){
                        Intent intent = new Intent(getActivity(), WXProjectDetailActivity.class);               
                        intent.putExtra("projectid", projectId);
                        intent.putExtra("investedmoney", investedMoney);
                        intent.putExtra("progress", investProgress);
                        startActivity(intent);
                        
                        projectId = null;
                        investedMoney = null;
                        investProgress = 0;
                    }                 
                }
            } else {
                String msg = ResultMessage.lookupMessage(response.getResultCode());
                if (StringUtils2.isNotEmpty(msg)) {
                    Utils.showToast(
                            String.format(getResources().getString(R.string.request_error), msg),
                            Toast.LENGTH_SHORT);
                } else {
                    Utils.showToast(
                            String.format(getResources().getString(R.string.request_error),
                                    response.getResultCode()), Toast.LENGTH_SHORT);
                }
            }
            // The loading dialog closes for both success and error before the origin flag is
            // cleared.
            hideLoading();
            QGGame.getInstance().setWxLoginFrom(-1);
        }
    }
}
