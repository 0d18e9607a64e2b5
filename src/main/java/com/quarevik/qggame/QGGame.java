/*
 * Application subclass that, on creation, publishes itself as the static instance and initializes
 * AppContext with the base URL, package name and OS release. It then makes four storage folders
 * and asks FrameworkService for each model before starting it. After that it serves as shared
 * state: two synchronized registries of open activities (one flat list, one keyed by group name)
 * that later calls close in bulk, plus unsynchronized session fields for the user, WX user, tab
 * routing and version flags. The sign-in flow uses setPendingTab, setLoginState and finishLogin,
 * which together decide which tab shows once the login screens close.
 */
package com.quarevik.qggame;

import android.app.Activity;
import android.app.Application;
import android.os.Build;

import com.quarevik.qggame.bizmodel.BannerBizModel;
import com.quarevik.qggame.bizmodel.GameBizModel;
import com.quarevik.qggame.bizmodel.OrderBizModel;
import com.quarevik.qggame.bizmodel.StatisticsModel;
import com.quarevik.qggame.bizmodel.UserModel;
import com.quarevik.qggame.bizmodel.VersionChecker;
import com.quarevik.qggame.bizmodel.WxBizModel;
import com.quarevik.qggame.bizmodel.model.HBAndPTRateInfo;
import com.quarevik.qggame.bizmodel.model.UserInfo;
import com.quarevik.qggame.bizmodel.model.WXUserInfo;
import com.quarevik.qggame.imagecache.ImageLoader;
import com.quarevik.qggame.utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.world.framework.FrameworkService;
import qy.world.framework.bizmodel.NetworkModel;
import qy.world.framework.utils.AppContext;

/**
 * The application: fills AppContext, makes the storage folders, creates and starts the models, and
 * holds the session (user, WX user, pending tab, version flags, rate cache) and the open screens.
 */
public class QGGame extends Application {
    /**
     * Set in onCreate, so getInstance returns null before the application object has been created.
     */
    private static QGGame instance;

    /**
     * The flat list is separate from the groups: addActivity(activity, group) never adds to it, so
     * finishAllActivities and finishTopActivity do not reach grouped screens.
     */
    private final List<Activity> activities = new ArrayList<Activity>();
    private final Map<String, List<Activity>> groups = new HashMap<String, List<Activity>>();
    private UserInfo userInfo;
    private WXUserInfo wxUserInfo;
    /**
     * -1 means no tab has been chosen; goHome sets 0.
     */
    private int tabIndex = -1;
    /**
     * The tab to open after a sign-in; -1 means none, and finishLogin resets it to -1.
     */
    private int pendingTab = -1;
    /**
     * Only -1 changes behaviour (finishLogin then keeps tabIndex); any other value counts as a
     * completed sign-in.
     */
    private int loginState;
    private int wxLoginFrom = -1;
    private boolean hasNewVersion;
    private boolean needUpdate;
    private List<HBAndPTRateInfo> rateInfos = new ArrayList<HBAndPTRateInfo>();

