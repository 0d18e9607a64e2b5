/*
 * Runs the signed-in account screens end to end in Robolectric against the stub server. Each test
 * signs a user in through the base class, opens a screen from an intent or from the intent the
 * previous screen started, types and clicks, and checks toasts, dialogs, view visibility, started
 * activities and the shared QGGame user. Steps within a test depend on state that builds up along
 * the way: the UserInfo returned by signIn, the version the stub publishes, and the codes
 * StubServer records per phone number. That state is why the order of steps inside each test
 * matters.
 */
package com.quarevik.qggame.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarevik.qggame.AppDriver;
import com.quarevik.qggame.QGGame;
import com.quarevik.qggame.R;
import com.quarevik.qggame.activity.MainActivity;
import com.quarevik.qggame.activity.bind.BindBankActivity;
import com.quarevik.qggame.activity.retake.RetakePwdActivity;
import com.quarevik.qggame.activity.retake.RetakePwdResetActivity;
import com.quarevik.qggame.activity.retake.RetakePwdVerCodeActivity;
import com.quarevik.qggame.activity.setting.BindPhoneOneActivity;
import com.quarevik.qggame.activity.setting.BindPhoneTwoActivity;
import com.quarevik.qggame.activity.setting.SafeActivity;
import com.quarevik.qggame.activity.setting.SettingActivity;
import com.quarevik.qggame.activity.setting.SettingSecondPWdActivity;
import com.quarevik.qggame.activity.wx.WXBindActivity;
import com.quarevik.qggame.activity.wx.WXHKPlanActivity;
import com.quarevik.qggame.activity.wx.WXInvestedProjectActivity;
import com.quarevik.qggame.activity.wx.WXLoginActivity;
import com.quarevik.qggame.activity.wx.WXMoneyLogActivity;
import com.quarevik.qggame.activity.wx.WXRechargeActivity;
import com.quarevik.qggame.activity.wx.WXRegisterActivity;
import com.quarevik.qggame.bizmodel.UserModel;
import com.quarevik.qggame.bizmodel.event.BindInfoResult;
import com.quarevik.qggame.bizmodel.event.WXUserProfileResponse;
import com.quarevik.qggame.bizmodel.model.UserInfo;
import com.quarevik.qggame.service.DownloadVersionService;
import com.quarevik.qggame.utils.Utils;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import stubserver.StubServer;

/** Settings, the safe centre, phone binding, the second password and the Mine tab. */
public class AccountSettingsJobsTest extends AccountTestSupport {

