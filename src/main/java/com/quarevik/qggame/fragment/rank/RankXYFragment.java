/*
 * Shows the ranked game list of type 4 with pull-to-refresh and load-more, fetching pages through
 * GameBizModel.loadRankList and receiving RankedGameListResponse events on the main thread. Views,
 * services and adapter are built once on the first onCreateView and reused on later calls.
 * onResume subscribes, asks for the first page when the list is empty and redraws rows, and
 * onPause unsubscribes. RankXYRefreshListener reads the package-private gameDataService and
 * adapter to request reloads and further pages of type 4.
 */
package com.quarevik.qggame.fragment.rank;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import com.quarevik.qggame.R;
import com.quarevik.qggame.adapter.GameListAdapter2;
import com.quarevik.qggame.bizmodel.GameBizModel;
import com.quarevik.qggame.bizmodel.event.RankedGameListResponse;
import com.quarevik.qggame.bizmodel.event.ResponseHolder;
import com.quarevik.qggame.bizmodel.model.GameInfo;
import com.quarevik.qggame.download.DownloadManager;
import com.quarevik.qggame.service.DownloadService;
import com.quarevik.qggame.utils.Utils;
import com.quarevik.qggame.widget.swiperefreshlayout.SwipyRefreshLayout;

import java.util.List;

import app.world.framework.EventBusHelper;
import app.world.framework.FrameworkService;
import qy.world.framework.utils.StringUtils2;

public class RankXYFragment extends Fragment {

	private View rootView;
    /**
     * References the loading layout, which showList hides when the first replacing page arrives.
     */
    private View emptyView;
	private ListView listView;

	private SwipyRefreshLayout refreshLayout;

	GameBizModel gameDataService;
	GameListAdapter2 adapter;
    private DownloadManager downloadManager;


	public RankXYFragment() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_rank_xy, null);

			initServices();

			initViews();

			initListeners();
		}

		return rootView;
	}

	private void initServices() {
		gameDataService = FrameworkService.getInstance().getModel(
				GameBizModel.class);
        downloadManager = DownloadService.getDownloadManager(getActivity());
	}

	private void initViews() {
        emptyView = rootView.findViewById(R.id.loading_layout);

		refreshLayout = (SwipyRefreshLayout) rootView
				.findViewById(R.id.swipyrefreshlayout);
		refreshLayout.setColorScheme(R.color.qy_red);

		initListView();
	}

	private void initListeners() {
        refreshLayout.setOnRefreshListener(new RankXYRefreshListener(this));
	}

    private void loadIfEmpty() {
        // Requests type 4 from offset 0 with size 10 only if the adapter holds no games, the same
        // call as a top-pull reload.
        if (adapter.getCount() == 0){
            gameDataService.loadRankList(4, 0, 10);
        }
    }

	private void initListView() {
		listView = (ListView) rootView.findViewById(R.id.list_view);

        adapter = new GameListAdapter2(getActivity(), listView, downloadManager);
        listView.setAdapter(adapter);
	}

    private void showList() {
        // After the loading layout is hidden this branch is skipped, so only the first replacing
        // page changes visibility.
        if (emptyView.getVisibility() == View.VISIBLE){
            emptyView.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        }
    }

	@Override
	public void onResume() {
		super.onResume();

		EventBusHelper.register(this);
		
		loadIfEmpty();
		refreshAdapter();
	}

	@Override
	public void onPause() {
		super.onPause();
		EventBusHelper.unregister(this);
	}

	private void refreshAdapter() {
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * Any ResponseHolder event redraws the current rows without reading its payload.
	 */
	public void onEventMainThread(ResponseHolder resp) {
			refreshAdapter();
	}

	public void onEventMainThread(RankedGameListResponse resp) {

		// Anything but the status 0000 is an error and yields a toast, for every rank type.
		if ("0000".equals(resp.getStatusCode())) {
			List<GameInfo> list = resp.getGames();

			// The other rank fragments handle types 3, 5 and 6 from the same event class, so only
			// type 4 is used here.
			if (resp.getType() == 4){
				// If initCodeMap() is true, this page replaces the items and the list is shown; if
				// false, it is appended, e.g. 10 listed plus 10 received gives 20 as the next
				// offset.
				if (resp.initCodeMap()) {
					adapter.setItems(list);
                    showList();
				} else {
					List<GameInfo> beans = adapter.getItems();
					beans.addAll(list);
					adapter.setItems(beans);
				}
				adapter.notifyDataSetChanged();
			}

		} else {
			String msg = resp.getMessage();

			// The toast carries the server message, or the status code when the message is empty.
			if (StringUtils2.isNotEmpty(msg)) {
				Utils.showToast(String.format(getResources().getString(R.string.request_error), msg),
			                Toast.LENGTH_SHORT);
			} else {
				Utils.showToast(String.format(getResources().getString(R.string.request_error),
						resp.getStatusCode()),
						Toast.LENGTH_SHORT);
			}
		}

		// Ends the spinner for any response of this class, including ones of other rank types.
		if (refreshLayout != null && refreshLayout.isRefreshing()) {
			refreshLayout.setRefreshing(false);
		}
	}

}
