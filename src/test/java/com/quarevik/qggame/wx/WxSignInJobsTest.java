/*
 * These tests cover WX sign-in started from a Money tab project row, paging and refreshing of that
 * project list, and WX account opening after the app's login has expired. For sign-in, the row's
 * invest button shows a tip dialog, and confirming it opens WXLoginActivity, whose authorize page
 * redirects back with a code. Robolectric doesn't deliver activity results, so each test hands the
 * finished screen's result code and intent back to the screen that started it. That screen then
 * exchanges the code or loads its page. The main field is set by openMoneyTab and is the receiver
 * for those results.
 */
package com.quarevik.qggame.wx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.quarevik.qggame.AppDriver;
import com.quarevik.qggame.QGGame;
import com.quarevik.qggame.R;
import com.quarevik.qggame.activity.LoginActivity;
import com.quarevik.qggame.activity.MainActivity;
import com.quarevik.qggame.activity.wx.WXLoginActivity;
import com.quarevik.qggame.activity.wx.WXProjectDetailActivity;
import com.quarevik.qggame.activity.wx.WXRegisterActivity;
import com.quarevik.qggame.utils.Utils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** WX sign-in and account opening through their web pages, and the Money tab's project list. */
public class WxSignInJobsTest extends WxTestSupport {

    /**
     * This field is set by openMoneyTab, and the sign-in test hands the login screen's result back
     * to it.
     */
    private MainActivity main;

    private ListView openMoneyTab() throws Exception {
        // The splash's next intent is the main screen as the app would start it.
        main = open(MainActivity.class, AppDriver.followSplash());
        return moneyTab(main);
    }

    /** The invest button of the list's first project row (row 0 is the header). */
    private static void investInFirstRow(ListView list) {
        // Laying out the list first creates the row views, so getChildAt(1) returns a row.
        frame();
        list.getChildAt(1).findViewById(R.id.invested).performClick();
    }

    /** The project row's invest button, without WX: the tip dialog, whose button opens the WX sign-in page. */
    private WXLoginActivity openWxSignIn(ListView list, Intent[] started) throws Exception {
        investInFirstRow(list);
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        tip.findViewById(R.id.confirm).performClick();
        assertFalse(tip.isShowing());
        started[0] = started(WXLoginActivity.class);
        WXLoginActivity login = open(WXLoginActivity.class, started[0]);
        WebView web = (WebView) login.findViewById(R.id.webview_content);
        // The authorize address is loaded only after a request, so the test waits for it.
        assertTrue(until(() -> loadedUrl(web) != null));
        return login;
    }

