/*
 * Tests retrieving the login password from the sign-in screen against the stub server. Both tests
 * pick a way on RetakePwdActivity, pass the user-name screen, have a code or link sent, and end on
 * RetakePwdResetActivity. The shared helpers check the user screen's refusals and the reset
 * screen's checks. They then confirm at the stub that demo's old password is refused and the new
 * one accepted, which changes demo's password for the rest of that test. waitSent counts plain
 * ResultMessage events to know how many sends the stub has answered.
 */
package com.quarevik.qggame.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import com.quarevik.qggame.AppDriver;
import com.quarevik.qggame.R;
import com.quarevik.qggame.activity.LoginActivity;
import com.quarevik.qggame.activity.retake.RetakePwdActivity;
import com.quarevik.qggame.activity.retake.RetakePwdEmailActivity;
import com.quarevik.qggame.activity.retake.RetakePwdResetActivity;
import com.quarevik.qggame.activity.retake.RetakePwdUserActivity;
import com.quarevik.qggame.activity.retake.RetakePwdVerCodeActivity;
import com.quarevik.qggame.activity.retake.RetakePwdVerEmailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import qy.world.framework.bizmodel.ResultMessage;
import stubserver.StubServer;

/** Retrieving the login password from the sign-in screen, by a phone code or by the mailed link. */
public class RetakePwdJobsTest extends AccountTestSupport {

    /**
     * Clicks the chosen way and checks the user screen: a blank name fails locally, while an
     * unknown name is refused after the server answers. The screen is returned so the caller can
     * go on to try known names.
     */
    private RetakePwdUserActivity userScreen(RetakePwdActivity way, int wayView) throws Exception {
        click(way, wayView);
        RetakePwdUserActivity user = openStarted(way, RetakePwdUserActivity.class);
        // Two spaces count as no name.
        type(user, R.id.et_account, "  ");
        assertEquals(str(R.string.tips_errorusername), toastOf(() -> click(user, R.id.next_btn)));
        type(user, R.id.et_account, "nobody");
        assertEquals(str(R.string.user_not_exist), toastOf(() -> click(user, R.id.next_btn))); // 1011
        return user;
    }

    /** The new password is entered twice; success closes the screens of the flow. */
    private void reset(RetakePwdResetActivity reset) throws Exception {
        // Five characters fail with the length tip. "newpass 1" then passes, and only its mismatch
        // with newpass2 is reported; since newpass1 later logs in, the space is not kept in the
        // password.
        type(reset, R.id.et_new_pwd, "12345");
        assertEquals(str(R.string.resetpwdactivity_tips0), toastOf(() -> click(reset, R.id.submit)));
        type(reset, R.id.et_new_pwd, "newpass 1");
        type(reset, R.id.et_confirm_pwd, "newpass2");
        assertEquals(str(R.string.confirm_pwd_error), toastOf(() -> click(reset, R.id.submit)));
        type(reset, R.id.et_confirm_pwd, "newpass1");
        assertEquals(str(R.string.reset_pwd_sucess), toastOf(() -> click(reset, R.id.submit)));
        assertTrue(reset.isFinishing());
        // At the stub, demo's old password now gets 1012 and the new one 0000.
        assertEquals("1012", AppDriver.post("/platform-web/mobileUser/login", "userName", "demo", "password", "demo123").getString("code"));
        assertEquals("0000", AppDriver.post("/platform-web/mobileUser/login", "userName", "demo", "password", "newpass1").getString("code"));
    }

    /** Waits for the count-th reply to preReset (a plain ResultMessage that no screen takes). */
    private void waitSent(int count) throws Exception {
        // Exact class comparison, so subclasses of ResultMessage that screens receive are not
        // counted.
        waitUntil("preReset reply", () -> events.stream().filter(e -> e.getClass() == ResultMessage.class).count() >= count);
    }

