/*
 * Drives the sign-in and registration screens end to end against StubServer, checking each form's
 * validation toasts in the order the fields are checked before a valid submit goes through. Each
 * test opens a screen, fills fields with type, presses buttons with click, and reads the outcome
 * through toastOf, assertServerError and waitUntil from AccountTestSupport. A successful sign-in
 * or registration is checked in two places: QGGame's in-memory user and the login that Utils
 * saves. The screens that led to it must also be finishing.
 */
package com.quarevik.qggame.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.webkit.WebView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.quarevik.qggame.AppDriver;
import com.quarevik.qggame.QGGame;
import com.quarevik.qggame.R;
import com.quarevik.qggame.activity.LoginActivity;
import com.quarevik.qggame.activity.MainActivity;
import com.quarevik.qggame.activity.register.PhoneRegisterActivity;
import com.quarevik.qggame.activity.register.UserAgreementActivity;
import com.quarevik.qggame.activity.register.UserRegisterActivity;
import com.quarevik.qggame.utils.Utils;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.time.Duration;

import qy.world.framework.utils.AppContext;
import stubserver.StubServer;

/** Password sign-in, registration by user name and by phone, from the screens. */
public class SignInJobsTest extends AccountTestSupport {

    @Test
    public void passwordSignInSavesTheLoginAndOpensThePendingTab() throws Exception {
        ActivityController<MainActivity> mainController = controller(MainActivity.class, null);
        MainActivity main = mainController.get();
        click(main, R.id.mine_layout); // Mine needs a login: it waits while the login screen opens
        // Main is paused and stopped because the login screen covers it; the restart and resume
        // further down replay that lifecycle so the pending tab can open.
        mainController.pause().stop();
        LoginActivity login = openStarted(main, LoginActivity.class);

        // Each empty field is refused on its own: with no user name the name toast shows, and once
        // a name is typed the password toast shows instead.
        assertEquals(str(R.string.login_not_empty), toastOf(() -> click(login, R.id.login_btn)));
        type(login, R.id.username_edit, "de mo");
        assertEquals(str(R.string.password_not_empty), toastOf(() -> click(login, R.id.login_btn)));
        type(login, R.id.password, "wrong123");
        // A wrong password leaves the screen open and stores no token, so the asserts below see no
        // saved login.
        assertServerError("1012", () -> click(login, R.id.login_btn));
        assertFalse(login.isFinishing());
        assertNull(Utils.getLoginInfo().token);

        // The space in "demo 123" is dropped before sending, which is why the stored and shown
        // user name is "demo".
        type(login, R.id.password, "demo 123");
        click(login, R.id.login_btn);
        waitUntil("signed in", login::isFinishing);
        assertEquals("demo", QGGame.getInstance().getUserInfo().userName);
        assertEquals("demo", Utils.getLoginInfo().userName);
        assertNotNull(Utils.getLoginInfo().token);
        // The login must not be written to that folder under the base directory.
        assertFalse("the login stays out of shared storage", new File(Utils.getBaseDir(), "7yworld").exists());
        // The follow-up queries run: the bind info marks the phone as bound.
        waitUntil("bind info", () -> QGGame.getInstance().getUserInfo().bindPhone);

        // Resuming main is what brings it back to the tab that was clicked before sign-in, checked
        // as tab index 4.
        mainController.restart().resume();
        ViewGroup content = (ViewGroup) main.findViewById(R.id.fragment_content);
        assertEquals(4, main.getSelectedTab());
        waitUntil("Mine shows the user", () -> AppDriver.visibleTexts(AppDriver.shownChild(content)).contains("demo"));
    }

    /**
     * Counts the Bitmap events received so far. Each captcha image the screen loads arrives as
     * one, so 1 after opening and 2 after a refresh.
     */
    private long captchas() {
        return events.stream().filter(e -> e instanceof Bitmap).count();
    }

