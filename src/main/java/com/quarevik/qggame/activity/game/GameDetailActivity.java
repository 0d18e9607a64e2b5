/*
 * Shows one game's summary, three tabbed fragments and a download button that tracks the game's
 * download task. onCreate registers on the event bus, binds views, then takes a GameInfo from the
 * "gamedetail" extra and shows it at once, or asks GameBizModel for details when a "gameid" extra
 * is given. Those details come back later as a GameInfoResponse. refreshDownloadButton reads the
 * task from DownloadManager and sets the button's text, progress and click listener. DownloadTask
 * events arrive through onEvent, are filtered and thinned, then posted to the UI thread, where
 * updateProgress redraws the bar. Bus registration happens in onCreate and onResume and is dropped
 * in onPause.
 */
package com.quarevik.qggame.activity.game;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.world.framework.EventBusHelper;
import app.world.framework.FrameworkService;
import qy.world.framework.utils.AppContext;
import qy.world.framework.utils.StringUtils2;
import app.world.logger.Logger;

import com.quarevik.qggame.R;
import com.quarevik.qggame.activity.SwipeActivity;
import com.quarevik.qggame.bizmodel.GameBizModel;
import com.quarevik.qggame.bizmodel.event.GameInfoResponse;
import com.quarevik.qggame.bizmodel.event.ResponseHolder;
import com.quarevik.qggame.bizmodel.event.ResponseStub;
import com.quarevik.qggame.bizmodel.model.GameInfo;
import com.quarevik.qggame.download.DownloadManager;
import com.quarevik.qggame.download.DownloadStateMapper;
import com.quarevik.qggame.download.DownloadTask;
import com.quarevik.qggame.fragment.game.GameGLFragment;
import com.quarevik.qggame.fragment.game.GameLBFragment;
import com.quarevik.qggame.fragment.game.GameXQFragment;
import com.quarevik.qggame.imagecache.ImageLoader;
import com.quarevik.qggame.service.DownloadService;
import com.quarevik.qggame.utils.JsonConverter;
import com.quarevik.qggame.utils.Utils;
import com.quarevik.qggame.widget.TextProgressBar;

import de.greenrobot.event.EventBus;

public class GameDetailActivity extends SwipeActivity {

    // 页面入参
    private int gameId;
    /**
     * Null until the intent extra or a successful response supplies it. Every handler that
     * refreshes the button checks it first, because refreshDownloadButton reads gameInfo.id.
     */
    GameInfo gameInfo;

    // 系统服务
    private GameBizModel gameBizModel;
    /**
     * Package-private so the dialog confirm listeners can add and restart tasks.
     */
    DownloadManager downloadManager;
    private ImageLoader configManager;

    // Fragment管理
    private FragmentManager fragmentManager;
    private GameXQFragment detailFragment;
    private GameLBFragment listFragment;
    private GameGLFragment galleryFragment;
    int selectedTab = 0;

    // 视图控件
    private View backButton;
    private View downloadEntryButton;
    private View contentView;
    private View loadingView;
    private View detailTab;
    private TextView detailTabText;
    private View detailTabIndicator;
    private View giftTab;
    private TextView listTabText;
    private View listTabIndicator;
    private View galleryTab;
    private TextView galleryTabText;
    private View galleryTabIndicator;
    private ImageView iconView;
    private TextView titleText;
    private TextView downloadCountText;
    private TextView sizeText;
    private TextView typeText;
    /**
     * Package-private because GameDetailTaskConfirmListener writes the bar's text and progress
     * directly.
     */
    TextProgressBar progressBar;

