/*
 * Shows paged game search results in a swipe-to-refresh list whose rows can start downloads.
 * search() asks the shared GameBizModel for the first page and shows the loading layout;
 * GameListResponse events then replace or extend the adapter's data, while SearchRefreshListener
 * requests more pages on swipes. ResponseHolder events and onResume only redraw rows. Event-bus
 * registration happens at the first onCreateView and is undone in onDestroy.
 */
package com.quarevik.qggame.fragment.search;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.quarevik.qggame.R;
import com.quarevik.qggame.adapter.GameListAdapter2;
import com.quarevik.qggame.bizmodel.GameBizModel;
import com.quarevik.qggame.bizmodel.event.GameListResponse;
import com.quarevik.qggame.bizmodel.event.ResponseHolder;
import com.quarevik.qggame.bizmodel.model.GameInfo;
import com.quarevik.qggame.download.DownloadManager;
import com.quarevik.qggame.service.DownloadService;
import com.quarevik.qggame.utils.Utils;
import com.quarevik.qggame.widget.swiperefreshlayout.SwipyRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import app.world.framework.EventBusHelper;
import app.world.framework.FrameworkService;
import qy.world.framework.utils.StringUtils2;

public class SearchResultFragment extends Fragment {
	
	private View rootView;
	private ListView listView;
	/**
	 * adapter, model and query have package access because SearchRefreshListener reads them.
	 */
	GameListAdapter2 adapter;
	private DownloadManager downloadHandle;

	GameBizModel model;
	private SwipyRefreshLayout refreshLayout;
	/**
	 * Holds the loading layout, not the no-data text, which is emptyText.
	 */
	private View emptyView;
	private TextView emptyText;
	private List<GameInfo> results = new ArrayList<GameInfo>();
	String query = "";

	public SearchResultFragment() {
		// The model is fetched at construction so search() can send requests before any view
		// exists.
		initModel();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_search_result, null);
			downloadHandle = DownloadService.getDownloadManager(getActivity());
			EventBusHelper.register(this);
			initViews();
			setupRefresh();
		}
		return rootView;
	}

	private void initModel() {
		model = FrameworkService.getInstance().getModel(GameBizModel.class);
	}

	private void initViews() {
		emptyView = rootView.findViewById(R.id.loading_layout);
		emptyText = (TextView) rootView.findViewById(R.id.no_data);
		refreshLayout = (SwipyRefreshLayout) rootView.findViewById(R.id.swipyrefreshlayout);
		refreshLayout.setColorScheme(R.color.colorPrimary);
		initListView();
	}
	
	private void initListView() {
		listView = (ListView) rootView.findViewById(R.id.list_view);
		adapter = new GameListAdapter2(getActivity(), listView, downloadHandle);
		listView.setAdapter(adapter);
		adapter.setData(results);
		adapter.notifyDataSetChanged();
	}
	
    private void showList() {
        // Switches only while the loading layout is showing; otherwise the current visibility is
        // kept.
        if (emptyView.getVisibility() == View.VISIBLE) {
            emptyView.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        }
    }

    private void showEmpty() {
        // The null check lets this run before onCreateView; it returns from list or no-data state
        // to the loading layout.
        if ((emptyView != null) && (emptyView.getVisibility() == View.GONE)) {
            emptyView.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
            emptyText.setVisibility(View.GONE);
        }
    }
    
    private void showNoData() {
    	emptyView.setVisibility(View.GONE);
    	refreshLayout.setVisibility(View.GONE);
    	emptyText.setVisibility(View.VISIBLE);
    }
	
	private void setupRefresh() {
		refreshLayout.setOnRefreshListener(new SearchRefreshListener(this));
	}
	
	public void search(String query) {
		if (StringUtils2.isNotEmpty(query)) {
			if (!query.equals(this.query)) {
				// adapter is null until onCreateView, so a search before the view exists still
				// sends its request.
				if (adapter != null) {
					adapter.setData(new ArrayList<GameInfo>());
				}
				// A new term restarts at the first page of 10.
				model.searchGamesByNamePaged(query, 0, 10);
				showEmpty();
			}
		} else {
			this.query = "";
			clearResults();
		}
		this.query = query;
	}

	private void clearResults() {
		// Before the view exists there is nothing to clear.
		if (adapter == null) {
			return;
		}
		adapter.setData(new ArrayList<GameInfo>());
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBusHelper.unregister(this);
	}
	

	@Override
	public void onResume() {
		super.onResume();
		refreshAdapter();
	}
	
	private void refreshAdapter() {
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}
	
	public void onEventMainThread(ResponseHolder event) {
		refreshAdapter();
	}

	public void onEventMainThread(GameListResponse event) {
		if ("0000".equals(event.getCode())) {
			List<GameInfo> results = event.getGames();
			// A true isHasMore flag marks a first-page reply: non-empty results replace the list
			// and reveal it, empty ones show the no-data text. A false flag appends the page to
			// the adapter's own list, e.g. 10 shown plus 10 received gives 20.
			boolean isRefresh = event.isHasMore();

			if (isRefresh) {
				if (Utils.isNotEmpty(results)) {
					adapter.setData(results);
					showList();
				} else {
					showNoData();
				}
			} else {
				List<GameInfo> list = adapter.getData();
				list.addAll(results);
				adapter.setData(list);
			}

			adapter.notifyDataSetChanged();
		} else {
			// A failure toasts the server message, or the code when the message is empty.
			String msg = event.getMessage();
			if (StringUtils2.isNotEmpty(msg)) {
				Utils.showToast(String.format(getResources().getString(R.string.request_error), msg), Toast.LENGTH_SHORT);
			} else {
				Utils.showToast(String.format(getResources().getString(R.string.request_error), event.getCode()), Toast.LENGTH_SHORT);
			}
		}

		// The swipe indicator is stopped after every reply, success or error.
		if ((refreshLayout != null) && (refreshLayout.isRefreshing())) {
			refreshLayout.setRefreshing(false);
		}
	}
	
}
