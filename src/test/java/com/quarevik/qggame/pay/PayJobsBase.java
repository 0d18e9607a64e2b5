package com.quarevik.qggame.pay;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.quarevik.qggame.AppDriver;
import com.quarevik.qggame.CoreTestSupport;
import com.quarevik.qggame.QGGame;
import com.quarevik.qggame.R;
import com.quarevik.qggame.activity.MainActivity;
import com.quarevik.qggame.bizmodel.model.LoginInfo;
import com.quarevik.qggame.utils.Utils;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/** Shared steps of the recharge, bank card and red bag jobs: the signed-in main screen, clicks, typing, toasts. */
public abstract class PayJobsBase extends CoreTestSupport {
    /** The screens opened, bottom first; the paused ones are covered by a screen above them. */
    private final List<ActivityController<?>> opened = new ArrayList<ActivityController<?>>();
    private final List<ActivityController<?>> paused = new ArrayList<ActivityController<?>>();

    @After
    public void closeScreens() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            try {
                if (!paused.contains(opened.get(i))) opened.get(i).pause();
                opened.get(i).stop().destroy();
            } catch (RuntimeException ignored) {
                // the app already closed it
            }
        }
        AppDriver.assertNoHandlerFailed(events);
    }

    /** The demo user signed in through the start job (splash into MainActivity), rebate tiers loaded. */
    protected MainActivity signedInMain() throws Exception {
        AppDriver.saveDemoLogin(false);
        return startMain();
    }

    /** A new user, registered by phone at the stand-in, signed in through the start job. */
    protected MainActivity newUserMain(String phone) throws Exception {
        AppDriver.post("/platform-web/mobileValidate/queryMobileValidateCode", "mobileNo", phone, "type", "1");
        LoginInfo login = new LoginInfo();
        login.userName = phone;
        login.token = AppDriver.post("/platform-web/mobileUser/regist", "registType", "4", "registName", phone,
                "password", "secret1", "captchaCode", StubServer.lastCode(phone)).getJSONObject("returnObj").getString("token");
        Utils.saveLogin(login);
        return startMain();
    }

    /** The start job for the login saved before. */
    protected MainActivity startMain() throws Exception {
        Intent next = AppDriver.followSplash();
        assertNotNull(next);
        waitUntil("user and rebate tiers", () -> QGGame.getInstance().getUserInfo() != null
                && !QGGame.getInstance().getRateInfoList().isEmpty());
        return open(MainActivity.class, next);
    }

    protected <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c.get();
    }

    /** Builds the activity that `from` started last (it must be of `type`), as Android would: `from` pauses. */
    protected <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(type.getSimpleName() + " not started", next);
        assertTrue(next.getComponent().getClassName(), next.getComponent().getClassName().equals(type.getName()));
        ActivityController<?> c = controller(from);
        if (!paused.contains(c)) paused.add(c.pause());
        return open(type, next);
    }

    /** The screens above `screen` have closed: they go, and `screen` resumes. */
    protected void backTo(Activity screen) {
        ActivityController<?> c = controller(screen);
        for (int i = opened.size() - 1; opened.get(i) != c; i--) {
            ActivityController<?> top = opened.remove(i);
            assertTrue(top.get().getClass().getSimpleName() + " still open", top.get().isFinishing());
            if (!paused.remove(top)) top.pause();
            top.stop().destroy();
        }
        if (paused.remove(c)) c.resume();
    }

    private ActivityController<?> controller(Activity a) {
        for (ActivityController<?> c : opened) if (c.get() == a) return c;
        throw new AssertionError(a + " not opened here");
    }

    /** Clicks a main tab and returns the page it shows once `marker` is on it. */
    protected View tab(MainActivity main, int tabId, int marker) throws Exception {
        main.findViewById(tabId).performClick();
        return shownPage(main, marker);
    }

    /** The page MainActivity shows, once it has the view `marker`. */
    protected View shownPage(MainActivity main, int marker) throws Exception {
        ViewGroup content = (ViewGroup) main.findViewById(R.id.fragment_content);
        waitUntil("page with its marker view", () -> AppDriver.shownChild(content) != null
                && AppDriver.shownChild(content).findViewById(marker) != null);
        return AppDriver.shownChild(content);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    protected static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    protected static void type(Activity a, int id, String text) {
        type(a.getWindow().getDecorView(), id, text);
    }

    /** Clicks, then waits for the toast that follows (the app skips a toast within a second of the last one). */
    protected String toastOn(View view) throws Exception {
        return toastAfter(view::performClick);
    }

    protected String toastAfter(Runnable action) throws Exception {
        set(Utils.class, "lastTime", 0L);
        ShadowToast.reset();
        action.run();
        waitUntil("a toast", () -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    protected static String str(int id, Object... args) {
        String s = org.robolectric.RuntimeEnvironment.getApplication().getString(id);
        return args.length == 0 ? s : String.format(s, args);
    }
}
