package com.quarevik.qggame.wx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.quarevik.qggame.AppDriver;
import com.quarevik.qggame.CoreTestSupport;
import com.quarevik.qggame.R;
import com.quarevik.qggame.activity.MainActivity;
import com.quarevik.qggame.bizmodel.event.WXUserProfileResponse;
import com.quarevik.qggame.utils.Utils;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import app.world.http.HandlerWorker;
import app.world.http.ServiceManager;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Opens the WX screens as their callers do, against the stand-in; plays the web pages' part. */
public abstract class WxTestSupport extends CoreTestSupport {
    private final List<ActivityController<?>> opened = new ArrayList<ActivityController<?>>();

    @After
    public void closeScreens() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            try {
                opened.get(i).pause().stop().destroy();
            } catch (RuntimeException alreadyGone) {
                // destroyed by the app itself
            }
        }
        AppDriver.assertNoHandlerFailed(events);
    }

    /**
     * Builds the screen an intent names (the started activity recorded by Robolectric) and runs it
     * to resumed and laid out.
     */
    protected <T extends Activity> T open(Class<T> type, Intent intent) throws Exception {
        assertNotNull("no " + type.getSimpleName() + " was started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        toastsAgain();
        ActivityController<?>[] c = new ActivityController<?>[1];
        held(() -> c[0] = Robolectric.buildActivity(type, intent).setup());
        opened.add(c[0]);
        return type.cast(c[0].get());
    }

    /**
     * Runs a step with the server's replies held until it is done. The screens and pages ask in
     * onCreate(View) but listen from onResume: a network slower than a screen's start is what they
     * count on.
     */
    protected static void held(Runnable step) throws Exception {
        ShadowLooper replies = shadowOf((Looper) get(HandlerWorker.class, ServiceManager.initThread(), "looper"));
        replies.pause();
        try {
            step.run();
            frame();
        } finally {
            replies.unPause();
        }
    }

    /** Signed in with WX as the start job leaves the app (the WX user loaded and saved); the splash's next screen. */
    protected Intent signedInWithWx() throws Exception {
        AppDriver.saveDemoLogin(true);
        Intent next = AppDriver.followSplash();
        assertTrue("the WX user is loaded and saved", until(() -> last(WXUserProfileResponse.class) != null));
        return next;
    }

    /** Opens the main screen's Money tab and waits for its project list. */
    protected static ListView moneyTab(MainActivity main) throws Exception {
        held(() -> main.findViewById(R.id.money_layout).performClick());
        ViewGroup content = (ViewGroup) main.findViewById(R.id.fragment_content);
        assertTrue("projects listed", until(() -> AppDriver.shownChild(content) != null
                && rows(AppDriver.shownChild(content).findViewById(R.id.list_view)) > 1));
        frame();
        return (ListView) AppDriver.shownChild(content).findViewById(R.id.list_view);
    }

    /** Waits for the app to start a screen of this type (screens started before are passed over). */
    protected Intent started(Class<? extends Activity> type) {
        Intent[] found = new Intent[1];
        assertTrue("no " + type.getSimpleName() + " started", until(() -> {
            for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (type.getName().equals(i.getComponent().getClassName())) found[0] = i;
            }
            return found[0] != null;
        }));
        return found[0];
    }

    protected static boolean until(java.util.function.BooleanSupplier done) {
        return AppDriver.runUntil(done, 10000);
    }

    protected static String toast() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    /** The view with this id in a screen (an Activity) or under a view. */
    protected static View view(Object root, int id) {
        View v = root instanceof Activity ? ((Activity) root).findViewById(id) : ((View) root).findViewById(id);
        assertNotNull("no view " + id, v);
        return v;
    }

    protected static String text(Object root, int id) {
        return ((TextView) view(root, id)).getText().toString();
    }

    /** Each id's view shows its text: shows(screen, R.id.a, "x", R.id.b, "y"). */
    protected static void shows(Object root, Object... idsAndTexts) {
        for (int i = 0; i < idsAndTexts.length; i += 2) {
            assertEquals(idsAndTexts[i + 1], text(root, (Integer) idsAndTexts[i]));
        }
    }

    protected static void type(Object root, int id, String s) {
        ((EditText) view(root, id)).setText(s);
    }

    /** The HTML the page's WebView was given (loadDataWithBaseURL), or null. */
    protected static String html(Object root, int id) {
        ShadowWebView.LoadDataWithBaseURL d = shadowOf((WebView) view(root, id)).getLastLoadDataWithBaseURL();
        return d == null ? null : d.data;
    }

    /**
     * A new step: toast() tells only what it shows. (Utils.showToast drops a toast that follows
     * another within a second.)
     */
    protected static void toastsAgain() throws Exception {
        ShadowToast.reset();
        set(Utils.class, "lastTime", 0L);
    }

    protected static void click(Object root, int id) throws Exception {
        toastsAgain();
        assertTrue(view(root, id).performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types the value into the field, taps the button; the toast it shows at once, if any. */
    protected static String enter(Object root, int field, String value, int button) throws Exception {
        type(root, field, value);
        click(root, button);
        return toast();
    }

    protected static int rows(View list) {
        ListAdapter a = ((ListView) list).getAdapter();
        return a == null ? 0 : a.getCount();
    }

    protected static String loadedUrl(WebView view) {
        return shadowOf(view).getLastLoadedUrl();
    }

    /**
     * The page at url as the WebView gets it (the stand-in's pages are on this machine): the page
     * finishes loading, then the user follows its first link, which the app's client sees first.
     * Returns what shouldOverrideUrlLoading answered.
     */
    protected static boolean followFirstLink(WebView view, String url) throws Exception {
        String html;
        try (InputStream in = new URL(url).openStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        shadowOf(view).getWebViewClient().onPageFinished(view, url);
        Matcher m = Pattern.compile("href=\"([^\"]*)\"").matcher(html);
        assertTrue("no link on " + url, m.find());
        return shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, m.group(1).replace("&amp;", "&"));
    }

    /** A finger drags over the view from its middle, up (to the bottom edge) or down (to the top). */
    protected static void drag(View view, boolean up) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f, dy = (up ? -1 : 1) * 400;
        float[] ys = {y, y + dy / 10, y + dy / 2, y + dy, y + dy};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE,
                MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            MotionEvent e = MotionEvent.obtain(t, t + i * 20, actions[i], x, ys[i], 0);
            view.dispatchTouchEvent(e);
            e.recycle();
        }
    }
}
