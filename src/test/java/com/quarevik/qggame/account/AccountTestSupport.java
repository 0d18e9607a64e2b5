/*
 * Base class for the account tests. It opens activities through Robolectric controllers and keeps
 * them, so it can close them after each test. It drives the screens by typing and clicking, idling
 * the main looper after each click, and reads the toasts that result. It also sets up users at the
 * stub server directly: signIn puts the logged-in user in QGGame and in the saved login, so
 * screens opened afterwards see a signed-in user, while registerAtStandIn only creates the
 * account.
 */
package com.quarevik.qggame.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.quarevik.qggame.AppDriver;
import com.quarevik.qggame.CoreTestSupport;
import com.quarevik.qggame.QGGame;
import com.quarevik.qggame.R;
import com.quarevik.qggame.bizmodel.model.UserInfo;
import com.quarevik.qggame.utils.JsonConverter;
import com.quarevik.qggame.utils.Utils;

import org.json.JSONObject;
import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import qy.world.framework.bizmodel.ResultMessage;
import stubserver.StubServer;

/** Drives the account screens as a user would: opens them from intents, types, clicks, reads toasts. */
abstract class AccountTestSupport extends CoreTestSupport {
    /**
     * Every controller the current test opened, closed in order by closeScreens.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<ActivityController<?>>();

    @After
    public void closeScreens() {
        for (ActivityController<?> c : controllers) c.close();
        // After the screens are closed, the collected events go to
        // AppDriver.assertNoHandlerFailed.
        AppDriver.assertNoHandlerFailed(events);
    }

    <T extends Activity> ActivityController<T> controller(Class<T> type, Intent intent) {
        // setup drives the activity through create, start and resume; idling then runs what it
        // posted to the main looper.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        controllers.add(c);
        idle();
        return c;
    }

    <T extends Activity> T open(Class<T> type, Intent intent) {
        return controller(type, intent).get();
    }

    /** The screen that `from` started last, opened from its intent. */
    <T extends Activity> T openStarted(Activity from, Class<T> type) {
        // getNextStartedActivity consumes the intent, so a later call sees the one started after
        // it.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return open(type, next);
    }

    static void idle() {
        // Runs every task due now on the main looper without moving the clock forward; timed work
        // such as countdowns needs idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static void click(Activity a, int id) {
        // performClick runs the listener at once; the idle lets the work it posted settle before
        // the next step.
        a.findViewById(id).performClick();
        idle();
    }

    /** The toast that the action leads to (the app drops toasts within a second of the last one). */
    String toastOf(Runnable action) throws Exception {
        set(Utils.class, "lastTime", 0L);
        // The count taken before the action lets the wait tell a new toast from an earlier one
        // with the same text.
        int shown = ShadowToast.shownToastCount();
        action.run();
        waitUntil("a toast", () -> ShadowToast.shownToastCount() > shown);
        return ShadowToast.getTextOfLatestToast();
    }

    /** The action's failure toast shows the app's message for the server's code. */
    void assertServerError(String code, Runnable action) throws Exception {
        String toast = toastOf(action);
        // The expected text is request_error filled with ResultMessage's message for that code, so
        // it follows the app's own table.
        assertEquals(str(R.string.request_error, ResultMessage.lookupMessage(code)), toast);
    }

    String str(int id, Object... args) {
        // This uses String.format, so the args must match the resource's placeholders.
        return String.format(app.getString(id), args);
    }

    /** Signs the user in at the stand-in and keeps the login as the sign-in screen does. */
    static UserInfo signIn(String name, String pwd) throws Exception {
        // The credentials are posted straight to the login endpoint. If the reply has no
        // returnObj, getJSONObject throws JSONException, which fails the test.
        UserInfo info = JsonConverter.toUserInfo(AppDriver.post("/platform-web/mobileUser/login",
                "userName", name, "password", pwd).getJSONObject("returnObj"));
        QGGame.getInstance().setUserInfo(info);
        Utils.saveLogin(Utils.toLoginInfo(info));
        return info;
    }

    /** Registers a user by name at the stand-in (captcha session and all); no phone or e-mail bound. */
    static void registerAtStandIn(String name, String pwd) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(StubServer.baseUrl()
                + "/platform-web/mobileValidate/queryCaptchaCode").openConnection();
        c.setRequestMethod("POST");
        c.getInputStream().readAllBytes();
        // The captcha call sets a session cookie, and only its name=value part is replayed on the
        // register call. This lets the stub match the captcha recorded under "captcha" to this
        // session.
        String cookie = c.getHeaderField("Set-Cookie").split(";")[0];
        c = (HttpURLConnection) new URL(StubServer.baseUrl() + "/platform-web/mobileUser/regist?validate=true").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Cookie", cookie);
        try (OutputStream out = c.getOutputStream()) {
            // Only the password is URL-encoded, so the name must already be form-safe.
            out.write(("registType=3&registName=" + name + "&password=" + URLEncoder.encode(pwd, "UTF-8")
                    + "&captchaCode=" + StubServer.lastCode("captcha")).getBytes(StandardCharsets.UTF_8));
        }
        // The stub must answer 0000 for the registration to count.
        assertEquals("0000", new JSONObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getString("code"));
    }
}
