package com.quarevik.qggame;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quarevik.qggame.activity.SplashActivity;
import com.quarevik.qggame.bizmodel.model.LoginInfo;
import com.quarevik.qggame.utils.Utils;

import de.greenrobot.event.SubscriberExceptionEvent;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Runs the app under Robolectric against the backend stand-in (stubs/server) on 127.0.0.1:18080,
 * the address of the app's base_url: the start job, signing in through the stand-in, and reading
 * what a screen shows.
 */
public final class AppDriver {

    private AppDriver() {
    }

    /** The stand-in running, external storage mounted (a device with an SD card). */
    public static void prepare() {
        StubServer.start(StubServer.DEFAULT_PORT);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /**
     * Runs the main looper until done holds: replies come on worker threads and are posted to the
     * main looper, so each round gives them a moment, then idles the looper and moves its clock on
     * by 100 ms (the app's own delays, such as the splash's 3 s wait, pass that way).
     */
    public static boolean runUntil(BooleanSupplier done, long maxMillis) {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + maxMillis;
        while (true) {
            looper.idle();
            if (done.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            sleep(20);
            looper.idleFor(Duration.ofMillis(100));
        }
    }

    /** Lets pending replies arrive for about the given real time. */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        runUntil(() -> System.currentTimeMillis() > end, millis + 1000);
    }

    /** Launches SplashActivity and runs it until it starts the next screen; returns that intent. */
    public static Intent followSplash() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        Intent[] next = new Intent[1];
        runUntil(() -> (next[0] = shadowOf(splash.get()).getNextStartedActivity()) != null, 30000);
        splash.pause().stop().destroy();
        return next[0];
    }

    /** Signs the stand-in's demo user in (and into WX if asked) and saves the login as the app does. */
    public static LoginInfo saveDemoLogin(boolean withWx) throws Exception {
        JSONObject user = post("/platform-web/mobileUser/login", "userName", "demo", "password", "demo123")
                .getJSONObject("returnObj");
        LoginInfo info = new LoginInfo();
        info.userName = "demo";
        info.token = user.getString("token");
        if (withWx) {
            post("/platform-web/mobile/firstp2p/pre/1", "userName", "demo", "token", info.token);
            info.wxToken = post("/platform-web/mobile/firstp2p/getUserInfoByCode", "code", StubServer.lastCode("wx:demo"),
                    "userName", "demo", "token", info.token).getJSONObject("returnObj").getString("access_token");
        }
        Utils.saveLogin(info);
        return info;
    }

    /** A form POST to the stand-in; the reply's JSON envelope. */
    public static JSONObject post(String path, String... params) throws Exception {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < params.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(params[i]).append('=')
                    .append(URLEncoder.encode(params[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(StubServer.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /** EventBus catches what an event handler throws and posts it: fails on the first such. */
    public static void assertNoHandlerFailed(List<Object> events) {
        for (Object e : events) {
            if (e instanceof SubscriberExceptionEvent) {
                SubscriberExceptionEvent failure = (SubscriberExceptionEvent) e;
                throw new AssertionError(failure.causingSubscriber.getClass().getName() + " failed on "
                        + failure.causingEvent.getClass().getSimpleName(), failure.throwable);
            }
        }
    }

    /** The child of a container that is shown (fragments hidden by the tabs are GONE). */
    public static View shownChild(ViewGroup container) {
        for (int i = container.getChildCount() - 1; i >= 0; i--) {
            if (container.getChildAt(i).getVisibility() == View.VISIBLE) {
                return container.getChildAt(i);
            }
        }
        return null;
    }

    /** The texts of the visible TextViews under a view, in layout order. */
    public static List<String> visibleTexts(View view) {
        List<String> out = new ArrayList<String>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            String text = ((TextView) view).getText().toString().trim();
            if (!text.isEmpty()) {
                out.add(text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
