/*
 * Checks the WX account screens against stub backend data. After signIn, each screen is opened
 * directly with an intent: the invested projects split into four tabs, the invested detail with
 * its four pages, the repay plan and the money log with paging by pull, and withdrawal. It also
 * checks the toasts and hidden content when requests are refused. Building screens, polling,
 * clicks and gestures come from WxTestSupport helpers such as open, view, until, click, drag and
 * rows. The private helpers here only find lists inside pagers and sticky-header lists, and pull a
 * list from its bottom end.
 */
package com.quarevik.qggame.wx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.quarevik.qggame.R;
import com.quarevik.qggame.bizmodel.model.LoginInfo;
import com.quarevik.qggame.utils.Utils;
import com.quarevik.qggame.activity.wx.WXHKPlanActivity;
import com.quarevik.qggame.activity.wx.WXInvestedDetailActivity;
import com.quarevik.qggame.activity.wx.WXInvestedProjectActivity;
import com.quarevik.qggame.activity.wx.WXMoneyLogActivity;
import com.quarevik.qggame.activity.wx.WXProjectDetailActivity;
import com.quarevik.qggame.activity.wx.WXTXActivity;
import com.quarevik.qggame.widget.swiperefreshlayout.SwipyRefreshLayout;

import org.junit.Before;
import org.junit.Test;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;
import stubserver.StubServer;

/** The WX account's screens: invested projects and their detail, the repay plan, the money log, withdrawing. */
public class WxAccountJobsTest extends WxTestSupport {

    /** The Mine tab opens these screens for a user signed in with WX. */
    @Before
    public void signIn() throws Exception {
        // Runs before every test, so each screen opened below finds a WX login saved.
        signedInWithWx();
    }

    /** The page of a pager whose list shows rows, by the text of its first row. */
    private static ListView list(ViewPager pager, int page) {
        // Looks up list_view inside the pager child at that index. Callers first wait until the
        // pager has all its children.
        return (ListView) view(pager.getChildAt(page), R.id.list_view);
    }

    private static String firstRow(ListView list, int id) {
        // getChildAt(0) is the first row view, which exists only after the list has laid out;
        // frame is called first for that.
        frame();
        return ((TextView) list.getChildAt(0).findViewById(id)).getText().toString();
    }

