/*
 * Home screen of recommended games: a banner carousel above two horizontal and two vertical game
 * lists, all filled from event-bus responses. requestAllData clears five load flags and sends one
 * banner request and four ranked-list requests. Each successful response fills its view and sets
 * its flag, and the loading state ends only once all five are set. The fragment registers for
 * events in onCreateView and unregisters only in onDestroy.
 */
package com.quarevik.qggame.fragment;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.quarevik.qggame.R;
import com.quarevik.qggame.adapter.GameListAdapter;
import com.quarevik.qggame.adapter.GameListAdapter2;
import com.quarevik.qggame.bizmodel.BannerBizModel;
import com.quarevik.qggame.bizmodel.GameBizModel;
import com.quarevik.qggame.bizmodel.event.BannerListResponse;
import com.quarevik.qggame.bizmodel.event.RankedGameListResponse;
import com.quarevik.qggame.bizmodel.event.ResponseHolder;
import com.quarevik.qggame.bizmodel.event.ResponseStub;
import com.quarevik.qggame.bizmodel.model.BannerInfo;
import com.quarevik.qggame.bizmodel.model.DownloadInfo;
import com.quarevik.qggame.bizmodel.model.GameInfo;
import com.quarevik.qggame.db.AppDatabase;
import com.quarevik.qggame.db.manager.DownloadInfoManager;
import com.quarevik.qggame.download.DownloadManager;
import com.quarevik.qggame.download.DownloadStateMapper;
import com.quarevik.qggame.download.DownloadTask;
import com.quarevik.qggame.imagecache.ImageLoader;
import com.quarevik.qggame.service.DownloadService;
import com.quarevik.qggame.utils.JsonConverter;
import com.quarevik.qggame.utils.Utils;
import com.quarevik.qggame.widget.HorizontalListView;
import com.quarevik.qggame.widget.ImageCycleView;
import com.quarevik.qggame.widget.swiperefreshlayout.SwipyRefreshLayout;

import app.world.framework.EventBusHelper;
import app.world.framework.FrameworkService;
import qy.world.framework.utils.StringUtils2;
import app.world.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment for recommended games.
 */
public class RecommendFragment extends Fragment {

    /**
     * Row height used to size the two vertical lists to their item count.
     */
    private static final int RECOMMEND_ITEM_HEIGHT_DP = 80;

    /**
     * The root view of this fragment.
     */
    private View rootView;

    private View titleBar;
    /**
     * 广告位容器
     */
    private FrameLayout bannerContainer;
    /**
     * 広告位
     */
    private ImageCycleView bannerView;
    /**
     * 更多
     */
    private View moreView;

    private HorizontalListView featuredList;

    private HorizontalListView hotList;

    private ListView newsList;

    private ListView rankList;

    /**
     * GameListAdapter backs the horizontal lists and GameListAdapter2 the vertical ones; all four
     * are built with downloadManager.
     */
    private GameListAdapter featuredAdapter;

    private GameListAdapter hotAdapter;

    private GameListAdapter2 newsAdapter;

    private GameListAdapter2 rankAdapter;

    private View searchView;

    private View placeholderView;

    private TextView titleText;

    private SwipyRefreshLayout refreshLayout;

    private View loadingView;

    private ImageLoader imageLoader;

    private BannerBizModel bannerBizModel;

    private GameBizModel gameBizModel;

    private DownloadManager downloadManager;

    private DownloadInfoManager downloadInfoManager = AppDatabase.getDownloadInfoManager();

    /**
     * One flag per request sent by requestAllData; allLoaded needs all five before loading ends.
     */
    private boolean bannerLoaded = false;

    private boolean featuredLoaded = false;

    private boolean newsLoaded = false;

    private boolean hotLoaded = false;

    private boolean rankLoaded = false;

    /**
     * Display width in pixels, read in initViews; package-visible for other classes here.
     */
    int screenWidth;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Registration and the first request run only when the view is first built. onDestroy
        // unregisters, so a recreated view never registers the fragment twice.
        if (rootView == null) {
            // Register event receivers.
            EventBusHelper.register(this);
            rootView = inflater.inflate(R.layout.fragment_recommend, null);

            titleBar = rootView.findViewById(R.id.main_top);

            if (Build.VERSION.SDK_INT >= 19) {
                titleBar.setPadding(0, Utils.dp2px(24), 0, 0);
            }

            // Fetched before initViews because each list adapter is constructed with it.
            downloadManager = DownloadService.getDownloadManager(getActivity());

            initServices();
            initViews();
            bindListeners();

            // Sent last, once the adapters and containers that the response handlers write into
            // exist.
            requestAllData();
        }