    @Test
    public void retakeByPhoneCode() throws Exception {
        // nophone1 exists but has no phone, which gives the not-bound toast below.
        registerAtStandIn("nophone1", "secret1");
        LoginActivity login = open(LoginActivity.class, null);
        click(login, R.id.forget_pwd);
        RetakePwdActivity way = openStarted(login, RetakePwdActivity.class);
        assertEquals(str(R.string.retake_pwd), ((TextView) way.findViewById(R.id.title)).getText().toString());
        click(way, R.id.way_help);
        Dialog help = ShadowDialog.getLatestDialog();
        assertTrue(help.isShowing());
        assertEquals(str(R.string.qggame_retakepwd_help_message), ((TextView) help.findViewById(R.id.dialog_tilte)).getText().toString());
        help.findViewById(R.id.submit).performClick();
        assertFalse(help.isShowing());

        RetakePwdUserActivity user = userScreen(way, R.id.retake_phone_root);
        type(user, R.id.et_account, "nophone1");
        assertEquals(str(R.string.user_not_bind_phone), toastOf(() -> click(user, R.id.next_btn)));
        // A space inside the name still finds demo.
        type(user, R.id.et_account, "de mo");
        click(user, R.id.next_btn);
        waitUntil("code screen", () -> shadowOf(user).peekNextStartedActivity() != null);
        RetakePwdVerCodeActivity codeScreen = openStarted(user, RetakePwdVerCodeActivity.class);

        // The first code goes out when the screen opens; resend sends a new one and counts down.
        waitSent(1);
        // The first code is kept to show that it no longer works once a new one has been sent.
        String first = StubServer.lastCode("13800000000");
        Button resend = (Button) codeScreen.findViewById(R.id.resend);
        click(codeScreen, R.id.resend);
        assertEquals(str(R.string.has_send_phone_ver_code, 60), resend.getText().toString());
        assertFalse(resend.isClickable());
        waitSent(2);

        type(codeScreen, R.id.et_ver_code, "12345");
        assertEquals(str(R.string.ver_code_format), toastOf(() -> click(codeScreen, R.id.submit)));
        type(codeScreen, R.id.et_ver_code, first);
        // After the resend, the first code is refused with 9997, and only the latest code is
        // accepted.
        assertServerError("9997", () -> click(codeScreen, R.id.submit));
        type(codeScreen, R.id.et_ver_code, StubServer.lastCode("13800000000"));
        click(codeScreen, R.id.submit);
        waitUntil("reset screen", () -> shadowOf(codeScreen).peekNextStartedActivity() != null);
        RetakePwdResetActivity reset = openStarted(codeScreen, RetakePwdResetActivity.class);
        // Channel 2 comes with the phone route; the mailed link gives 1.
        assertEquals(2, reset.getIntent().getIntExtra("retakechannel", 0));

        reset(reset);
        assertTrue(way.isFinishing() && user.isFinishing() && codeScreen.isFinishing());
    }

    @Test
    public void retakeByMailedLink() throws Exception {
        registerAtStandIn("nomail01", "secret1");
        // This opens the way screen directly with retaketype 1, instead of from the sign-in
        // screen.
        RetakePwdActivity way = open(RetakePwdActivity.class, new Intent().putExtra("retaketype", 1));
        RetakePwdUserActivity user = userScreen(way, R.id.retake_email_root);
        type(user, R.id.et_account, "nomail01");
        assertEquals(str(R.string.user_not_bind_email), toastOf(() -> click(user, R.id.next_btn)));
        type(user, R.id.et_account, "demo");
        click(user, R.id.next_btn);
        waitUntil("mail screen", () -> shadowOf(user).peekNextStartedActivity() != null);
        RetakePwdVerEmailActivity mail = openStarted(user, RetakePwdVerEmailActivity.class);
        assertEquals("demo@example.com", ((TextView) mail.findViewById(R.id.email_text)).getText().toString());

        waitSent(1);
        // The stub records the mailed reset link under "link:" plus the address; it is later fed
        // to the WebView client.
        String first = StubServer.lastCode("link:demo@example.com");
        click(mail, R.id.resend);
        assertEquals(str(R.string.has_send_phone_ver_code, 60), ((Button) mail.findViewById(R.id.resend)).getText().toString());
        waitSent(2);
        // The resend mails a different link.
        assertNotEquals(first, StubServer.lastCode("link:demo@example.com"));

        click(mail, R.id.submit);
        RetakePwdEmailActivity inbox = openStarted(mail, RetakePwdEmailActivity.class);
        WebView web = (WebView) inbox.findViewById(R.id.webview_content);
        WebViewClient client = shadowOf(web).getWebViewClient();
        // Other links of the webmail stay in the page; the mailed reset link opens the reset screen.
        String other = StubServer.baseUrl() + "/pages/inbox";
        // A link that is not the reset link loads in the same WebView and starts nothing.
        client.shouldOverrideUrlLoading(web, other);
        assertEquals(other, shadowOf(web).getLastLoadedUrl());
        assertNull(shadowOf(inbox).getNextStartedActivity());
        // The reset link finishes the inbox and starts the reset screen with channel 1 and the
        // user name.
        client.shouldOverrideUrlLoading(web, StubServer.lastCode("link:demo@example.com"));
        assertTrue(inbox.isFinishing());
        RetakePwdResetActivity reset = openStarted(inbox, RetakePwdResetActivity.class);
        assertEquals(1, reset.getIntent().getIntExtra("retakechannel", 0));
        assertEquals("demo", reset.getIntent().getStringExtra("username"));

        reset(reset);
        assertTrue(way.isFinishing() && user.isFinishing() && mail.isFinishing());
    }
}
