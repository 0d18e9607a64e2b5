/*
 * Shows one paged list of records for the logged-in user, with sticky headers and swipe refresh.
 * The first onCreateView sends a request through WxBizModel with the user's tokens and name, and
 * replies arrive as HKListResponse events, handled only between onResume and onPause.
 * WXHKYFragment receives the same event type, so this fragment acts only on replies whose
 * getTotal() is 1, the value it also passes to the request and to HKRecordAdapter; WXHKYFragment
 * uses 0.
 */
package com.quarevik.qggame.fragment.wx;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.quarevik.qggame.R;
import com.quarevik.qggame.adapter.HKRecordAdapter;
import com.quarevik.qggame.bizmodel.WxBizModel;
import com.quarevik.qggame.bizmodel.event.HKListResponse;
import com.quarevik.qggame.bizmodel.model.HKInfo;
import com.quarevik.qggame.bizmodel.model.LoginInfo;
import com.quarevik.qggame.utils.Utils;
import com.quarevik.qggame.widget.swiperefreshlayout.SwipyRefreshLayout;

import java.util.List;

import app.world.framework.EventBusHelper;
import app.world.framework.FrameworkService;
import qy.world.framework.bizmodel.ResultMessage;
import qy.world.framework.utils.StringUtils2;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class WXHKNFragment extends Fragment {
	
	private View rootView;
	private StickyListHeadersListView listView;
	/**
	 * Login data is read once when the fragment object is built, not when the request is sent.
	 */
	LoginInfo loginInfo = Utils.getLoginInfo();
	HKRecordAdapter adapter;
	WxBizModel hkModel;
	private SwipyRefreshLayout refreshLayout;
    private View loadingView;
    private View emptyView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_wxhkn, null);
			hkModel = FrameworkService.getInstance().getModel(WxBizModel.class);
			initViews();
			setupRefresh();
			// Sent once per instance, because the root view is reused on later onCreateView calls.
			hkModel.requestWithIntsThree(loginInfo.wxToken, loginInfo.userName, loginInfo.token,1, 10,0);
		}
		return rootView;
	}
	private void initViews() {
		loadingView = rootView.findViewById(R.id.loading_layout);
        emptyView = rootView.findViewById(R.id.no_data);
        // The no-data view starts hidden so that showEmpty's GONE check lets it switch over.
        emptyView.setVisibility(View.GONE);
		refreshLayout = (SwipyRefreshLayout) rootView.findViewById(R.id.swipyrefreshlayout);
        refreshLayout.setColorScheme(R.color.colorPrimary);
		listView = (StickyListHeadersListView) rootView.findViewById(R.id.list_view);
		adapter = new HKRecordAdapter(getActivity(),1);
		listView.setAdapter(adapter);
	}
	private void setupRefresh() {
		refreshLayout.setOnRefreshListener(new WXHKNRefreshListener(this));
	}
	private void showList() {
		if (loadingView.getVisibility() == View.VISIBLE) {
			loadingView.setVisibility(View.GONE);
			refreshLayout.setVisibility(View.VISIBLE);
		}
	}

	private void showEmpty() {
		if (emptyView.getVisibility() == View.GONE) {
			loadingView.setVisibility(View.GONE);
			refreshLayout.setVisibility(View.GONE);
			emptyView.setVisibility(View.VISIBLE);
		}
	}
	@Override
	public void onResume() {
		super.onResume();
		// Registering here and unregistering in onPause means replies are handled only while the
		// fragment is resumed.
		EventBusHelper.register(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		EventBusHelper.unregister(this);
	}
	public void onEventMainThread(HKListResponse event) {
		if ("0000".equals(event.getCode())) {
			// Replies for the other list are skipped, though the refresh indicator below still
			// stops.
			if(1==event.getTotal()){
				List<HKInfo> results = event.getHkInfos();
				if (Utils.isNotEmpty(results)) {
					// isHasMore true marks a first page: results replace the list and reveal it;
					// false appends them, e.g. 10 shown plus 10 received gives 20.
					if(event.isHasMore()){
						adapter.setData(results);
						showList();
					}else {
						List<HKInfo> list = adapter.getData();
						list.addAll(results);
						adapter.setData(list);
					}
					adapter.notifyDataSetChanged();
				} else {
					// An empty first page shows the no-data view; an empty appended page changes
					// nothing.
					if (event.isHasMore()) {
						showEmpty();
					}
				}
			}
		} else {
			// The toast uses the text ResultMessage maps the code to, or the bare code when there
			// is none.
			String msg = ResultMessage.lookupMessage(event.getCode());
			if (StringUtils2.isNotEmpty(msg)) {
				Utils.showToast(String.format(getResources().getString(R.string.request_error), msg), Toast.LENGTH_SHORT);
			} else {
				Utils.showToast(String.format(getResources().getString(R.string.request_error), event.getCode()), Toast.LENGTH_SHORT);
			}
		}

		// Runs for every reply, including those for the other list, so the swipe indicator always
		// stops.
		if ((refreshLayout != null) && (refreshLayout.isRefreshing())) {
			refreshLayout.setRefreshing(false);
		}
	}

}