        return rootView;
    }

    private void initServices() {
        bannerBizModel = FrameworkService.getInstance().getModel(BannerBizModel.class);
        gameBizModel = FrameworkService.getInstance().getModel(GameBizModel.class);
        imageLoader = FrameworkService.getInstance().getModel(ImageLoader.class);
    }

    private void initViews() {
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().
                getMetrics(dm);
        screenWidth = dm.widthPixels;

        loadingView = rootView.findViewById(R.id.loading_layout);
        bannerContainer = (FrameLayout) rootView.findViewById(R.id.banner_root);

        titleText = ((TextView) rootView.findViewById(R.id.top_title));
        searchView = rootView.findViewById(R.id.back);
        placeholderView = rootView.findViewById(R.id.login_root);
        moreView = rootView.findViewById(R.id.more);
        refreshLayout = (SwipyRefreshLayout) rootView.findViewById(R.id.swipyrefreshlayout);
        refreshLayout.setColorScheme(R.color.text_app_blue);
        initLists();
    }

    private void resetLoadFlags() {
        bannerLoaded = false;
        featuredLoaded = false;
        newsLoaded = false;
        hotLoaded = false;
        rankLoaded = false;
    }

    final void requestAllData() {
        // Clearing the flags first means a refresh ends only after fresh responses to all five
        // requests. The list requests differ only in type: 1 fills the featured list, 2 the hot
        // list, 3 the news list and 4 the rank list.
        resetLoadFlags();

        bannerBizModel.loadBanner();
        gameBizModel.loadRankList(1,0,10);
        gameBizModel.loadRankList(3,0,10);
        gameBizModel.loadRankList(2,0,10);
        gameBizModel.loadRankList(4,0,10);

    }

    private void initLists() {
        initFeaturedList();
        initNewsList();
        initHotList();
        initRankList();
    }

    private void initFeaturedList() {
        featuredList = (HorizontalListView) rootView.findViewById(R.id.tjyx_list);
        featuredAdapter = new GameListAdapter(getActivity(), featuredList, downloadManager);
        featuredList.setAdapter(featuredAdapter);
    }

    private void initNewsList() {
        newsList = (ListView) rootView.findViewById(R.id.mrjp_list);
        newsAdapter = new GameListAdapter2(getActivity(), newsList, downloadManager);
        newsList.setAdapter(newsAdapter);
    }

    private void initHotList() {
        hotList = (HorizontalListView) rootView.findViewById(R.id.zjyx_list);
        hotAdapter = new GameListAdapter(getActivity(), hotList, downloadManager);
        hotList.setAdapter(hotAdapter);
    }

    private void initRankList() {
        rankList = (ListView) rootView.findViewById(R.id.xyrb_list);
        rankAdapter = new GameListAdapter2(getActivity(), rankList, downloadManager);
        rankList.setAdapter(rankAdapter);
    }

    private void bindListeners() {
        moreView.setOnClickListener(new RecommendPopupListener(this));
        searchView.setOnClickListener(new RecommendEmptyClickListener(this));
        placeholderView.setOnClickListener(new RecommendMainTabListener(this));
        refreshLayout.setOnRefreshListener(new RecommendRefreshListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();

        notifyAdapters();
    }


    private void notifyAdapters() {
        // Any adapter not yet created is skipped.
        if (newsAdapter != null) {
            newsAdapter.notifyDataSetChanged();
        }
        if (featuredAdapter != null) {
            featuredAdapter.notifyDataSetChanged();
        }
        if (rankAdapter != null) {
            rankAdapter.notifyDataSetChanged();
        }
        if (hotAdapter != null) {
            hotAdapter.notifyDataSetChanged();
        }
    }

    public String initGameBtnStatus(String gameInfoJson) {
        if (StringUtils2.isNotEmpty(gameInfoJson)) {

            DownloadInfo downloadInfo;
            DownloadTask downloadTask;
            try {
                downloadInfo = JsonConverter.toDownloadInfo(new JSONObject(gameInfoJson));
                downloadTask = downloadManager.getTaskByGameId(downloadInfo.gameId);

                if (downloadTask != null) {
                    int downloadState = DownloadStateMapper.getStateGroup(
                            downloadTask.getState());

                    if (downloadState == 1) {
                        int progress = downloadTask.percent();
                    }
                }

            } catch (JSONException e) {
                Logger.e(this, "initGameBtnStatus error :" + e.getMessage().toString());
            }

        }
        return "";
    }

    public void onEventMainThread(ResponseHolder h) {
        // ResponseHolder and ResponseStub events carry nothing used here; they only trigger a
        // redraw of all four lists.
        notifyAdapters();
    }

    public void onEventMainThread(BannerListResponse response) {
        // The first successful banner list builds the ImageCycleView and adds it. Later lists
        // detach the view, reload it through BannerImageViewFactoryAlt and add it back. An empty
        // list on success still sets the flag.
        if ("0000".equals(response.getCode())) {
            List<BannerInfo> items = response.getBanners();
            if (Utils.isNotEmpty(items)) {
                if (bannerView == null) {
                    bannerView = new ImageCycleView(getActivity());
                    bannerView.setShowIndication(false);
                    bannerView.setOnPageClickListener(new RecommendBannerClickListener(this));
                    bannerView.setBanners(items, new BannerImageViewFactory(this));
                    bannerView.setFocusableInTouchMode(true);
                    bannerContainer.addView(bannerView);
                } else {
                    bannerContainer.removeView(bannerView);
                    bannerView.setBanners(items, new BannerImageViewFactoryAlt(this));
                    bannerContainer.addView(bannerView);
                }
            }

            bannerLoaded = true;
            hideLoadingIfReady();
        } else {
            // Errors show the response's own message, or its code when that is empty, and set no
            // flag. Loading therefore goes on until a later round succeeds for this request.
            String message = response.getMessage();
            if (StringUtils2.isNotEmpty(message)) {
                Utils.showToast(
                        String.format(getResources().getString(R.string.request_error),
                                message),
                        Toast.LENGTH_SHORT);
            } else {
                Utils.showToast(
                        String.format(getResources().getString(R.string.request_error),
                                response.getCode()),
                        Toast.LENGTH_SHORT);
            }
        }
    }

    private void hideLoadingIfReady() {
        // Acts only when all five flags are set. It stops the swipe spinner, and on the first
        // complete round it swaps the loading view for the refresh layout.
        if (allLoaded()) {
            if (refreshLayout.isRefreshing()) {
                refreshLayout.setRefreshing(false);
            }

            if (loadingView.getVisibility() == View.VISIBLE) {
                loadingView.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    private boolean allLoaded() {
        return bannerLoaded &&
                featuredLoaded &&
                newsLoaded &&
                hotLoaded &&
                rankLoaded;
    }

    /**
     * 各种类型的排序列表的执行结果
     */
    public void onEventMainThread(RankedGameListResponse response) {
        if ("0000".equals(response.getCode())) {
            // A copy: the Rank tab adds its later pages to the list of the same event.
            List<GameInfo> items = new ArrayList<GameInfo>(response.getGames());

            // An unknown type sets no flag but still triggers the readiness check. Only first
            // pages count: the Rank tab's later pages of types 3 and 4 come as this event too.
            switch (response.isHasMore() ? response.getType() : 0) {
                // Types 1 and 2 feed the horizontal lists, 3 and 4 the vertical ones. An empty
                // list still marks its section as loaded.
                case 1:
                    if (Utils.isNotEmpty(items)) {
                        featuredAdapter.setItems(items);
                        featuredAdapter.notifyDataSetChanged();
                    }

                    featuredLoaded = true;
                    break;
                case 2:
                    if (Utils.isNotEmpty(items)) {
                        hotAdapter.setItems(items);
                        hotAdapter.notifyDataSetChanged();
                    }

                    hotLoaded = true;
                    break;
                case 3:
                    if (Utils.isNotEmpty(items)) {
                        newsAdapter.setItems(items);
                        newsAdapter.notifyDataSetChanged();

                        // The vertical list gets the full height of its rows. Example: 10 items
                        // give a height of 10 × dp2px(80) pixels.
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) newsList.getLayoutParams();
                        params.height = items.size() * Utils.dp2px(RECOMMEND_ITEM_HEIGHT_DP);
                        newsList.setLayoutParams(params);
                    }

                    newsLoaded = true;
                    break;
                case 4:
                    if (Utils.isNotEmpty(items)) {
                        rankAdapter.setItems(items);
                        rankAdapter.notifyDataSetChanged();

                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rankList.getLayoutParams();
                        params.height = items.size() * Utils.dp2px(RECOMMEND_ITEM_HEIGHT_DP);
                        rankList.setLayoutParams(params);

                    }

                    rankLoaded = true;
                    break;
            }

            hideLoadingIfReady();
        } else {
            // Same error display as the banner handler; no flag is set.
            String message = response.getMessage();
            if (StringUtils2.isNotEmpty(message)) {
                Utils.showToast(
                        String.format(getResources().getString(R.string.request_error),
                                message),
                        Toast.LENGTH_SHORT);
            } else {
                Utils.showToast(
                        String.format(getResources().getString(R.string.request_error),
                                response.getCode()),
                        Toast.LENGTH_SHORT);
            }
        }
    }

    public void onEventMainThread(ResponseStub s) {
        notifyAdapters();
    }

    @Override
    public void onDestroy() {
        // Pairs with the register in onCreateView, so the handlers stay registered across pause
        // and resume.
        super.onDestroy();
        // Unregister event receivers.
        EventBusHelper.unregister(this);
    }
    
}