    @Test
    public void investedProjectsSortIntoFourTabsAndOneOpensItsDetail() throws Exception {
        WXInvestedProjectActivity projects = open(WXInvestedProjectActivity.class, new Intent(app, WXInvestedProjectActivity.class));
        shows(projects, R.id.dsbj, "5000.00", R.id.dssy, "12.30", R.id.ljsy, "36.50");
        assertTrue(until(() -> view(projects, R.id.content).getVisibility() == View.VISIBLE));
        ViewPager pager = (ViewPager) view(projects, R.id.viewpager);
        // The four pages are created only after the data arrives, so the test waits for the child
        // count.
        assertTrue(until(() -> pager.getChildCount() == 4));
        // All, investing (status 1), repaying (4), the rest.
        assertEquals(3, rows(list(pager, 0)));
        assertEquals("Steady Income 1002", firstRow(list(pager, 1), R.id.deal_name));
        assertEquals(1, rows(list(pager, 1)));
        assertEquals("Steady Income 1001", firstRow(list(pager, 2), R.id.deal_name));
        assertEquals("Short Term 1003", firstRow(list(pager, 3), R.id.deal_name));
        // tab3 is the third tab, so it selects pager item 2, the repaying page.
        click(projects, R.id.tab3);
        assertEquals(2, pager.getCurrentItem());
        assertTrue(view(projects, R.id.tab3).isSelected());

        list(pager, 2).getChildAt(0).findViewById(R.id.go_detail).performClick();
        // The row's detail link starts the detail screen with that investment's id, which the test
        // then opens itself.
        Intent detailIntent = started(WXInvestedDetailActivity.class);
        assertEquals("I2002", detailIntent.getStringExtra("id"));
        WXInvestedDetailActivity detail = open(WXInvestedDetailActivity.class, detailIntent);
        assertTrue(until(() -> view(detail, R.id.wx_invested_detail_content).getVisibility() == View.VISIBLE));
        shows(detail, R.id.status, "Repaying", R.id.deal_name, "Steady Income 1001", R.id.yhsy, "70.83元",
                R.id.yqsy, "425.00元", R.id.tzje, "5000.00", R.id.qx, "12个月", R.id.jxr, "2024-05-01",
                R.id.jkr, "demo");

        // Four pages: repayments, intro, guarantee, records; each tab selects its own page and lights up.
        ViewPager pages = (ViewPager) view(detail, R.id.viewpager);
        // Waits until the detail pager has built all four pages before reading their contents.
        assertTrue(until(() -> pages.getChildCount() == 4));
        assertEquals(3, rows(list(pages, 0)));
        assertTrue(html(pages.getChildAt(1), R.id.webview_content).contains("Intro of project P1001"));
        assertEquals("Business loan", text(pages.getChildAt(2), R.id.title));
        assertEquals(1, rows(list(pages, 3)));
        // Tabs map to pages out of order: tab1 shows records (3), tab2 the intro (1), tab3
        // repayments (0) and tab4 the guarantee (2).
        int[][] tabPage = {{R.id.tab1, 3}, {R.id.tab2, 1}, {R.id.tab3, 0}, {R.id.tab4, 2}};
        for (int[] tp : tabPage) {
            click(detail, tp[0]);
            assertEquals(tp[1], pages.getCurrentItem());
            assertTrue("the clicked tab is the one lit", view(detail, tp[0]).isSelected());
        }

        // A loan without a guarantor (no agency_info) still shows what was invested and earned.
        WXInvestedDetailActivity noGuarantor = open(WXInvestedDetailActivity.class, new Intent(app, WXInvestedDetailActivity.class).putExtra("id", "I2003"));
        // This detail is opened directly by id and waits until its content is shown before reading
        // the fields.
        assertTrue(until(() -> view(noGuarantor, R.id.wx_invested_detail_content).getVisibility() == View.VISIBLE));
        shows(noGuarantor, R.id.deal_name, "Short Term 1003", R.id.tzje, "500.00", R.id.yhsy, "2.96元");
    }

    @Test
    public void repayPlanShowsRepaidAndPendingPagesAndMoneyLogPages() throws Exception {
        WXHKPlanActivity plan = open(WXHKPlanActivity.class, new Intent(app, WXHKPlanActivity.class));
        ViewPager pager = (ViewPager) view(plan, R.id.viewpager);
        // Both refresh layouts turn visible only after their data has loaded, so the rows can be
        // counted right after this wait.
        assertTrue(until(() -> pager.getChildCount() == 2
                && view(pager.getChildAt(0), R.id.swipyrefreshlayout).getVisibility() == View.VISIBLE
                && view(pager.getChildAt(1), R.id.swipyrefreshlayout).getVisibility() == View.VISIBLE));
        ListView repaid = sticky(pager.getChildAt(0));
        ListView pending = sticky(pager.getChildAt(1));
        assertEquals("each page keeps its own kind", 3, rows(repaid));
        assertEquals(4, rows(pending));
        click(plan, R.id.hk_no);
        assertEquals(1, pager.getCurrentItem());
        // After hk_no selects page 1, its label shows the tab_border_normal colour.
        assertEquals(app.getResources().getColor(R.color.tab_border_normal), ((TextView) view(plan, R.id.hk_no)).getCurrentTextColor());
        click(plan, R.id.hk_yes);
        assertEquals(0, pager.getCurrentItem());
        // A pull past the end asks for the rows after those shown: there are none, the list stays.
        SwipyRefreshLayout refresh = (SwipyRefreshLayout) view(pager.getChildAt(0), R.id.swipyrefreshlayout);
        pullBottom(repaid);
        // The pull sets the refreshing state at once, before the backend answers.
        assertTrue(refresh.isRefreshing());
        assertTrue(until(() -> !refresh.isRefreshing()));
        // The next-page request returns nothing, so the three rows stay unchanged.
        assertEquals(3, rows(repaid));

        WXMoneyLogActivity log = open(WXMoneyLogActivity.class, new Intent(app, WXMoneyLogActivity.class));
        ListView logList = sticky(log);
        // The money log's first page holds 10 rows; its first row shows 1000.00.
        assertTrue(until(() -> rows(logList) == 10));
        assertEquals("1000.00元", firstRow(logList, R.id.money));
        pullBottom(logList);
        assertTrue("the next page is appended", until(() -> rows(logList) == 12));
        // A pull from the top only refreshes once the list sits at its first row, so it is
        // scrolled there first.
        logList.setSelection(0);
        frame();
        drag(view(log, R.id.swipyrefreshlayout), false);
        assertTrue("a refresh reloads the first page", until(() -> rows(logList) == 10));
    }