    /**
     * True only for VISIBLE, so INVISIBLE and GONE both count as hidden; the id must exist in the
     * activity, or findViewById returns null and this throws a NullPointerException.
     */
    private static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * The version check reports no update at first; after the stub publishes a newer version, it
     * shows the update dialog, whose button starts the download service. The test then checks the
     * safe centre's rows and the second-password entry.
     */
    @Test
    public void settingsVersionCheckAndSafeCentre() throws Exception {
        signIn("demo", "demo123");
        SettingActivity settings = open(SettingActivity.class, null);
        // A fresh sign-in has no pending update, so only the up-to-date marker shows, and the
        // second-password row starts with the set-up wording.
        assertTrue(shown(settings, R.id.not_new_version) && !shown(settings, R.id.has_new_version));
        assertEquals(str(R.string.safeactivity_tv8), ((TextView) settings.findViewById(R.id.second_pwd_txt)).getText().toString());

        assertEquals("已是最新版本", toastOf(() -> click(settings, R.id.version_layout))); // no update: the server's message
        assertFalse(QGGame.getInstance().hasNewVersion());
        // hasNewVersion was false just before, so switching it to true can only come from this
        // second click finding the published version.
        StubServer.publishVersion(2, "1.1");
        click(settings, R.id.version_layout);
        // The check answers asynchronously, so the test waits on the shared flag before taking the
        // latest dialog; reading it earlier could return no dialog or a stale one.
        waitUntil("update dialog", () -> QGGame.getInstance().hasNewVersion());
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(QGGame.getInstance().hasNewVersion());
        assertTrue(shown(settings, R.id.has_new_version) && !shown(settings, R.id.not_new_version));
        // Confirming closes the dialog and starts DownloadVersionService, read from the services
        // the settings activity started.
        update.findViewById(R.id.helpbutton).performClick();
        assertFalse(update.isShowing());
        assertEquals(DownloadVersionService.class.getName(),
                shadowOf(settings).getNextStartedService().getComponent().getClassName());

        click(settings, R.id.secure_layout);
        // openStarted asserts that SafeActivity is the next intent settings started, and builds
        // the screen from that intent.
        SafeActivity safe = openStarted(settings, SafeActivity.class);
        // Before any bind info query has answered, both rows start as not bound.
        assertTrue(shown(safe, R.id.phone_not_bind) && shown(safe, R.id.email_not_bind));
        // The bind info query finds both bound: a toast, and the rows switch to "bound".
        assertEquals(str(R.string.phone_has_bind), toastOf(() -> click(safe, R.id.phone_layout)));
        assertTrue(shown(safe, R.id.phone_has_bind) && !shown(safe, R.id.phone_not_bind));
        assertTrue(shown(safe, R.id.email_has_bind) && !shown(safe, R.id.email_not_bind));
        // A bound phone only toasts, so no bind screen is started.
        assertNull(shadowOf(safe).getNextStartedActivity());
        assertEquals(str(R.string.email_has_bind), toastOf(() -> click(safe, R.id.email_layout)));
        click(safe, R.id.question_layout);
        Dialog unable = ShadowDialog.getLatestDialog();
        assertEquals(str(R.string.tips_unabledbind), ((TextView) unable.findViewById(R.id.tv_message_other)).getText().toString());
        unable.findViewById(R.id.helpbutton).performClick();
        assertFalse(unable.isShowing());
        // Settings is still live behind the safe screen, so this row is clicked on settings and
        // its started intent is read from settings.
        click(settings, R.id.second_pwd_layout);
        assertEquals(SettingSecondPWdActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * A freshly registered user has no phone, so the phone row opens the bind flow. The test
     * checks input checks, the code button's countdown, a wrong code and the final bind. It ends
     * by checking that returning home from the success screen signs out and finishes every screen
     * of the flow.
     */
    @Test
    public void bindPhoneThenLogOut() throws Exception {
        // registerAtStandIn leaves no phone bound, which is what makes the phone row start
        // BindPhoneOneActivity instead of toasting.
        registerAtStandIn("binder01", "secret1");
        signIn("binder01", "secret1");
        // Main is kept through its controller and paused behind the flow, so it can be resumed
        // later to see which tab it shows after logout.
        ActivityController<MainActivity> main = controller(MainActivity.class, null);
        click(main.get(), R.id.mine_layout);
        main.pause();
        SafeActivity safe = open(SafeActivity.class, null);
        click(safe, R.id.phone_layout);
        // peek leaves the intent in place, so openStarted can still consume it; the wait covers
        // the asynchronous bind info query.
        waitUntil("bind screen", () -> shadowOf(safe).peekNextStartedActivity() != null);
        BindPhoneOneActivity one = openStarted(safe, BindPhoneOneActivity.class);

        // Four digits fail the phone format check both when asking for a code and when submitting.
        type(one, R.id.inputphone, "1234");
        assertEquals(str(R.string.phone_format), toastOf(() -> click(one, R.id.nextstep)));
        assertEquals(str(R.string.phone_format), toastOf(() -> click(one, R.id.helpbutton)));
        // The number with spaces passes the phone check, since the next toast is about the
        // five-digit code.
        type(one, R.id.inputphone, "138 0000 0000");
        type(one, R.id.inputcode, "12345");
        assertEquals(str(R.string.ver_code_format), toastOf(() -> click(one, R.id.helpbutton)));
        type(one, R.id.inputcode, "123456");
        assertEquals(str(R.string.phone_has_bind), toastOf(() -> click(one, R.id.helpbutton))); // 1322

        // This number gets a code sent: the button turns into a 60-second countdown and stops
        // taking clicks.
        type(one, R.id.inputphone, "13900000002");
        click(one, R.id.nextstep);
        TextView getCode = (TextView) one.findViewById(R.id.nextstep);
        assertEquals(str(R.string.has_send_phone_ver_code, 60), getCode.getText().toString());
        assertFalse(getCode.isClickable());
        waitUntil("SMS", () -> StubServer.lastCode("13900000002") != null);
        // Idling the main looper 62 seconds, past the 60 in the countdown text, restores the
        // button's label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(62));
        assertEquals(str(R.string.get_ver_code), getCode.getText().toString());
        // This picks a six-digit code that surely differs from the one sent, so the submit reaches
        // the stub and is refused with 9997.
        type(one, R.id.inputcode, "000000".equals(StubServer.lastCode("13900000002")) ? "111111" : "000000");
        assertServerError("9997", () -> click(one, R.id.helpbutton));
        type(one, R.id.inputcode, StubServer.lastCode("13900000002"));
        click(one, R.id.helpbutton);
        // The bind succeeds asynchronously; by the time the success screen is started, the shared
        // UserInfo has bindPhone set.
        waitUntil("bound", () -> shadowOf(one).peekNextStartedActivity() != null);
        assertTrue(QGGame.getInstance().getUserInfo().bindPhone);
        BindPhoneTwoActivity two = openStarted(one, BindPhoneTwoActivity.class);
        // The success text shows the number in the masked form that Utils.maskPhoneNumber gives.
        assertEquals(str(R.string.shootbindok, Utils.maskPhoneNumber("13900000002")),
                ((TextView) two.findViewById(R.id.inputphone)).getText().toString());

        // return_home signs out: it clears the shared user, the saved login no longer counts, and
        // all three flow screens finish.
        click(two, R.id.return_home);
        assertNull(QGGame.getInstance().getUserInfo());
        assertFalse(Utils.isLoggedIn(false));
        assertTrue(two.isFinishing() && one.isFinishing() && safe.isFinishing());
        main.resume(); // back on the first tab, which needs no sign-in
        idle();
        // The shown child holds tjyx_list, so main is on the first tab and not on Mine.
        assertNotNull(AppDriver.shownChild((ViewGroup) main.get().findViewById(R.id.fragment_content)).findViewById(R.id.tjyx_list));
    }

    /**
     * One user goes through three passes of the second password: set it, change it, then retrieve
     * it by a phone code. Each pass opens a new SettingSecondPWdActivity, which shows the change
     * form once the first pass has set a password.
     */
    @Test
    public void secondPasswordSetModifyAndRetake() throws Exception {
        UserInfo user = signIn("demo", "demo123");
        SettingSecondPWdActivity set = open(SettingSecondPWdActivity.class, null);
        assertEquals(str(R.string.setting_second_pwd), ((TextView) set.findViewById(R.id.title_bar_title)).getText().toString());
        // With no second password yet, the third field and the forgotten link are hidden.
        assertFalse(shown(set, R.id.password_three_layout) || shown(set, R.id.forget_pwd));
        // Five digits fail the format check. "123 456" then passes it, since the next toast is
        // only about the confirmation not matching.
        type(set, R.id.password_one, "12345");
        assertEquals(str(R.string.password_format_error), toastOf(() -> click(set, R.id.check_pwd)));
        type(set, R.id.password_one, "123 456");
        type(set, R.id.password_two, "654321");
        assertEquals(str(R.string.confirm_pwd_error), toastOf(() -> click(set, R.id.check_pwd)));
        type(set, R.id.password_two, "123456");
        assertEquals(str(R.string.setting_second_pwd_success), toastOf(() -> click(set, R.id.check_pwd)));
        assertTrue(set.isFinishing());
        // signIn put this same UserInfo into QGGame, so the flag the screen sets can be read from
        // it directly.
        assertTrue(user.hasSetSecondPwd);

        SettingSecondPWdActivity change = open(SettingSecondPWdActivity.class, null);
        assertEquals(str(R.string.update_second_pwd), ((TextView) change.findViewById(R.id.title_bar_title)).getText().toString());
        assertEquals(str(R.string.please_old_pwd), ((TextView) change.findViewById(R.id.password_one)).getHint().toString());
        // A letter in the old password fails its format check before the new ones are looked at.
        type(change, R.id.password_one, "12a456");
        assertEquals(str(R.string.old_pwd_format_error), toastOf(() -> click(change, R.id.check_pwd)));
        type(change, R.id.password_one, "000000");
        type(change, R.id.password_two, "65432");
        assertEquals(str(R.string.new_pwd_format_error), toastOf(() -> click(change, R.id.check_pwd)));
        type(change, R.id.password_two, "654321");
        type(change, R.id.password_three, "654320");
        assertEquals(str(R.string.confirm_pwd_error), toastOf(() -> click(change, R.id.check_pwd)));
        type(change, R.id.password_three, "654321");
        // Every field passes the local checks, but 000000 is not the current second password
        // (123456), so the stub answers 1012.
        assertServerError("1012", () -> click(change, R.id.check_pwd));
        type(change, R.id.password_one, "123456");
        assertEquals(str(R.string.modify_second_pwd_success), toastOf(() -> click(change, R.id.check_pwd)));
        assertTrue(change.isFinishing());

        // Forgotten: retrieved by a phone code; the user screen is skipped for the signed-in user.
        SettingSecondPWdActivity again = open(SettingSecondPWdActivity.class, null);
        // The forgotten link starts RetakePwdActivity in second-password mode, as its title shows.
        click(again, R.id.forget_pwd);
        RetakePwdActivity way = openStarted(again, RetakePwdActivity.class);
        assertEquals(str(R.string.retake_second_pwd), ((TextView) way.findViewById(R.id.title)).getText().toString());
        // The user in memory still has bindPhone false, so the phone way only toasts.
        assertEquals(str(R.string.user_not_bind_phone), toastOf(() -> click(way, R.id.retake_phone_root)));
        // The sign-in's bind info query marks the phone as bound; then the code goes to it.
        next(BindInfoResult.class, () -> model(UserModel.class).queryBindBank("demo"));
        // The query's result updates the very UserInfo object held by the test.
        assertTrue(user.bindPhone);
        click(way, R.id.retake_phone_root);
        RetakePwdVerCodeActivity code = openStarted(way, RetakePwdVerCodeActivity.class);
        waitUntil("SMS", () -> StubServer.lastCode("13800000000") != null);
        type(code, R.id.et_ver_code, StubServer.lastCode("13800000000"));
        click(code, R.id.submit);
        waitUntil("reset screen", () -> shadowOf(code).peekNextStartedActivity() != null);
        RetakePwdResetActivity reset = openStarted(code, RetakePwdResetActivity.class);
        // "abcdef" is refused with the reset screen's format tip.
        type(reset, R.id.et_new_pwd, "abcdef");
        assertEquals(str(R.string.resetpwdactivity_tips0), toastOf(() -> click(reset, R.id.submit)));
        type(reset, R.id.et_new_pwd, "111222");
        type(reset, R.id.et_confirm_pwd, "111222");
        assertEquals(str(R.string.reset_pwd_sucess), toastOf(() -> click(reset, R.id.submit)));
        assertTrue(way.isFinishing() && code.isFinishing() && reset.isFinishing());
        assertFalse(again.isFinishing()); // only the "retake" group closes
        // The reset is confirmed at the stub: changing from 111222 succeeds with 0000, which shows
        // 111222 is now the second password, and it sets the password back to 123456.
        assertEquals("0000", AppDriver.post("/platform-web/mobileUserCenter/modifySecondPassWord", "userName", "demo",
                "token", user.token, "oldPassword", "111222", "newPassword", "123456").getString("code"));
    }

    /**
     * Replays a saved login through the splash screen, then checks the Mine tab: the user's
     * figures, that each entry row starts its screen, the bank-card tips, the switch to another
     * tab for coin recharge, and the two-step logout.
     */
    @Test
    public void mineTabShowsTheUserAndOpensEachEntry() throws Exception {
        // followSplash returns the intent the splash passes on to MainActivity, after the demo
        // login has been saved.
        AppDriver.saveDemoLogin(true);
        Intent mainIntent = AppDriver.followSplash();
        waitUntil("WX user", () -> last(WXUserProfileResponse.class) != null); // posted once the login is saved
        QGGame.getInstance().setUserInfo(null); // the user in memory is gone: the saved login is replayed
        MainActivity main = open(MainActivity.class, mainIntent);
        click(main, R.id.mine_layout);
        ViewGroup content = (ViewGroup) main.findViewById(R.id.fragment_content);
        // The user is reloaded asynchronously, so the test waits until the shown child's texts
        // include the name.
        waitUntil("Mine shows the user", () -> AppDriver.visibleTexts(AppDriver.shownChild(content)).contains("demo"));
        View mine = AppDriver.shownChild(content);
        UserInfo user = QGGame.getInstance().getUserInfo();
        // redBags 17.0 goes through the hb_ye format and appears as "17.0".
        assertEquals(17.0, user.redBags, 0.001);
        assertEquals(str(R.string.hb_ye, "17.0"), ((TextView) mine.findViewById(R.id.red_bag_txt)).getText().toString());
        assertEquals(Html.fromHtml(str(R.string.jf, 100)).toString(), ((TextView) mine.findViewById(R.id.jf)).getText().toString());
        assertEquals(Html.fromHtml(str(R.string.qgb, user.userPlatCoin)).toString(), ((TextView) mine.findViewById(R.id.qgb)).getText().toString());
        // The VIP picture is checked by the resource id its drawable was created from.
        assertEquals(R.mipmap.vip_0, shadowOf(((ImageView) mine.findViewById(R.id.vip_img)).getDrawable()).getCreatedFromResId());
        assertEquals("1000.00", ((TextView) mine.findViewById(R.id.kyye)).getText().toString());

        // Each pair is a row id and the activity that row must start. getNextStartedActivity
        // consumes each intent, so every row is checked against its own start only.
        Object[][] entries = {{R.id.secure_layout, SafeActivity.class}, {R.id.second_pwd_layout, SettingSecondPWdActivity.class},
                {R.id.set_layout, SettingActivity.class}, {R.id.bind_layout, BindBankActivity.class},
                {R.id.login_wx, WXLoginActivity.class}, {R.id.register_wx, WXRegisterActivity.class},
                {R.id.recharge, WXRechargeActivity.class}, {R.id.rm_layout, WXHKPlanActivity.class},
                {R.id.zj_record_layout, WXMoneyLogActivity.class}, {R.id.yt_product_layout, WXInvestedProjectActivity.class}};
        for (Object[] e : entries) {
            mine.findViewById((Integer) e[0]).performClick();
            Intent started = shadowOf(main).getNextStartedActivity();
            assertNotNull("nothing opened for " + e[1], started);
            assertEquals(((Class<?>) e[1]).getName(), started.getComponent().getClassName());
        }
        // Both red-bag entries refuse with the bind-bank tip instead of opening a screen.
        assertEquals(str(R.string.please_bind_bank), toastOf(() -> mine.findViewById(R.id.get_hb).performClick()));
        assertEquals(str(R.string.please_bind_bank), toastOf(() -> mine.findViewById(R.id.hb_layout).performClick()));

        // A WX account with no bank card: the tip leads to binding one, not to a logout.
        QGGame.getInstance().getWxUserInfo().bankNo = "";
        // The bank number is emptied on the shared WX user before the click, so the tx row shows
        // the tip dialog.
        mine.findViewById(R.id.tx).performClick();
        Dialog tip = ShadowDialog.getLatestDialog();
        tip.findViewById(R.id.confirm).performClick();
        assertFalse(tip.isShowing());
        Intent bind = shadowOf(main).getNextStartedActivity();
        assertEquals(WXBindActivity.class.getName(), bind.getComponent().getClassName());
        assertTrue(Utils.isLoggedIn(false));

        // This button switches main's content to a page with radio_group. The Mine tab is then
        // clicked again, so the mine view is shown for the logout steps.
        mine.findViewById(R.id.recharge_qgb_btn).performClick();
        idle();
        assertTrue(content.findViewById(R.id.radio_group).isShown());
        click(main, R.id.mine_layout);
        // Logout asks first: cancel keeps the user, confirm signs out and opens the first tab.
        mine.findViewById(R.id.logout).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // ok_btn is the button that dismisses the dialog without signing out.
        confirm.findViewById(R.id.ok_btn).performClick();
        assertFalse(confirm.isShowing());
        assertTrue(Utils.isLoggedIn(false));
        mine.findViewById(R.id.logout).performClick();
        confirm = ShadowDialog.getLatestDialog();
        // Confirming signs out in place: no activity is started, and the content shows the page
        // holding mrjp_list.
        confirm.findViewById(R.id.confirm).performClick();
        idle();
        assertFalse(confirm.isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());
        assertNull(QGGame.getInstance().getUserInfo());
        assertFalse(Utils.isLoggedIn(false));
        assertNotNull(AppDriver.shownChild(content).findViewById(R.id.mrjp_list));
    }
}
