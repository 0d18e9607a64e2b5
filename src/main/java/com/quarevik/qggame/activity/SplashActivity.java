/*
 * Splash screen that checks a saved login, records a first activation, schedules the fade-in and a
 * three-second wait through runnables, and collects two EventBus replies. A UserDataResponse marks
 * the login check done and, when a saved login exists, fires follow-up account requests. A
 * FlagResponse copies the server flag into AppConfig.debugMode, which MainActivity reads to hide
 * tabs. loginChecked and configLoaded record which of these steps have finished. Back presses are
 * ignored while the splash shows.
 */
package com.quarevik.qggame.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import app.world.framework.EventBusHelper;
import app.world.framework.FrameworkService;
import qy.world.framework.utils.AppContext;
import qy.world.framework.utils.PreferenceHelper;
import qy.world.framework.utils.StringUtils2;
import app.world.logger.Logger;

import com.quarevik.qggame.AppConfig;
import com.quarevik.qggame.R;
import com.quarevik.qggame.bizmodel.OrderBizModel;
import com.quarevik.qggame.bizmodel.StatisticsModel;
import com.quarevik.qggame.bizmodel.UserModel;
import com.quarevik.qggame.bizmodel.WxBizModel;
import com.quarevik.qggame.bizmodel.event.FlagResponse;
import com.quarevik.qggame.bizmodel.event.UserDataResponse;
import com.quarevik.qggame.bizmodel.model.LoginInfo;
import com.quarevik.qggame.utils.AiDataStore;
import com.quarevik.qggame.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends BaseActivity {

    private static final int[] splashImageIds = new int[]{R.mipmap.splash, R.drawable.splash_bg1};

    private UserModel loginService;
    private WxBizModel wxLoginService;
    OrderBizModel accountService;
    private StatisticsModel permissionService;

    ImageView splashImage;
    private PreferenceHelper preferences;
    private boolean firstOpen;
    private List<View> pageViews = new ArrayList<View>();

    /**
     * Package-visible so that classes in this package can read them. loginChecked turns true at
     * once when there is no usable saved login, or later when UserDataResponse arrives;
     * configLoaded turns true when FlagResponse arrives.
     */
    boolean loginChecked = false;
    boolean configLoaded = false;

    /**
     * Registration comes before autoLogin, so the reply to its checkToken request can reach this
     * activity. preferences is created before initViews, which reads it, and the models are
     * fetched before checkPolicy and autoLogin use them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        EventBusHelper.register(this);
        preferences = new PreferenceHelper(AppContext.getInstance().getContext(), "config");
        setupTitleBar();
        initViews();
        loginService = FrameworkService.getInstance().getModel(UserModel.class);
        wxLoginService = FrameworkService.getInstance().getModel(WxBizModel.class);
        accountService = FrameworkService.getInstance().getModel(OrderBizModel.class);
        permissionService = FrameworkService.getInstance().getModel(StatisticsModel.class);
        checkPolicy();
        startFadeIn();
        autoLogin();
    }

    /**
     * Logs an activation through StatisticsModel only when AiDataStore holds no record under key
     * "1".
     */
    private void checkPolicy() {
        if (!AiDataStore.hasRecord("1")) {
            permissionService.logActive();
        }
    }

    private void startFadeIn() {
        splashImage.postDelayed(new SplashInitRunnable(this), 30);
    }

    /**
     * Example: a saved login with userName set but an empty token sends no request and marks the
     * check done at once, as does having no saved login at all.
     */
    private void autoLogin() {
        LoginInfo loginInfo = Utils.getLoginInfo();
        if (loginInfo != null && StringUtils2.isNotEmpty(loginInfo.userName)
                && StringUtils2.isNotEmpty(loginInfo.token)) {
            loginService.checkToken(loginInfo.userName, loginInfo.token);
        } else {
            loginChecked = true;
        }
    }

    private void initViews() {
        splashImage = (ImageView) findViewById(R.id.splash);
        // A missing key reads as true.
        firstOpen = preferences.getBoolean("firstopen", true);
    }

    /**
     * Empty, so back presses do nothing while the splash shows.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new wait is queued on every resume and none is removed here, so resuming twice queues
        // two.
        splashImage.postDelayed(new SplashWaitRunnable(this), 3 * 1000);
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in onCreate.
        EventBusHelper.unregister(this);
        super.onDestroy();
    }


    /**
     * Any UserDataResponse ends the login check, whatever it contains. The login is then reread
     * from storage. The wxLoginService request needs userName, token and wxToken all non-empty,
     * while the four account and order requests run whenever a login record exists, even with
     * empty fields.
     */
    public void onEventMainThread(UserDataResponse response) {
        loginChecked = true;
        LoginInfo loginInfo = Utils.getLoginInfo();
        if (loginInfo != null) {
            if (StringUtils2.isNotEmpty(loginInfo.userName)
                    && StringUtils2.isNotEmpty(loginInfo.token)
                    && StringUtils2.isNotEmpty(loginInfo.wxToken)) {
                wxLoginService.requestWithThreeStringsAlt(loginInfo.wxToken,
                        loginInfo.userName, loginInfo.token);
            }
            accountService.queryHbPtRate(loginInfo.userName, loginInfo.token);
            loginService.queryBindBank(loginInfo.userName);
            loginService.changePassword(loginInfo.userName, loginInfo.token);
            accountService.queryOrderTip(loginInfo.userName, loginInfo.token);
        }


    }

    public void onEventMainThread(FlagResponse flagResponse) {
        // The field is static, so activities created later see the value, as MainActivity does in
        // initViews.
        AppConfig.debugMode = flagResponse.getFlag();
        Logger.debug(this, "SplashActivity Constant.SHOW_MONEY  " + AppConfig.debugMode);
        configLoaded = true;
    }


}