    public static QGGame getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppContext.getInstance().init(this, getString(R.string.base_url), getPackageName(),
                "Android" + Build.VERSION.RELEASE);
        // mkdirs creates missing parents and returns false when the folder already exists, so this
        // runs safely on every start.
        for (String dir : new String[]{Utils.getGamesDir(), Utils.getVersionDir(), Utils.getImagesDir(), Utils.getBaseDir()}) {
            new File(dir).mkdirs();
        }
        FrameworkService fs = FrameworkService.getInstance();
        // Each model class is requested once, in this order, before start; the returned instances
        // are not kept here.
        for (Class<?> model : new Class<?>[]{UserModel.class, WxBizModel.class, OrderBizModel.class,
                GameBizModel.class, BannerBizModel.class, StatisticsModel.class, VersionChecker.class,
                ImageLoader.class, NetworkModel.class}) {
            fs.getModel(model);
        }
        fs.start(false);
    }

    // ---- open screens ----

    public synchronized void addActivity(Activity activity) {
        activities.add(activity);
    }

    public synchronized void addActivity(Activity activity, String group) {
        List<Activity> list = groups.get(group);
        // The group's list is created on first use; later calls with the same name append to it.
        if (list == null) groups.put(group, list = new ArrayList<Activity>());
        list.add(activity);
    }

    public synchronized void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public synchronized void finishActivity(Activity activity) {
        activities.remove(activity);
        // Skips finish when the activity is already finishing, so a second finish call is not
        // made.
        if (!activity.isFinishing()) activity.finish();
    }

    public synchronized void finishActivity(Activity activity, String group) {
        List<Activity> list = groups.get(group);
        if (list != null) list.remove(activity);
        if (!activity.isFinishing()) activity.finish();
    }

    public synchronized void finishTopActivity() {
        // The top screen is the last one added; the call does nothing when the list is empty.
        if (!activities.isEmpty()) finishActivity(activities.get(activities.size() - 1));
    }

    public synchronized void finishAllActivities() {
        finishAll(activities);
    }

    public synchronized void finishActivities(String group) {
        List<Activity> list = groups.get(group);
        if (list != null) finishAll(list);
    }

    private static void finishAll(List<Activity> list) {
        // Iterates over a copy, so a change to the list during the loop cannot break the iteration
        // (for example a removeActivity call from the same thread, since the lock is reentrant).
        for (Activity a : new ArrayList<Activity>(list)) {
            if (!a.isFinishing()) a.finish();
        }
        // Cleared after the loop, so the list is empty even for screens that were already
        // finishing.
        list.clear();
    }

    /** Closes every tracked screen, back to the main screen's first tab. */
    public void goHome() {
        finishAllActivities();
        tabIndex = 0;
    }

    public void logout() {
        // Session fields are dropped before the stored login is cleared and the screens close.
        userInfo = null;
        wxUserInfo = null;
        Utils.clearLogin();
        goHome();
    }

    // ---- sign-in flow ----

    public void setLoginState(int state) {
        loginState = state;
    }

    /**
     * Closes the login and register screens (they are the tracked ones while signing in). After a
     * sign-in the tab that asked for it opens; after setLoginState(-1) (given up) it is dropped.
     */
    public void finishLogin() {
        finishAllActivities();
        // Example: setPendingTab(2), then a sign-in and finishLogin, gives tabIndex 2. After
        // setLoginState(-1), tabIndex stays unchanged. With no pending tab, a sign-in sets
        // tabIndex to -1.
        if (loginState != -1) tabIndex = pendingTab;
        pendingTab = -1;
        // Resets the state so the next sign-in starts from 0.
        loginState = 0;
    }

    public void onLoginSuccess() {
        finishLogin();
    }

    public void setPendingTab(int tab) {
        pendingTab = tab;
    }

    public int getTabIndex() {
        return tabIndex;
    }

    public void setTabIndex(int index) {
        tabIndex = index;
    }

    /** Where a WX login was started from (1 = the money tab); -1 when none is pending. */
    public int getWxLoginFrom() {
        // All four setters below write this same field.
        return wxLoginFrom;
    }

    public void setWxLoginFrom(int from) {
        wxLoginFrom = from;
    }

    public void setLoginSource(int from) {
        wxLoginFrom = from;
    }

    public void setWxLoginResult(int from) {
        wxLoginFrom = from;
    }

    public void setRequestCode(int from) {
        wxLoginFrom = from;
    }

    // ---- session ----

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public UserInfo getLoginUser() {
        return userInfo;
    }

    public void setUserInfo(UserInfo info) {
        userInfo = info;
    }

    /**
     * Only replaces the field; nothing is written to storage here.
     */
    public void saveUserInfo(UserInfo info) {
        userInfo = info;
    }

    public WXUserInfo getWxUserInfo() {
        return wxUserInfo;
    }

    public WXUserInfo getWXUserInfo() {
        return wxUserInfo;
    }

    public void setWxUserInfo(WXUserInfo info) {
        wxUserInfo = info;
    }

    public void setWXUserInfo(WXUserInfo info) {
        wxUserInfo = info;
    }

    public boolean hasNewVersion() {
        return hasNewVersion;
    }

    public void setHasNewVersion(boolean has) {
        hasNewVersion = has;
    }

    public void setNeedUpdate(boolean need) {
        needUpdate = need;
    }

    public List<HBAndPTRateInfo> getRateInfoList() {
        // Returns the held list itself, so callers see and share any change to it.
        return rateInfos;
    }

    public void setHBAndPTRateInfos(List<HBAndPTRateInfo> infos) {
        // Keeps the caller's list by reference; a null argument makes getRateInfoList return null.
        rateInfos = infos;
    }
}
