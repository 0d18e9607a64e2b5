/*
 * Shows the games of one category as a paged list, requesting pages through
 * GameBizModel.loadGamesByClassify and receiving them as GameListWithTypeResponse events on the
 * main thread. setCategoryId must run before the fragment resumes, because onResume sends the
 * first request with categoryId and the event handler filters responses by it. onCreateView builds
 * views, services and adapter only once and returns the same tree afterwards, and the event
 * subscription lasts from onResume to onPause. GameClassifyRefreshListener reads the
 * package-private gameDataService, categoryId and adapter to request reloads and further pages.
 */
package com.quarevik.qggame.fragment.game;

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
import com.quarevik.qggame.bizmodel.event.GameListWithTypeResponse;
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

public class GameClassifyFragment extends Fragment {

    private View rootView;
    private TextView emptyView;

    private View loadingView;
    private ListView listView;

    private SwipyRefreshLayout refreshLayout;

    GameBizModel gameDataService;
    private DownloadManager downloadManager;
    GameListAdapter2 adapter;

    /**
     * Stays 0 until setCategoryId is called; it is both the request argument and the value a
     * response's type must equal for the response to be handled.
     */
    int categoryId;


    public void setCategoryId(int id){
        this.categoryId = id;
    }

    public GameClassifyFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Only the first call inflates and wires the tree; later calls return the cached view, so
        // the adapter and its items outlive a recreation of the fragment's view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_game_gl, null);

            // Services come first because initListView hands downloadManager to the adapter, and
            // initListeners needs the refreshLayout that initViews assigns.
            initServices();

            initViews();

            initListeners();

        }

        return rootView;
    }

    private void initServices() {
        gameDataService = FrameworkService.getInstance().getModel(GameBizModel.class);
        downloadManager = DownloadService.getDownloadManager(getActivity());
    }

    private void initViews() {

        loadingView = rootView.findViewById(R.id.loading_layout);
        emptyView = (TextView)rootView.findViewById(R.id.no_data);

        refreshLayout = (SwipyRefreshLayout) rootView.findViewById(R.id.swipyrefreshlayout);
        refreshLayout.setColorScheme(R.color.qy_red);

        initListView();
    }

    private void initListeners() {
        refreshLayout.setOnRefreshListener(new GameClassifyRefreshListener(this));
    }

    /**
     * Acts only while the loading view is still visible, so only the first successful page swaps
     * it for the list.
     */
    private void showList() {
        if (loadingView.getVisibility() == View.VISIBLE) {
            loadingView.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        }
    }

    private void showEmpty(){
        loadingView.setVisibility(View.GONE);

        refreshLayout.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }

    private void initListView() {
        listView = (ListView) rootView.findViewById(R.id.list_view);

        adapter = new GameListAdapter2(getActivity(), listView, downloadManager);
        listView.setAdapter(adapter);
    }


    /**
     * Requests offset 0 with size 10 only when the adapter is empty, so resuming a fragment that
     * already shows games does not refetch.
     */
    private void loadIfEmpty() {
        if (adapter.getCount() == 0){
            gameDataService.loadGamesByClassify(this.categoryId, 0, 10);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Subscribing before the request means a response posted right away still finds this
        // handler.
        EventBusHelper.register(this);

        loadIfEmpty();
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


    public void onEventMainThread(ResponseHolder resp) {
        refreshAdapter();
    }

    public void onEventMainThread(GameListWithTypeResponse resp) {

        // A response for another category is ignored completely, including its errors and the
        // spinner.
        if (resp.getType() == this.categoryId){

            if ("0000".equals(resp.getStatusCode())) {
                List<GameInfo> list = resp.getGames();

                // With hasMore set, a non-empty list replaces the items and reveals the list,
                // while an empty one calls showEmpty; without it, the list is appended to the
                // adapter's current items.
                if (resp.isHasMore()) {
                    if (Utils.isNotEmpty(list)){
                        adapter.setItems(list);
                        showList();
                    } else {
                        showEmpty();
                    }
                } else {
                    List<GameInfo> beans = adapter.getItems();
                    beans.addAll(list);
                    adapter.setItems(beans);
                }
                // Runs after either branch, including the showEmpty case.
                adapter.notifyDataSetChanged();

            } else {
                String msg = resp.getMessage();
                // The request_error text is formatted with the server message, or with the status
                // code when the message is empty.
                if (StringUtils2.isNotEmpty(msg)) {
                    Utils.showToast(String.format(getResources().getString(R.string.request_error), msg),
                            Toast.LENGTH_SHORT);
                } else {
                    Utils.showToast(String.format(getResources().getString(R.string.request_error), resp.getStatusCode()),
                            Toast.LENGTH_SHORT);
                }
            }

            // Ends the spinner whether the matching response succeeded or failed.
            if (refreshLayout != null && refreshLayout.isRefreshing()) {
                refreshLayout.setRefreshing(false);
            }
        }
    }

}
