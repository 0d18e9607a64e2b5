/*
 * These Robolectric tests drive the WX invest flow against StubServer, using the helpers in
 * WxTestSupport. The first test runs a path through several screens. A Money tab row opens the
 * project detail, and the detail's invest button opens the invest screen. That screen checks the
 * amount and opens the contract. The bid is refused until StubServer.setPaid(true), and once it
 * goes through, the tracked screens close. The second test starts the invest screen directly and
 * covers recharge, bank binding and a stale WX token, feeding each screen's result back by hand so
 * the invest screen fetches the balance again.
 */
package com.quarevik.qggame.wx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.quarevik.qggame.QGGame;
import com.quarevik.qggame.R;
import com.quarevik.qggame.activity.MainActivity;
import com.quarevik.qggame.activity.wx.WXBindActivity;
import com.quarevik.qggame.activity.wx.WXCompactActivity;
import com.quarevik.qggame.activity.wx.WXInvestedActivity;
import com.quarevik.qggame.activity.wx.WXInvestedProjectActivity;
import com.quarevik.qggame.activity.wx.WXProjectDetailActivity;
import com.quarevik.qggame.activity.wx.WXRechargeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** A project's detail, investing in it with its contract, and the bank card and recharge pages it leads to. */
public class WxInvestJobsTest extends WxTestSupport {

    /**
     * Starts the invest screen without the detail screen, passing the rate, term, repayment type,
     * available amount, minimum and project id as extras that match project P1001.
     */
    private WXInvestedActivity openInvest() throws Exception {
        return open(WXInvestedActivity.class, new Intent(app, WXInvestedActivity.class).putExtra("rate", "8.50")
                .putExtra("time", "12个月").putExtra("type", "按月付息").putExtra("avaliable", "12.5万")
                .putExtra("begin_invested", "100起投").putExtra("projectid", "P1001"));
    }

