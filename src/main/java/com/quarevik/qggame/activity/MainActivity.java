/*
 * Home screen with a five-tab bottom bar, each tab backed by a fragment in fragment_content. Tab
 * views send clicks to MainTabClickListener. selectTab restyles the bar and shows one fragment,
 * creating it on first use, and onResume also honours a one-shot tab request read from QGGame. At
 * start the activity asks VersionChecker for a version check, and the CheckVersionResponse that
 * arrives through EventBus can open a non-cancelable update dialog. A second back press within two
 * seconds tears down the download manager and ends the process.
 */
package com.quarevik.qggame.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.world.framework.EventBusHelper;
import app.world.framework.FrameworkService;

import com.quarevik.qggame.AppConfig;
import com.quarevik.qggame.QGGame;
import com.quarevik.qggame.R;
import com.quarevik.qggame.bizmodel.UserModel;
import com.quarevik.qggame.bizmodel.VersionChecker;
import com.quarevik.qggame.bizmodel.WxBizModel;
import com.quarevik.qggame.bizmodel.event.CheckVersionResponse;
import com.quarevik.qggame.bizmodel.event.WXUserInfoResponse;
import com.quarevik.qggame.download.DownloadManager;
import com.quarevik.qggame.fragment.MineFragment;
import com.quarevik.qggame.fragment.MoneyFragment;
import com.quarevik.qggame.fragment.RankFragment;
import com.quarevik.qggame.fragment.RechargeFragment;
import com.quarevik.qggame.fragment.RecommendFragment;
import com.quarevik.qggame.service.DownloadService;
import com.quarevik.qggame.utils.Utils;

import de.greenrobot.event.EventBus;

public class MainActivity extends BaseActivity {

    /**
     * Support fragment manager, fetched in onCreate before any selectTab call builds a transaction
     * with it.
     */
    private FragmentManager fragmentManager;

    /**
     * Tab fragments stay null until their tab is first selected. After that they are only hidden
     * and shown, never removed, so each keeps its state across tab switches.
     */
    private RecommendFragment recommendFragment;
    private MoneyFragment moneyFragment;
    private RankFragment rankFragment;
    private RechargeFragment rechargeFragment;
    private MineFragment mineFragment;

    /**
     * Clickable roots of the five bottom-bar tabs, in index order 0 to 4; the money and recharge
     * tabs are hidden outside debug mode.
     */
    private View tabRecommend;
    private View tabMoney;
    private View tabRank;
    private View tabRecharge;
    private View tabMine;

    /**
     * Tab icons, swapped between the _dark and _light drawables by resetTabs and selectTab.
     */
    private ImageView iconRecommend;
    private ImageView iconMoney;
    private ImageView iconRank;
    private ImageView iconRecharge;
    private ImageView iconMine;

    /**
     * Tab labels, recoloured to match their icons.
     */
    private TextView labelRecommend;
    private TextView labelMoney;
    private TextView labelRank;
    private TextView labelRecharge;
    private TextView labelMine;

    /**
     * Package-visible and returned by getSelectedTab; no code in this class changes it from 0.
     */
    int selectedTab = 0;

    private WxBizModel userService;
    private UserModel loginService;
    /**
     * Destroyed on the double back press, before the process exits.
     */
    private DownloadManager downloadManager;

    /**
     * Order matters: views must exist before the listeners and selectTab use them, and
     * initServices must run before checkVersion, because appConfigService stays null until then.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusHelper.register(this);
        setContentView(R.layout.activity_main);
        fragmentManager = getSupportFragmentManager();
        initViews();
        initListeners();
        selectTab(0);
        initServices();
        // The reply arrives later as a CheckVersionResponse in onEventMainThread.
        appConfigService.checkVersion(
                Utils.getVersionCode());
    }

    /**
     * Each business model is looked up by class in the shared FrameworkService registry.
     */
    private void initServices() {
        loginService = FrameworkService.getInstance().getModel(UserModel.class);
        userService = FrameworkService.getInstance().getModel(WxBizModel.class);
        appConfigService = FrameworkService.getInstance().getModel(VersionChecker.class);
        downloadManager = DownloadService.getDownloadManager(this);
    }

    /**
     * Wall-clock time of the last back press that showed the exit toast; 0 means none yet, so the
     * first press always shows the toast.
     */
    private long lastBackPressTime = 0;