    @Test
    public void registerByUserName() throws Exception {
        LoginActivity login = open(LoginActivity.class, null);
        click(login, R.id.register);
        UserRegisterActivity reg = openStarted(login, UserRegisterActivity.class);
        ImageView captcha = (ImageView) reg.findViewById(R.id.captcha_img);
        // The screen asks for a captcha as it opens (on this fast link the reply can come before
        // the screen listens, in onResume); refresh asks for a new one, which is shown.
        waitUntil("first captcha", () -> captchas() == 1);
        Drawable first = captcha.getDrawable();
        click(reg, R.id.captcha_refresh);
        // The drawable must differ from the first one and not be null, which proves the new image
        // was shown and not only fetched.
        waitUntil("new captcha", () -> captchas() == 2 && captcha.getDrawable() != first && captcha.getDrawable() != null);

        type(reg, R.id.account_edt, "abc");
        assertEquals(str(R.string.username_format_error), toastOf(() -> click(reg, R.id.fix)));
        type(reg, R.id.account_edt, "new user_1"); // spaces are dropped: "newuser_1"
        type(reg, R.id.password_edt, "12345");
        assertEquals(str(R.string.password_format_error), toastOf(() -> click(reg, R.id.fix)));
        type(reg, R.id.password_edt, "secret 1");
        type(reg, R.id.code_edt, "123");
        assertEquals(str(R.string.ver_code_format), toastOf(() -> click(reg, R.id.fix)));
        // Picks a code that cannot equal the captcha StubServer last issued, so the submit below
        // is surely refused as a wrong captcha.
        type(reg, R.id.code_edt, "0000".equals(StubServer.lastCode("captcha")) ? "1111" : "0000");
        CheckBox agree = (CheckBox) reg.findViewById(R.id.agreeCheckbox);
        // The agreement box is checked last, after every field is valid, so its toast is the only
        // one left to show.
        agree.setChecked(false);
        assertEquals(str(R.string.user_agreement_not_click), toastOf(() -> click(reg, R.id.fix)));
        agree.setChecked(true);
        assertServerError("9997", () -> click(reg, R.id.fix)); // wrong captcha

        click(reg, R.id.agreementText);
        UserAgreementActivity page = openStarted(reg, UserAgreementActivity.class);
        WebView web = (WebView) page.findViewById(R.id.id_agreement_webview);
        assertEquals("https://www.game-portal.example/agreement.html", shadowOf(web).getLastLoadedUrl());
        // Robolectric's WebView loads nothing, so the page-finished callback is fired by hand to
        // make the screen hide its loading layout.
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        assertEquals(View.GONE, page.findViewById(R.id.loading_layout).getVisibility());
        assertEquals(View.VISIBLE, web.getVisibility());
        click(page, R.id.backButton);
        assertTrue(page.isFinishing());

        String code = StubServer.lastCode("captcha");
        // The real code is split by a space, e.g. "4821" becomes "48 21". The successful submit
        // below shows the screen strips it.
        type(reg, R.id.code_edt, code.substring(0, 2) + " " + code.substring(2));
        AppContext.getInstance().setBaseUrl("http://127.0.0.1:1"); // no server there: the failure shows
        assertServerError("9999", () -> click(reg, R.id.fix));
        // The base URL must be restored before the next click, or the registration would fail
        // again instead of succeeding.
        AppContext.getInstance().setBaseUrl(StubServer.baseUrl());
        assertEquals(str(R.string.register_success), toastOf(() -> click(reg, R.id.fix)));
        assertTrue(reg.isFinishing());
        // Registration also finishes the login screen that opened it, not only the register
        // screen.
        assertTrue(login.isFinishing());
        assertEquals("newuser_1", QGGame.getInstance().getUserInfo().userName);
        assertEquals("newuser_1", Utils.getLoginInfo().userName);
        // Signing in with "secret1" proves the space in "secret 1" was dropped when registering.
        // getJSONObject throws if the reply has no returnObj, so the test fails if the account is
        // missing.
        AppDriver.post("/platform-web/mobileUser/login", "userName", "newuser_1", "password", "secret1")
                .getJSONObject("returnObj");
    }

    @Test
    public void registerByPhone() throws Exception {
        UserRegisterActivity reg = open(UserRegisterActivity.class, null);
        click(reg, R.id.change_register_mode_txv);
        PhoneRegisterActivity phone = openStarted(reg, PhoneRegisterActivity.class);
        Button send = (Button) phone.findViewById(R.id.send_code_btn);

        // Eleven digits are not enough; the number must also pass the screen's phone format check
        // before any request is made.
        type(phone, R.id.phone_edt, "12345678901");
        assertEquals(str(R.string.phone_format), toastOf(() -> click(phone, R.id.send_code_btn)));
        // A phone that is taken: 1181 stops the countdown at its next tick.
        type(phone, R.id.phone_edt, "13800000000");
        assertEquals(str(R.string.phone_has_registed), toastOf(() -> click(phone, R.id.send_code_btn)));
        // One second of main-looper time is one countdown tick, the point where the taken-number
        // reply resets the button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(str(R.string.get_ver_code), send.getText().toString());
        assertTrue(send.isClickable());

        type(phone, R.id.phone_edt, "13900000001");
        click(phone, R.id.send_code_btn);
        // A valid send disables the button and starts a 60-second countdown. One tick later it
        // reads 59, and after 61 more seconds it is reset and clickable again.
        assertEquals(str(R.string.has_send_phone_ver_code, 60), send.getText().toString());
        assertFalse(send.isClickable());
        // Waiting for StubServer to record the SMS code keeps the request from racing the
        // countdown checks.
        waitUntil("SMS sent", () -> StubServer.lastCode("13900000001") != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(str(R.string.has_send_phone_ver_code, 59), send.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(str(R.string.get_ver_code), send.getText().toString());
        assertTrue(send.isClickable());

        type(phone, R.id.phone_edt, "139 0000 0001"); // spaces are dropped on submit
        type(phone, R.id.code_edt, "12345");
        assertEquals(str(R.string.ver_code_format), toastOf(() -> click(phone, R.id.fix)));
        // The code StubServer recorded for this number is the only one that passes the submit
        // below.
        type(phone, R.id.code_edt, StubServer.lastCode("13900000001"));
        type(phone, R.id.password_edt, "12345");
        assertEquals(str(R.string.password_format_error), toastOf(() -> click(phone, R.id.fix)));
        type(phone, R.id.password_edt, "secret1");
        ((CheckBox) phone.findViewById(R.id.agreeCheckbox)).setChecked(false);
        assertEquals(str(R.string.user_agreement_not_click), toastOf(() -> click(phone, R.id.fix)));
        ((CheckBox) phone.findViewById(R.id.agreeCheckbox)).setChecked(true);
        assertEquals(str(R.string.register_success), toastOf(() -> click(phone, R.id.fix)));
        assertTrue(phone.isFinishing());
        // As with registration by name, the screen that opened the phone form finishes too.
        assertTrue(reg.isFinishing());
        assertEquals("13900000001", QGGame.getInstance().getUserInfo().userName);
        assertEquals("13900000001", Utils.getLoginInfo().userName);
    }
}