    @Test
    public void projectDetailShowsItsTabsAndInvestingIsCheckedAndRefusedUnpaid() throws Exception {
        ListView list = moneyTab(open(MainActivity.class, signedInWithWx()));
        // Child 0 of the list is the header, so child 1 is the first project row.
        list.getChildAt(1).findViewById(R.id.invested).performClick();

        // Signed in with WX: the project's detail opens at once.
        WXProjectDetailActivity detail = open(WXProjectDetailActivity.class, started(WXProjectDetailActivity.class));
        // The detail arrives from the server after the screen starts, so the test waits for the
        // content root to become visible before reading any field.
        assertTrue(until(() -> detail.findViewById(R.id.space_root).getVisibility() == View.VISIBLE));
        // An 8.50 percent rate on 10,000 gives the 850 shown in the income field, and the 25%
        // progress is 12.5 left out of 50.
        shows(detail, R.id.tag, "Business loan", R.id.title, "Steady Income 1001", R.id.time, "12个月",
                R.id.type, "按月付息", R.id.percent, "25%", R.id.start_money, "100起投", R.id.invested_money, "剩12.5万/50万",
                R.id.sy, "每万元收益：850元");

        // Three pages: intro, guarantee, investment records; a tab click selects its page.
        ViewPager pager = (ViewPager) detail.findViewById(R.id.viewpager);
        // The pages are read by index, so all three must be attached first.
        assertTrue(until(() -> pager.getChildCount() == 3));
        assertTrue(html(pager.getChildAt(0), R.id.webview_content).contains("Intro of project P1001"));
        assertEquals("按月付息", text(pager.getChildAt(1), R.id.title));
        assertTrue(html(pager.getChildAt(1), R.id.webview_content).contains("guarantor"));
        // The investment-records page lists three records.
        assertEquals(3, rows(pager.getChildAt(2).findViewById(R.id.list_view)));
        click(detail, R.id.tab_tz);
        assertEquals(2, pager.getCurrentItem());
        assertTrue(detail.findViewById(R.id.tab_tz).isSelected());
        // Selecting one tab clears the selection of the others, so only tab_tz stays selected.
        assertFalse(detail.findViewById(R.id.tab_rz).isSelected());
        click(detail, R.id.tab_bz);
        assertEquals(1, pager.getCurrentItem());

        click(detail, R.id.invested_btn);
        WXInvestedActivity invest = open(WXInvestedActivity.class, started(WXInvestedActivity.class));
        // The rate and term each get a trailing slash, and the balance is shown with two decimals.
        shows(invest, R.id.rate, "年化8.50/", R.id.time, "12个月/", R.id.avaliable, "可投：12.5万元",
                R.id.kyye, "可用余额：1000.00元");
        // The balance is shown as the cash field's hint, not its text, so the field itself stays
        // empty.
        assertEquals("现金：1000.00元", ((EditText) invest.findViewById(R.id.cash)).getHint().toString());
        assertEquals("100起投", text(invest, R.id.begin_invested));

        // The amount checks, before the contract and before investing.
        assertEquals(app.getString(R.string.please_input_invested_money), enter(invest, R.id.cash, " ", R.id.invested_btn));
        // The minimum check also runs on the contract button, so a contract can't open for 99.5
        // when the minimum is 100.
        assertEquals(app.getString(R.string.invested_money_small_than_mini), enter(invest, R.id.cash, "99.5", R.id.compact));
        // Three decimal places fail the format check even though 100.125 is above the minimum.
        assertEquals(app.getString(R.string.invested_money_format_error), enter(invest, R.id.cash, "100.125", R.id.invested_btn));
        // This fills the field with the whole available balance, formatted to two decimals.
        click(invest, R.id.all_invested);
        assertEquals("the whole balance", "1000.00", text(invest, R.id.cash));

        // Typing "1 00" reaches the contract as "100", so spaces are dropped before the amount is
        // passed on.
        enter(invest, R.id.cash, "1 00", R.id.compact);
        Intent contractIntent = started(WXCompactActivity.class);
        assertEquals("100", contractIntent.getStringExtra("money"));
        WXCompactActivity contract = open(WXCompactActivity.class, contractIntent);
        // The contract's HTML is loaded after a request, so the test waits until the WebView has
        // been given data.
        assertTrue(until(() -> html(contract, R.id.webview_content) != null));
        assertTrue(html(contract, R.id.webview_content).contains("Amount: 100"));
        click(contract, R.id.compact);
        // Tapping the contract button hides the contract text.
        assertEquals(View.GONE, view(contract, R.id.webview_content).getVisibility());

        // The stand-in takes no money: the refusal is shown and the screen stays.
        enter(invest, R.id.cash, "100", R.id.invested_btn);
        // The refusal arrives asynchronously as a toast, and the invest screen stays open so the
        // user can try again.
        assertTrue(until(() -> ("请求失败：失败").equals(toast())));
        assertFalse(invest.isFinishing());

        StubServer.setPaid(true); // only this test's own call lets the bid through
        click(invest, R.id.invested_btn);
        assertTrue(until(() -> app.getString(R.string.invested_success).equals(toast())));
        // A successful bid finishes both the invest screen and the detail screen under it.
        assertTrue("every tracked screen closes", invest.isFinishing() && detail.isFinishing());
        // The invested-projects screen must also start; if it doesn't, started() fails after its
        // 10-second wait.
        started(WXInvestedProjectActivity.class);

        // The income per 10,000 yuan is rounded, not cut: a period rate of 6.45% gives 645.
        WXProjectDetailActivity other = open(WXProjectDetailActivity.class,
                new Intent(app, WXProjectDetailActivity.class).putExtra("projectid", "P1007"));
        // P1007 is opened directly, and its income field fills in only after its detail loads.
        assertTrue(until(() -> "每万元收益：645元".equals(text(other, R.id.sy))));
    }