    /**
     * Back is consumed in both branches, so default back handling never finishes this activity.
     * Example: a press at 10000 ms shows the toast; a press at 11500 ms (1500 ms later) exits; a
     * press at 12500 ms instead (2500 ms later) shows the toast again and restarts the window.
     */
    @Override
    public boolean onKeyDown(final int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.exit_app),
                        Toast.LENGTH_SHORT).show();
                lastBackPressTime = System.currentTimeMillis();
            } else {
                downloadManager.destroy();
                // The view serves only as a main-thread handler; the runnable finishes the
                // activity and calls System.exit 100 ms later.
                tabRecommend.postDelayed(new FinishAndExitRunnable(this), 100);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Tab visibility follows AppConfig.debugMode as it stands at this moment; SplashActivity sets
     * it from its FlagResponse, and a later change does not reach an existing MainActivity.
     */
    private void initViews() {
        tabRecommend = findViewById(R.id.recommend_layout);
        tabMoney = findViewById(R.id.money_layout);
        tabRank = findViewById(R.id.rank_layout);
        tabRecharge = findViewById(R.id.recharge_layout);
        tabMine = findViewById(R.id.mine_layout);

        iconRecommend = (ImageView) findViewById(R.id.recommend_image);
        iconMoney = (ImageView) findViewById(R.id.money_image);
        iconRank = (ImageView) findViewById(R.id.rank_image);
        iconRecharge = (ImageView) findViewById(R.id.recharge_image);
        iconMine = (ImageView) findViewById(R.id.mine_image);

        labelRecommend = (TextView) findViewById(R.id.recommend_text);
        labelMoney = (TextView) findViewById(R.id.money_text);
        labelRank = (TextView) findViewById(R.id.rank_text);
        labelRecharge = (TextView) findViewById(R.id.recharge_text);
        labelMine = (TextView) findViewById(R.id.mine_text);
        if (!AppConfig.debugMode) {
            tabMoney.setVisibility(View.GONE);
            tabRecharge.setVisibility(View.GONE);
        }
    }

    /**
     * Each tab gets its own listener instance, including tabs hidden by initViews.
     */
    private void initListeners() {
        tabRecommend.setOnClickListener(new MainTabClickListener(this));
        tabMoney.setOnClickListener(new MainTabClickListener(this));
        tabRank.setOnClickListener(new MainTabClickListener(this));
        tabRecharge.setOnClickListener(new MainTabClickListener(this));
        tabMine.setOnClickListener(new MainTabClickListener(this));
    }

    /**
     * Only index 4 is handled, by clicking the Mine tab so the same path as a user tap runs; every
     * other index does nothing.
     */
    public void clickTab(int index) {
        switch (index) {
            case 4:
                tabMine.performClick();
                break;
            default:
                break;
        }
    }

    /**
     * Only touches that no child view consumes reach here. They close the recharge fragment's
     * keyboard whenever that fragment exists, even while its tab is hidden.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (rechargeFragment != null) {
            rechargeFragment.hideKeyboard();
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onPause unregisters, so each resume after a pause registers again; the isRegistered
        // check keeps an already registered activity from registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBusHelper.register(this);
        }
        // QGGame's tab index acts as a one-shot request: values 0 to 4 click that tab and reset
        // the index to -1. Any other value except -1 is left in place and checked again on the
        // next resume.
        if (QGGame.getInstance().getTabIndex() != -1) {
            switch ((QGGame.getInstance().getTabIndex())) {
                case 0:
                    tabRecommend.performClick();
                    QGGame.getInstance().setTabIndex(-1);
                    break;
                case 1:
                    tabMoney.performClick();
                    QGGame.getInstance().setTabIndex(-1);
                    break;
                case 2:
                    tabRank.performClick();
                    QGGame.getInstance().setTabIndex(-1);
                    break;
                case 3:
                    tabRecharge.performClick();
                    QGGame.getInstance().setTabIndex(-1);
                    break;
                case 4:
                    tabMine.performClick();
                    QGGame.getInstance().setTabIndex(-1);
                    break;
                default:
                    break;
            }

        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBusHelper.unregister(this);
    }

    /**
     * Every tab is restyled dark and every created fragment is hidden in the same transaction;
     * then only the chosen tab is lit and its fragment added or shown. Example: selectTab(1)
     * followed by selectTab(2) hides the money fragment and adds a new rank fragment in one
     * commit. Indexes outside 0 to 3, including 4, select Mine. selectedTab is not updated here.
     */
    public void selectTab(int index) {
        resetTabs();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideAllFragments(transaction);
        switch (index) {
            case 0:
                iconRecommend.setImageResource(R.mipmap.recommend_light);
                labelRecommend.setTextColor(getResources().getColor(R.color.bottom_text_light));
                if (recommendFragment == null) {
                    recommendFragment = new RecommendFragment();
                    transaction.add(R.id.fragment_content, recommendFragment);
                } else {
                    transaction.show(recommendFragment);
                }
                break;
            case 1:
                iconMoney.setImageResource(R.mipmap.money_light);
                labelMoney.setTextColor(getResources().getColor(R.color.bottom_text_light));
                if (moneyFragment == null) {
                    moneyFragment = new MoneyFragment();
                    transaction.add(R.id.fragment_content, moneyFragment);
                } else {
                    transaction.show(moneyFragment);
                    // Only the money fragment is asked to refresh on a repeat visit, through
                    // reloadIfEmpty.
                    moneyFragment.reloadIfEmpty();
                }
                break;
            case 2:
                iconRank.setImageResource(R.mipmap.rank_light);
                labelRank.setTextColor(getResources().getColor(R.color.bottom_text_light));
                if (rankFragment == null) {
                    rankFragment = new RankFragment();
                    transaction.add(R.id.fragment_content, rankFragment);
                } else {
                    transaction.show(rankFragment);
                }
                break;
            case 3:
                iconRecharge.setImageResource(R.mipmap.recharge_light);
                labelRecharge.setTextColor(getResources().getColor(R.color.bottom_text_light));
                if (rechargeFragment == null) {
                    rechargeFragment = new RechargeFragment();
                    transaction.add(R.id.fragment_content, rechargeFragment);
                } else {
                    transaction.show(rechargeFragment);
                }
                break;
            default:
                iconMine.setImageResource(R.mipmap.mine_light);
                labelMine.setTextColor(getResources().getColor(R.color.bottom_text_light));
                if (mineFragment == null) {
                    mineFragment = new MineFragment();
                    transaction.add(R.id.fragment_content, mineFragment);
                } else {
                    transaction.show(mineFragment);
                }
                break;
        }
        // Unlike commit, this does not throw when called after the activity state is saved, but
        // such a change can be lost if the activity is later restored.
        transaction.commitAllowingStateLoss();
    }

    public int getSelectedTab() {
        return selectedTab;
    }

    private void resetTabs() {
        iconRecommend.setImageResource(R.mipmap.recommend_dark);
        labelRecommend.setTextColor(getResources().getColor(R.color.bottom_text_dark));

        iconMoney.setImageResource(R.mipmap.money_dark);
        labelMoney.setTextColor(getResources().getColor(R.color.bottom_text_dark));

        iconRank.setImageResource(R.mipmap.rank_dark);
        labelRank.setTextColor(getResources().getColor(R.color.bottom_text_dark));

        iconRecharge.setImageResource(R.mipmap.recharge_dark);
        labelRecharge.setTextColor(getResources().getColor(R.color.bottom_text_dark));

        iconMine.setImageResource(R.mipmap.mine_dark);
        labelMine.setTextColor(getResources().getColor(R.color.bottom_text_dark));
    }

    /**
     * Fragments not yet created are skipped, since the transaction cannot hide null.
     */
    private void hideAllFragments(FragmentTransaction transaction) {
        if (recommendFragment != null) transaction.hide(recommendFragment);
        if (moneyFragment != null) transaction.hide(moneyFragment);
        if (rankFragment != null) transaction.hide(rankFragment);
        if (rechargeFragment != null) transaction.hide(rechargeFragment);
        if (mineFragment != null) transaction.hide(mineFragment);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results count only while the recharge tab (3) is shown and data is present (the tab's
        // fragment, not selectedTab: Mine's recharge button shows it without a tab click). The
        // "resultCode" extra is matched case-insensitively against "success". Empty, missing or
        // any other value is reported as a failed payment.
        if (rechargeFragment != null && !rechargeFragment.isHidden() && data != null) {
            String str = data.getStringExtra("resultCode");
            if (!TextUtils.isEmpty(str) && str.equalsIgnoreCase("success")) {
                if (rechargeFragment != null) {
                    rechargeFragment.onPaySucceeded();
                }
            } else {
                if (rechargeFragment != null) {
                    rechargeFragment.onPayFailed();
                }
            }
        }
    }

    /**
     * EventBus delivers WXUserInfoResponse posts here on the main thread; the body ignores them.
     */
    public void onEventMainThread(WXUserInfoResponse response) {
    }

    private VersionChecker appConfigService;

    /**
     * Handles the reply to the version check made in onCreate. Only code "0000" with non-null
     * version info and needUpdate 1 opens the dialog and sets QGGame's update flag. For example,
     * needUpdate 0 or code "0001" does nothing, and nothing here ever clears the flag.
     */
    public void onEventMainThread(CheckVersionResponse response) {
        if ("0000".equals(response.getCode())) {
            if (response.getVersionInfo() != null && response.getVersionInfo().needUpdate == 1) {
                showUpdateDialog();
                QGGame.getInstance().setNeedUpdate(true);

            }
        }

    }

    /**
     * The dialog is not cancelable, so back presses and outside taps leave it open. It closes only
     * through its confirm button, which starts the update download service, or its cancel button.
     */
    private void showUpdateDialog() {
        LayoutInflater inflater = LayoutInflater.from(MainActivity.this);
        //得到加载view
        View layout = inflater.inflate(R.layout.dialog_version_update,
                null);

        Button startUpdate = (Button) layout.findViewById(R.id.confirm);
        Button cancel = (Button) layout.findViewById(R.id.cancel);
        TextView title = (TextView) layout.findViewById(R.id.dialog_tilte);
        final Dialog dialog = new Dialog(MainActivity.this,
                R.style.mydialog);
        title.setText(getResources().getString(R.string.has_new_version));
        dialog.setCancelable(false);

        // The layout was inflated with no parent, so these params decide its size inside the
        // dialog.
        dialog.setContentView(layout, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        dialog.show();
        startUpdate.setOnClickListener(new StartUpdateListener(this, dialog));
        cancel.setOnClickListener(new CancelDialogListener(this, dialog));

    }


}