    // 追踪上一个调用更新的progress
    private int lastProgress = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_detail);
        // Registration comes before loadIntentData starts the detail request, so a response posted
        // for that request can reach onEventMainThread.
        EventBusHelper.register(this);

        setupTitleBar();
        // Services and views must exist before loadIntentData. bindGameInfo writes into the views,
        // refreshDownloadButton uses downloadManager, and the detail request uses gameBizModel.
        initServices();
        initViews();
        loadIntentData();
        bindListeners();
    }

    private void initServices() {
        this.gameBizModel = FrameworkService.getInstance().getModel(GameBizModel.class);
        this.configManager = FrameworkService.getInstance().getModel(ImageLoader.class);
        this.downloadManager = DownloadService.getDownloadManager(this);
    }

    private void loadIntentData() {
        Intent intent = this.getIntent();
        // Both extras may be present. The passed info is then shown first and replaced when the
        // response arrives. With neither extra, the loading view stays up.
        gameInfo = (GameInfo) intent.getSerializableExtra("gamedetail");
        if (gameInfo != null) {
            bindGameInfo();
        }

        gameId = intent.getIntExtra("gameid", -1);
        // -1 is the default that means no id was passed. An intent carrying only gameid 42 shows
        // nothing until the response for 42 is bound.
        if (gameId != -1) {
            gameBizModel.loadGameDetail(gameId);
        }
    }

    private void bindGameInfo() {
        titleText.setText(gameInfo.gameName);
        titleText.getPaint().setFakeBoldText(true);
        // The formatted resource is parsed with Html.fromHtml, so markup in the play_count string
        // is rendered instead of shown as text.
        downloadCountText.setText(Html.fromHtml(String.format(this.getResources().getString(R.string.play_count), gameInfo.downloadCount)));
        typeText.setText(gameInfo.gameTypeTxt);
        // The package size is held in megabytes; startDownload multiplies the same field by
        // 1024*1024 for its space check.
        sizeText.setText(gameInfo.mobileGamePackageSize + "M");
        iconView.setImageURI(Uri.parse(gameInfo.gameIcon));

        refreshDownloadButton();
        // Each bind returns to the first tab. Only a newly created detail fragment is handed
        // gameInfo, so a second bind shows the existing fragment again.
        selectTab(0);
        // Safe to call on every bind, because hideLoadingView acts only while the loading view is
        // still visible.
        hideLoadingView();
    }

    private void refreshDownloadButton() {
        // A null task means this game has no task in the manager, and the button then offers a
        // plain download.
        DownloadTask task = downloadManager.getTaskByGameId(gameInfo.id);
        progressBar.setTextColor(this.getResources().getColor(R.color.yl_bg_1));
        progressBar.setTextSize(14);
        // The listener is rebuilt on every refresh with the task just looked up, so a click acts
        // on the current task or on null.
        progressBar.setOnClickListener(new DownloadClickListener(this, task));

        if (task == null) {
            progressBar.setText(this.getString(R.string.download_download));
            progressBar.setProgress(0);
        } else {
            // DownloadStateMapper reduces the task state to a group from 0 to 5. Only group 1
            // fills the bar: at 45 percent the text reads "45%" and the bar sits at 45.
            int stateGroup = DownloadStateMapper.getStateGroup(task.getState());
            // The bar is reset before the switch, so every group except 1 shows an empty bar, and
            // an unknown group keeps the old text.
            progressBar.setProgress(0);
            switch (stateGroup) {
                case 0:
                    progressBar.setText(this.getString(R.string.download_download));
                    break;
                case 1:
                    int progress = task.percent();
                    progressBar.setText(progress + "%");
                    progressBar.setProgress(progress);
                    break;
                case 2:
                    progressBar.setText(this.getString(R.string.download_start));
                    break;
                case 3:
                    progressBar.setText(this.getString(R.string.download_wait));
                    break;
                case 4:
                    progressBar.setText(this.getString(R.string.download_success));
                    break;
                case 5:
                    progressBar.setText(this.getString(R.string.download_launch));
                    break;
                default:
                    // do nothing
            }
        }
    }

    void startDownload(GameInfo info) {
        // With no SD card available, the method returns quietly and queues nothing.
        if (Utils.checkSdCardAvailable()) {
            // check size
            double size = info.mobileGamePackageSize * 1024.0 * 1024.0;
            if (size > Utils.getSdAvailableSize()) {
                Utils.showToast(this.getResources().getString(R.string.download_space_not_enough), Toast.LENGTH_SHORT);
            } else {
                // On Wi-Fi the task is queued at once. Otherwise the dialog asks first, and its
                // confirm button queues the task.
                if (Utils.isWifiConnected()) {
                    downloadManager.addTask(JsonConverter.gameInfoToDownloadInfo(info));
                } else {
                    showMobileDataDialog(info);
                }
            }
        }
    }

    private void showMobileDataDialog(GameInfo info) {
        View dialogView = LayoutInflater.from(GameDetailActivity.this).inflate(R.layout.dialog_download_use_phonedata, null);
        TextView messageView = (TextView) dialogView.findViewById(R.id.dialog_tilte);
        Button confirm = (Button) dialogView.findViewById(R.id.confirm);
        Button cancel = (Button) dialogView.findViewById(R.id.cancel);
        messageView.setText(this.getResources().getString(R.string.download_not_wifi));

        final Dialog dialog = new Dialog(GameDetailActivity.this, R.style.mydialog);
        // The dialog cannot be cancelled with back or an outside touch, so only its two buttons
        // close it.
        dialog.setCancelable(false);
        dialog.setContentView(dialogView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
        dialog.show();

        confirm.setOnClickListener(new GameDetailBuyConfirmListener(this, info, dialog));
        cancel.setOnClickListener(new GameDetailDialogCancelListener(this, dialog));
    }

    /**
     * Uses the same layout and message as the mobile data dialog. Its confirm button restarts the
     * existing task by game id instead of adding a new one.
     */
    void showRetryDialog(DownloadTask task) {
        View dialogView = LayoutInflater.from(GameDetailActivity.this).inflate(R.layout.dialog_download_use_phonedata, null);
        TextView messageView = (TextView) dialogView.findViewById(R.id.dialog_tilte);
        Button confirm = (Button) dialogView.findViewById(R.id.confirm);
        Button cancel = (Button) dialogView.findViewById(R.id.cancel);
        messageView.setText(this.getResources().getString(R.string.download_not_wifi));

        final Dialog dialog = new Dialog(GameDetailActivity.this, R.style.mydialog);
        dialog.setCancelable(false);
        dialog.setContentView(dialogView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
        dialog.show();

        confirm.setOnClickListener(new GameDetailTaskConfirmListener(this, task, dialog));
        cancel.setOnClickListener(new GameDetailTaskCancelListener(this, dialog));
    }

    private void initViews() {
        // Header 部分
        backButton = this.findViewById(R.id.back);
        downloadEntryButton = this.findViewById(R.id.download_root);

        // 初始等待部分
        contentView = this.findViewById(R.id.content_root);
        loadingView = this.findViewById(R.id.loading_layout);

        // Tab 部分
        detailTab = (View) this.findViewById(R.id.xq_layout);
        giftTab = (View) this.findViewById(R.id.lb_layout);
        galleryTab = (View) this.findViewById(R.id.gl_layout);
        detailTabText = (TextView) this.findViewById(R.id.tab_xq);
        detailTabIndicator = this.findViewById(R.id.tab_xq_indicator);
        listTabText = (TextView) this.findViewById(R.id.tab_lb);
        listTabIndicator = this.findViewById(R.id.tab_lb_indicator);
        galleryTabText = (TextView) this.findViewById(R.id.tab_gl);
        galleryTabIndicator = this.findViewById(R.id.tab_gl_indicator);

        // 头部摘要部分
        iconView = (ImageView) this.findViewById(R.id.gameicon);
        titleText = (TextView) this.findViewById(R.id.text_gamename);
        downloadCountText = (TextView) this.findViewById(R.id.app_download);
        sizeText = (TextView) this.findViewById(R.id.app_size);
        typeText = (TextView) this.findViewById(R.id.app_clazz);
        progressBar = (TextProgressBar) this.findViewById(R.id.pb_detail);

        // Fragment Manager
        fragmentManager = this.getSupportFragmentManager();
    }

    private void hideLoadingView() {
        // The guard makes the swap from loading view to content happen once, on the first bind.
        if (loadingView.getVisibility() == View.VISIBLE) {
            loadingView.setVisibility(View.GONE);
            contentView.setVisibility(View.VISIBLE);
        }
    }

    private void bindListeners() {
        backButton.setOnClickListener(new GameDetailCloseListener(this));
        downloadEntryButton.setOnClickListener(new GameDetailDownloadListener(this));
        detailTab.setOnClickListener(new TabClickListener(this));
        giftTab.setOnClickListener(new TabClickListener(this));
        galleryTab.setOnClickListener(new TabClickListener(this));
    }

    public void selectTab(int tab) {
        // Every tab is reset to the unselected color and hidden indicator, then only the chosen
        // tab is highlighted.
        resetTabColors();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // All existing fragments are hidden in the same transaction that shows or adds the chosen
        // one. Each fragment is added once and then only toggled, so its state survives tab
        // switches.
        hideFragments(ft);
        switch (tab) {
            case 0:
                detailTabIndicator.setVisibility(View.VISIBLE);
                detailTabText.setTextColor(this.getResources().getColor(R.color.yl_bg_1));
                if (detailFragment == null) {
                    detailFragment = new GameXQFragment();
                    // Only the detail fragment is given gameInfo, and only when it is created.
                    detailFragment.setGameInfo(gameInfo);
                    ft.add(R.id.fragment_content, detailFragment);
                } else {
                    ft.show(detailFragment);
                }
                break;
            case 1:
                listTabIndicator.setVisibility(View.VISIBLE);
                listTabText.setTextColor(this.getResources().getColor(R.color.yl_bg_1));
                if (listFragment == null) {
                    listFragment = new GameLBFragment();
                    ft.add(R.id.fragment_content, listFragment);
                } else {
                    ft.show(listFragment);
                }
                break;
            case 2:
                galleryTabIndicator.setVisibility(View.VISIBLE);
                galleryTabText.setTextColor(this.getResources().getColor(R.color.yl_bg_1));
                if (galleryFragment == null) {
                    galleryFragment = new GameGLFragment();
                    ft.add(R.id.fragment_content, galleryFragment);
                } else {
                    ft.show(galleryFragment);
                }
                break;
        }
        // A tab outside 0 to 2 leaves every fragment hidden. Committing with state loss lets the
        // change go through even after state has been saved, though it may then be lost on
        // restore.
        ft.commitAllowingStateLoss();
    }
    private void resetTabColors() {
        detailTabText.setTextColor(this.getResources().getColor(R.color.yl_bg_4));
        detailTabIndicator.setVisibility(View.GONE);
        listTabText.setTextColor(this.getResources().getColor(R.color.yl_bg_4));
        listTabIndicator.setVisibility(View.GONE);
        galleryTabText.setTextColor(this.getResources().getColor(R.color.yl_bg_4));
        galleryTabIndicator.setVisibility(View.GONE);
    }

    private void hideFragments(FragmentTransaction ft) {
        if(detailFragment != null){
            ft.hide(detailFragment);
        }
        if(listFragment != null){
            ft.hide(listFragment);
        }
        if(galleryFragment != null){
            ft.hide(galleryFragment);
        }
    }

    /**
     * 游戏详情回调
     */
    public void onEventMainThread(GameInfoResponse response) {
        // "0000" is the only status treated as success. Any other status shows the request_error
        // toast instead.
        if ("0000".equals(response.getStatusCode())) {
            // A success without game info changes nothing, so the loading view can stay up.
            if (response.getGameInfo() != null) {
                gameInfo = response.getGameInfo();
                bindGameInfo();
            }
        } else {
            String message = response.getMessage();
            // The server message is shown when present, and the status code is used when the
            // message is empty.
            if (StringUtils2.isNotEmpty(message)) {
                Utils.showToast(String.format(getResources().getString(R.string.request_error), message),
                        Toast.LENGTH_SHORT);
            } else {
                Utils.showToast(String.format(getResources().getString(R.string.request_error), response.getStatusCode()),
                        Toast.LENGTH_SHORT);
            }
        }
    }

    /**
     * Runs on the UI thread through the two runnables. A running task redraws only for an even
     * percentage that differs from the last one drawn: 37 is skipped, and 38 is drawn once. Other
     * states always redraw.
     */
    public void updateProgress(DownloadTask task) {
        // Locking the task makes percent, state and sizes read as one set against any other code
        // that locks the same task.
        synchronized (task) {
            int progress = task.percent();
            if ((progress % 2 == 0 && progress != lastProgress)
                    || (DownloadTask.State.STARTED.value() != task.state && DownloadTask.State.LOADING.value() != task.state)) {
                Logger.debug(this, "GameDetailActivity refresh" + progress);
                // The last percentage is recorded for every state. After a state change at 40,
                // running updates at 40 are skipped until the percentage moves to 42.
                lastProgress = progress;
                DownloadTask.State state = DownloadTask.State.valueOf(task.state);
                switch (state) {
                    case STARTED:
                    case LOADING:
                        // Without both sizes the bar is left as it is, which also avoids dividing
                        // by a zero total.
                        if (task.downloadSize > 0 && task.totalSize > 0) {
                            // Progress is worked out from the sizes, multiplying before dividing:
                            // 3,000,000 of 8,000,000 gives 300,000,000 / 8,000,000 = 37.
                            int currentProgress = (int) (task.downloadSize * 100 / task.totalSize);
                            progressBar.setProgress(currentProgress);
                            progressBar.setText((int) (task.downloadSize * 100 / task.totalSize) + "%");
                        }
                        break;
                    case WAITING:
                        progressBar.setText(AppContext.getInstance().getContext().getString(R.string.download_wait));
                        progressBar.setProgress(0);
                        break;
                    case CANCELLED:
                        progressBar.setText(AppContext.getInstance().getContext().getString(R.string.download_start));
                        progressBar.setProgress(0);
                        break;
                    case FAILURE:
                        progressBar.setText(AppContext.getInstance().getContext().getString(R.string.redownload));
                        progressBar.setProgress(0);
                        break;
                    case SUCCESS:
                        progressBar.setText(AppContext.getInstance().getContext().getString(R.string.download_success));
                        progressBar.setProgress(0);
                        break;
                    case INSTALLED:
                        progressBar.setText(AppContext.getInstance().getContext().getString(R.string.download_launch));
                        progressBar.setProgress(0);
                        break;
                    default:
                        // do nothing
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onCreate has already registered before the first onResume, so the check prevents a
        // double registration. Later resumes re-register after onPause dropped it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBusHelper.register(this);
        }
        // Events sent while paused were missed, so the button is rebuilt from the manager's
        // current task.
        if (gameInfo != null) {
            refreshDownloadButton();
        }
    }

    public void onEventMainThread(ResponseHolder response) {
        // Any ResponseHolder event triggers a refresh, but only once game info is bound.
        if (gameInfo != null) {
            refreshDownloadButton();
        }
    }

    /**
     * A task the manager has just taken on (ResponseStub) also refreshes the button, so its click
     * listener holds the task the button started.
     */
    public void onEventMainThread(ResponseStub stub) {
        if (gameInfo != null) {
            refreshDownloadButton();
        }
    }

    /**
     * Following the EventBus naming convention, onEvent runs on the posting thread, so drawing is
     * handed to the UI thread. Synchronized methods lock the activity, which keeps the handling of
     * concurrent posts in order.
     */
    public synchronized void onEvent(DownloadTask task) {
        // Events for other games are ignored, as are all events before game info is bound.
        if (gameInfo != null && (gameInfo.id == task.gameId)) {
            int progress = task.percent();
            // States other than running are always passed on. Running updates pass only at even
            // percentages: 41 is dropped here, and a repeated 42 is posted but skipped in
            // updateProgress.
            if (DownloadTask.State.STARTED.value() != task.state && DownloadTask.State.LOADING.value() != task.state) {
                // 更新状态
                runOnUiThread(new GameDetailRefreshProgressRunnable(this, task));
                return;
            } else if (progress % 2 == 0) {
                // 更新进度
                runOnUiThread(new GameDetailUpdateProgressRunnable(this, task));
                return;
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBusHelper.unregister(this);
        }
    }
}