    @Test
    public void wxSignInFromAProjectOpensItsDetail() throws Exception {
        // The saved login leads the invest button to the tip dialog rather than straight to a
        // detail.
        AppDriver.saveDemoLogin(false);
        ListView list = openMoneyTab();
        Intent[] started = new Intent[1];

        // A redirect whose code the server refuses: the refusal is shown, no detail opens.
        WXLoginActivity login = openWxSignIn(list, started);
        WebView web = (WebView) login.findViewById(R.id.webview_content);
        // The redirect carries a code, and the login screen finishes on it before the server has
        // judged the code.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://www.gamesite.example/mobile/html/skip/index.html?code=000000");
        assertTrue(login.isFinishing());
        toastsAgain();
        shadowOf(main).receiveResult(started[0], shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        assertTrue(until(() -> "请求失败：验证码错误".equals(toast())));
        // After the failed exchange, the WX login origin is back to -1 and the app is not signed
        // in with WX.
        assertEquals(-1, QGGame.getInstance().getWxLoginFrom());
        assertFalse(Utils.isLoggedIn(true));

        login = openWxSignIn(list, started);
        web = (WebView) login.findViewById(R.id.webview_content);
        String url = loadedUrl(web);
        assertTrue(url, url.startsWith(StubServer.baseUrl() + "/pages/authorize?"));
        assertFalse("state is dropped", url.contains("state="));
        // The page loads, the user authorises: the redirect carries the code back.
        assertFalse(followFirstLink(web, url));
        assertEquals(View.VISIBLE, web.getVisibility());
        assertTrue("the sign-in page closes on the redirect", login.isFinishing());
        Intent result = shadowOf(login).getResultIntent();
        // Even on success the result code is RESULT_CANCELED, so the caller must act on the code
        // in the result intent, not on the result code.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(login).getResultCode());
        // The code is the one StubServer last issued for the demo WX user.
        assertEquals(StubServer.lastCode("wx:demo"), result.getStringExtra("code"));

        shadowOf(main).receiveResult(started[0], shadowOf(login).getResultCode(), result);
        // The main screen exchanges the code for a WX sign-in, then opens the row's project
        // detail.
        assertTrue(until(() -> Utils.isLoggedIn(true)));
        Intent opened = started(WXProjectDetailActivity.class);
        assertEquals("P1001", opened.getStringExtra("projectid"));
        assertEquals("剩12.5万/50万", opened.getStringExtra("investedmoney"));
        // The progress is 25 because 12.5 remain of 50.
        assertEquals("the remaining share", 25, opened.getIntExtra("progress", 0));
        assertNotNull(QGGame.getInstance().getWxUserInfo());
        assertEquals(-1, QGGame.getInstance().getWxLoginFrom());
    }

    /** Scrolls the list to an end, then a finger pulls past that end. */
    private static void pull(ListView list, boolean bottom) {
        // The list is scrolled to its last row or its first, so the drag pulls past that end.
        list.setSelection(bottom ? rows(list) - 1 : 0);
        frame();
        // The drag goes to the list's parent, the view that reacts to a pull.
        drag((View) list.getParent(), bottom);
    }

    @Test
    public void projectListPagesRefreshesAndAsksASignedOutUserToSignIn() throws Exception {
        Utils.clearLogin();
        ListView list = openMoneyTab();
        // The list holds 11 rows: the header and the first 10 projects.
        assertEquals("the header and the first 10 projects", 11, rows(list));
        pull(list, true);
        // Pulling up at the bottom appends a second page of two projects, giving 13 rows.
        assertTrue("the next page is appended", until(() -> rows(list) == 13));
        pull(list, false);
        // Pulling down at the top reloads the first page, which replaces the rows instead of
        // appending, so the count is back to 11.
        assertTrue("a refresh reloads the first page", until(() -> rows(list) == 11));

        investInFirstRow(list);
        started(LoginActivity.class);
        // A signed-out user is sent to the plain sign-in screen, and the WX login origin is set to
        // 4.
        assertEquals(4, QGGame.getInstance().getWxLoginFrom());
    }

    @Test
    public void wxAccountOpeningAfterTheLoginExpiredSignsInFirstThenReturnsTheCode() throws Exception {
        AppDriver.saveDemoLogin(false);
        AppDriver.followSplash();
        // The same user signs in elsewhere: the app's token is no longer valid.
        String fresh = AppDriver.post("/platform-web/mobileUser/login", "userName", "demo", "password", "demo123")
                .getJSONObject("returnObj").getString("token");

        // The register screen finds its token invalid, starts the sign-in screen and shows the
        // timeout toast.
        WXRegisterActivity register = open(WXRegisterActivity.class, new Intent(app, WXRegisterActivity.class));
        Intent signIn = started(LoginActivity.class);
        assertEquals(app.getString(R.string.user_out_time), toast());

        QGGame.getInstance().getUserInfo().token = fresh; // what the sign-in screen leaves behind
        // An OK result from sign-in makes the register screen load the authorize page.
        shadowOf(register).receiveResult(signIn, Activity.RESULT_OK, null);
        WebView web = (WebView) register.findViewById(R.id.webview_content);
        assertTrue(until(() -> loadedUrl(web) != null));
        assertTrue(loadedUrl(web).startsWith(StubServer.baseUrl() + "/pages/authorize?"));
        assertFalse(followFirstLink(web, loadedUrl(web)));
        assertTrue(register.isFinishing());
        // As with the login screen, the code comes back in the result intent under a
        // RESULT_CANCELED result code.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(register).getResultCode());
        assertEquals(StubServer.lastCode("wx:demo"), shadowOf(register).getResultIntent().getStringExtra("code"));
    }

}
