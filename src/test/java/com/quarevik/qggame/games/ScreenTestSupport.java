package com.quarevik.qggame.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.quarevik.qggame.AppConfig;
import com.quarevik.qggame.AppDriver;
import com.quarevik.qggame.CoreTestSupport;
import com.quarevik.qggame.bizmodel.GameBizModel;
import com.quarevik.qggame.bizmodel.event.GameInfoResponse;
import com.quarevik.qggame.bizmodel.model.DownloadSchedule;
import com.quarevik.qggame.bizmodel.model.GameInfo;
import com.quarevik.qggame.download.DownloadManager;
import com.quarevik.qggame.download.DownloadTask;
import com.quarevik.qggame.download.DownloadTask.State;
import com.quarevik.qggame.receiver.PackageReceiver;
import com.quarevik.qggame.utils.Utils;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

import qy.world.framework.utils.AppContext;

/** The screens of the games, search and download jobs, driven as a user would, against the stand-in. */
public abstract class ScreenTestSupport extends CoreTestSupport {
    private final List<ActivityController<?>> opened = new ArrayList<ActivityController<?>>();

    protected interface Step {
        void run() throws Exception;
    }

    @Before
    public void onWifi() {
        wifi(true);
    }

    @After
    public void closeScreens() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            if (!opened.get(i).get().isDestroyed()) opened.get(i).pause().stop().destroy();
        }
        AppConfig.debugMode = false;
        AppDriver.assertNoHandlerFailed(events);
    }

    /** Builds, shows and lays out the activity from its intent. */
    protected <T extends Activity> ActivityController<T> controller(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        frame();
        return c;
    }

    protected <T extends Activity> T open(Class<T> type, Intent intent) {
        return controller(type, intent).get();
    }

    /** Opens the screen the activity started last, from the intent it sent. */
    protected <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started from " + from, next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return open(type, next);
    }

    protected GameInfo detail(int gameId) throws Exception {
        GameBizModel games = model(GameBizModel.class);
        return next(GameInfoResponse.class, () -> games.loadGameDetail(gameId)).getGameInfo();
    }

    /** Lets the layout pass run (frames are posted to the main looper). */
    protected static void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    static Object field(Class<?> owner, Object of, String name) throws Exception {
        Field f = owner.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(of);
    }

    /** As a second after the last tap and toast (the app lets one of each through a second). */
    protected static void aSecondLater() throws Exception {
        ((Map<?, ?>) field(Utils.class, null, "lastCallTimes")).clear();
        Field f = Utils.class.getDeclaredField("lastTime");
        f.setAccessible(true);
        f.set(null, 0L);
    }

    protected static void tap(View v) throws Exception {
        aSecondLater();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What a TextProgressBar (a download button) shows. */
    protected static String label(View bar) throws Exception {
        return (String) field(bar.getClass(), bar, "text");
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static int rows(View list) {
        ListAdapter a = ((ListView) list).getAdapter();
        return a == null ? 0 : a.getCount();
    }

    /** Every view with this id under root. */
    static List<View> all(View root, int id) {
        List<View> out = new ArrayList<View>();
        if (root.getId() == id) out.add(root);
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            out.addAll(all(((ViewGroup) root).getChildAt(i), id));
        }
        return out;
    }

    protected static void wifi(boolean on) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                on ? ConnectivityManager.TYPE_WIFI : ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** Requests go to a port on this machine where nothing listens, as on a lost network. */
    protected static void offline() throws Exception {
        ServerSocket s = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        s.close();
        AppContext.getInstance().setBaseUrl("http://127.0.0.1:" + s.getLocalPort());
    }

    /** A finger drags 300 px over the view from its middle, up or down. */
    protected static void drag(View view, boolean up) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f, dy = up ? -300 : 300;
        float[] ys = {y, y + dy / 10, y + dy / 2, y + dy, y + dy};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            MotionEvent e = MotionEvent.obtain(t, t + i * 20, actions[i], x, ys[i], 0);
            view.dispatchTouchEvent(e);
            e.recycle();
        }
    }

    /** Scrolls the list to its end and pulls up from the bottom of its refresh layout. */
    protected static void pullFromBottom(ListView list) {
        frame();
        list.setSelection(list.getCount() - 1);
        frame();
        drag((View) list.getParent(), true);
    }

    // ---- downloads ----

    /** What the installer reads from the game's APK once it is downloaded. */
    protected void apkOf(GameInfo game) {
        PackageInfo apk = new PackageInfo();
        apk.packageName = game.mobileGamePackageName;
        apk.applicationInfo = new ApplicationInfo();
        apk.applicationInfo.packageName = game.mobileGamePackageName;
        shadowOf(app.getPackageManager()).setPackageArchiveInfo(Utils.getGameFilePath(game.downloadUrl), apk);
    }

    /** The system installs the game and tells the app (PackageReceiver, as the manifest declares). */
    protected void packageAdded(GameInfo game) {
        PackageInfo pkg = new PackageInfo();
        pkg.packageName = game.mobileGamePackageName;
        shadowOf(app.getPackageManager()).installPackage(pkg);
        new PackageReceiver().onReceive(app, new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + pkg.packageName)));
    }

    /** Waits until the game's task is in this state and no range is still running. */
    protected static DownloadTask await(DownloadManager dm, int gameId, State state) throws Exception {
        ThreadPoolExecutor ranges = (ThreadPoolExecutor) field(DownloadManager.class, dm, "executor");
        waitUntil("game " + gameId + " " + state, () -> {
            DownloadTask t = dm.getTaskByGameId(gameId);
            return t != null && t.state == state.value() && ranges.getActiveCount() == 0;
        });
        frame();
        return dm.getTaskByGameId(gameId);
    }

    /**
     * Starts a download with its progress reports held back (DownloadManager.onEvent(DownloadTask) is
     * synchronized on the manager), so the ranges stop after their first chunk while whileHeld runs.
     */
    protected static void holdingProgress(DownloadManager dm, int gameId, Step start, Step whileHeld) throws Exception {
        synchronized (dm) {
            start.run();
            waitUntil("ranges under way", () -> {
                DownloadTask t = dm.getTaskByGameId(gameId);
                if (t == null || t.schedules.size() != 3) return false;
                for (DownloadSchedule s : t.schedules) if (s.completeSize == 0) return false;
                return true;
            });
            whileHeld.run();
        }
    }
}