    @Test
    public void rechargeOrBankBindingFromTheInvestScreenRefreshesTheBalance() throws Exception {
        // Only the saved WX login is needed here, so the splash's next intent is ignored.
        signedInWithWx();
        WXInvestedActivity invest = openInvest();

        // A bound card: the recharge page; it closes itself when the payment is done.
        click(invest, R.id.recharge_btn);
        Intent rechargeIntent = started(WXRechargeActivity.class);
        WXRechargeActivity recharge = open(WXRechargeActivity.class, rechargeIntent);
        WebView payPage = (WebView) recharge.findViewById(R.id.webview_content);
        assertEquals("http://www.game-portal.example/mobile/html/myself/go_pay.html", loadedUrl(payPage));
        // Robolectric's WebView doesn't load pages, so the test reports the finish itself. After
        // that, the page is shown and the loading layer is hidden.
        shadowOf(payPage).getWebViewClient().onPageFinished(payPage, loadedUrl(payPage));
        assertEquals(View.VISIBLE, payPage.getVisibility());
        assertEquals(View.GONE, recharge.findViewById(R.id.loading_layout).getVisibility());
        // A link inside the pay flow is intercepted, but the screen stays open.
        assertTrue(shadowOf(payPage).getWebViewClient().shouldOverrideUrlLoading(payPage, "http://www.game-portal.example/mobile/html/pay/bank.html"));
        assertFalse(recharge.isFinishing());
        // The return address on the other host, with its query, finishes the recharge screen.
        shadowOf(payPage).getWebViewClient().shouldOverrideUrlLoading(payPage, "http://www.gamesite.example/mobile/html/pay/first.html?r=1");
        assertTrue(recharge.isFinishing());

        ((TextView) invest.findViewById(R.id.kyye)).setText("");
        // Even a cancelled result makes the invest screen ask for the balance again.
        shadowOf(invest).receiveResult(rechargeIntent, Activity.RESULT_CANCELED, null);
        assertTrue("the balance is asked again", until(() -> text(invest, R.id.kyye).equals("可用余额：1000.00元")));

        // No card yet: the bind dialog, then the bank's page, which closes on its return address.
        QGGame.getInstance().getWxUserInfo().bankNo = "";
        click(invest, R.id.recharge_btn);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.confirm).performClick();
        assertFalse(dialog.isShowing());
        Intent bindIntent = started(WXBindActivity.class);
        WXBindActivity bind = open(WXBindActivity.class, bindIntent);
        WebView bindPage = (WebView) bind.findViewById(R.id.webview_content);
        assertTrue(until(() -> loadedUrl(bindPage) != null));
        // The bind page is served by StubServer, and the app adds query parameters to its address.
        assertTrue(loadedUrl(bindPage).startsWith(StubServer.baseUrl() + "/pages/bindcard?"));
        // The client returns false and lets the WebView follow the link, but it still finishes the
        // bind screen.
        assertFalse("the bind page closes on its return address", followFirstLink(bindPage, loadedUrl(bindPage)));
        assertTrue(bind.isFinishing());
        ((TextView) invest.findViewById(R.id.kyye)).setText("");
        // The bind screen's own result code is handed back unchanged.
        shadowOf(invest).receiveResult(bindIntent, shadowOf(bind).getResultCode(), null);
        assertTrue(until(() -> text(invest, R.id.kyye).equals("可用余额：1000.00元")));
        // The refreshed WX user now carries the masked card number that StubServer returns after
        // binding.
        assertEquals("6222****1234", QGGame.getInstance().getWxUserInfo().bankNo);

        // A WX token the server no longer knows: the bind page says so.
        com.quarevik.qggame.bizmodel.model.LoginInfo login = com.quarevik.qggame.utils.Utils.getLoginInfo();
        // The bind screen's request carries this saved token, which StubServer doesn't recognise.
        login.wxToken = "stale";
        com.quarevik.qggame.utils.Utils.saveLogin(login);
        // Clearing toasts means the wait below sees only the bind screen's failure.
        toastsAgain();
        WXBindActivity refused = open(WXBindActivity.class, new Intent(app, WXBindActivity.class));
        assertTrue(until(() -> toast() != null && toast().startsWith("请求失败：")));
        // The bind page address is loaded only after a successful reply, so after the refusal no
        // URL is loaded.
        assertEquals(null, loadedUrl((WebView) refused.findViewById(R.id.webview_content)));
    }
}
