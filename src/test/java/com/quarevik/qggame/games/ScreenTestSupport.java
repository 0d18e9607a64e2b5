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
import com.quarevik.qggame.bizmodel.model.GameInfo;
import com.quarevik.qggame.receiver.PackageReceiver;
import com.quarevik.qggame.utils.Utils;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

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

    /** As a second after the last tap and toast (the app lets one of each through a second). */
    protected static void aSecondLater() throws Exception {
        ((Map<?, ?>) get(Utils.class, null, "lastCallTimes")).clear();
        set(Utils.class, "lastTime", 0L);
    }

    protected static void tap(View v) throws Exception {
        aSecondLater();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What a TextProgressBar (a download button) shows. */
    protected static String label(View bar) throws Exception {
        return (String) get(bar.getClass(), bar, "text");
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
}