    /** The list inside a StickyListHeadersListView. */
    private static ListView sticky(Object root) {
        // getWrappedList returns the inner ListView, so row counts and setSelection act on the
        // real list.
        return ((StickyListHeadersListView) view(root, R.id.list_view)).getWrappedList();
    }

    private static void pullBottom(ListView list) {
        list.setSelection(rows(list) - 1);
        frame();
        View layout = list;
        while (layout.getId() != R.id.swipyrefreshlayout) layout = (View) layout.getParent();
        drag(layout, true);
    }

    @Test
    public void withdrawChecksTheAmountAndIsRefusedUnpaid() throws Exception {
        WXTXActivity tx = open(WXTXActivity.class, new Intent(app, WXTXActivity.class));
        assertEquals("可提现金额：1000.00元", text(tx, R.id.xjye_txt));
        // A blank amount is refused locally with please_input_money.
        assertEquals(app.getString(R.string.please_input_money), enter(tx, R.id.txje_edit, " ", R.id.btn_submit));
        // Zero gets the withdrawal's own error text.
        assertEquals("请输入正确的提现金额", enter(tx, R.id.txje_edit, "0", R.id.btn_submit)); // a withdrawal, not a recharge
        // 12.5 passes the local checks, but the backend refuses it, so tx_error appears and the
        // screen stays open.
        enter(tx, R.id.txje_edit, "12.5", R.id.btn_submit);
        assertTrue(until(() -> app.getString(R.string.tx_error).equals(toast())));
        assertFalse(tx.isFinishing());

        StubServer.setPaid(true); // only this test's own call lets the withdrawal through
        // The amount 12.5 is still in the field, so this click repeats the same request, now
        // accepted.
        click(tx, R.id.btn_submit);
        assertTrue(until(() -> "ok".equals(toast())));
        assertTrue(tx.isFinishing());
    }

    @Test
    public void refusalsAreShownAndTheScreensStayEmpty() throws Exception {
        // P404 and I404 are ids the backend refuses. Each screen toasts the failure and keeps its
        // content hidden.
        WXProjectDetailActivity project = open(WXProjectDetailActivity.class, new Intent(app, WXProjectDetailActivity.class)
                .putExtra("projectid", "P404").putExtra("investedmoney", "剩1万/2万").putExtra("progress", 50));
        assertTrue(until(() -> "请求失败：失败".equals(toast())));
        assertEquals(View.GONE, view(project, R.id.space_root).getVisibility());
        WXInvestedDetailActivity detail = open(WXInvestedDetailActivity.class, new Intent(app, WXInvestedDetailActivity.class).putExtra("id", "I404"));
        assertTrue(until(() -> "请求失败：失败".equals(toast())));
        assertEquals(View.GONE, view(detail, R.id.wx_invested_detail_content).getVisibility());

        // The WX session ended on the server: the lists say so.
        LoginInfo login = Utils.getLoginInfo();
        // Only the WX token is replaced, and the saved login is what the next screens read.
        login.wxToken = "stale";
        Utils.saveLogin(login);
        WXMoneyLogActivity log = open(WXMoneyLogActivity.class, new Intent(app, WXMoneyLogActivity.class));
        assertTrue(until(() -> "请求失败：登录异常".equals(toast())));
        // After the refused load the list's refresh layout stays hidden, just as the projects
        // content does below.
        assertEquals(View.GONE, view(log, R.id.swipyrefreshlayout).getVisibility());
        WXInvestedProjectActivity projects = open(WXInvestedProjectActivity.class, new Intent(app, WXInvestedProjectActivity.class));
        assertTrue(until(() -> "请求失败：登录异常".equals(toast())));
        assertEquals(View.GONE, view(projects, R.id.content).getVisibility());
    }
}
