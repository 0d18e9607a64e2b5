/*
 * Drives the main screen's recommend and rank tabs, the class tree with its tabbed game lists, the
 * game detail with its big-photo pager, and the H5 web game page, asserting what each screen shows
 * and which screen it starts. Each test opens a screen with open and uses waitUntil to wait for
 * loads that finish later. It then clicks views and calls follow, which opens the activity the
 * last click started from the intent that click recorded. frame() runs after clicks and page
 * changes so that rows and pages have child views before getChildAt reads them.
 */
package com.quarevik.qggame.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quarevik.qggame.AppConfig;
import com.quarevik.qggame.AppDriver;
import com.quarevik.qggame.R;
import com.quarevik.qggame.activity.DownloadUpdateActivity;
import com.quarevik.qggame.activity.H5GameActivity;
import com.quarevik.qggame.activity.MainActivity;
import com.quarevik.qggame.activity.SearchActivity;
import com.quarevik.qggame.activity.game.GameBigPhotoActivity;
import com.quarevik.qggame.activity.game.GameClassifyActivity;
import com.quarevik.qggame.activity.game.GameClassifyTabActivity;
import com.quarevik.qggame.activity.game.GameDetailActivity;
import com.quarevik.qggame.bizmodel.event.RankedGameListResponse;
import com.quarevik.qggame.widget.HorizontalListView;
import com.quarevik.qggame.widget.swiperefreshlayout.SwipyRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The recommend and rank tabs, game classes, game detail with its photos, and the H5 game page. */
public class GamesJobsTest extends ScreenTestSupport {

    /**
     * Reads getView() on the fragment that the adapter's getItem returns for position i. The cast
     * means it only fits pagers backed by a FragmentStatePagerAdapter.
     */
    private static View page(ViewPager pager, int i) {
        return ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(i).getView();
    }

    /**
     * Looks up text_gamename on the whole window, so it works for any screen whose layout carries
     * that id, as the detail screen's does.
     */
    private static String name(Activity a) {
        return text(a.getWindow().getDecorView(), R.id.text_gamename);
    }

    /**
     * Covers the recommend page, the first fragment MainActivity shows: its list sizes, what its
     * banners and rows open, its more menu, and a reload from a pull.
     */
    @Test
    public void recommendTabShowsBannersAndFourListsThatOpenTheirTargetsAndReloadOnAPull() throws Exception {
        AppConfig.debugMode = true; // the money switch is on
        MainActivity main = open(MainActivity.class, new Intent());
        ViewGroup content = (ViewGroup) main.findViewById(R.id.fragment_content);
        View page = AppDriver.shownChild(content);
        // The page hides loading_layout once its data is in, so waiting for GONE comes before any
        // adapter count is read.
        waitUntil("lists", () -> page.findViewById(R.id.loading_layout).getVisibility() == View.GONE);
        HorizontalListView featured = (HorizontalListView) page.findViewById(R.id.tjyx_list);
        HorizontalListView hot = (HorizontalListView) page.findViewById(R.id.zjyx_list);
        ListView news = (ListView) page.findViewById(R.id.mrjp_list);
        assertEquals(6, featured.getAdapter().getCount());
        assertEquals(10, rows(news));
        assertEquals(6, hot.getAdapter().getCount());
        assertEquals(10, rows(page.findViewById(R.id.xyrb_list)));
        // Before this frame the adapters have counts but the lists have no row views, so
        // getChildAt(0) would return null.
        frame();
        assertEquals("Star Harbor", text(featured.getChildAt(0), R.id.description));
        assertEquals("Dragon Tide", text(hot.getChildAt(0), R.id.description));
        assertEquals("Card Master", text(news.getChildAt(0), R.id.game_name));

        // The first banner opens its game, the second the money tab.
        ViewPager banners = (ViewPager) ((ViewGroup) ((ViewGroup) page.findViewById(R.id.banner_root)).getChildAt(0)
                .findViewById(R.id.fl_image_cycle)).getChildAt(0);
        assertEquals(3, banners.getAdapter().getCount());
        // Page 0 is current when the pager first shows, so its first child is the first banner's
        // view.
        banners.getChildAt(0).performClick();
        GameDetailActivity detail = follow(main, GameDetailActivity.class);
        waitUntil("detail", () -> "Star Harbor".equals(name(detail)));
        // The pager moves to item 1 without smooth scrolling and is laid out before the click, so
        // the second banner's view exists.
        banners.setCurrentItem(1, false);
        frame();
        banners.getChildAt(1).performClick();
        frame();
        // Only the money tab's fragment carries a list_view, so finding one under the shown child
        // proves the banner switched tabs. recommend_layout then switches back so the later clicks
        // reach the recommend page.
        assertNotNull("money tab shown", AppDriver.shownChild(content).findViewById(R.id.list_view));
        main.findViewById(R.id.recommend_layout).performClick();
        frame();

        // A game of a horizontal list and of a vertical list opens its detail.
        featured.getChildAt(1).findViewById(R.id.img).performClick();
        // follow takes the next intent the main screen started, so each click is followed before
        // the next one, or a later follow would read an earlier screen.
        assertEquals("Sky Fortress", name(follow(main, GameDetailActivity.class)));
        news.getChildAt(0).findViewById(R.id.img).performClick();
        assertEquals("Card Master", name(follow(main, GameDetailActivity.class)));

        // The more menu opens the download manager.
        page.findViewById(R.id.more).performClick();
        // The popup is read from the application shadow as the latest popup window, which is the
        // menu that the more button just showed.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        menu.getContentView().findViewById(R.id.download).performClick();
        // The download item dismisses the menu before it opens the download manager.
        assertFalse(menu.isShowing());
        follow(main, DownloadUpdateActivity.class);

        // A pull from the top reloads the banners and the four lists.
        SwipyRefreshLayout refresh = (SwipyRefreshLayout) page.findViewById(R.id.swipyrefreshlayout);
        // events collects the responses posted during the test. Clearing it here leaves only those
        // of the reload, so one RankedGameListResponse per list gives four.
        events.clear();
        // With up=false, drag moves the finger 300 px downward from the layout's middle, which the
        // layout takes as a pull from the top.
        drag(refresh, false);
        // isRefreshing is true right after the drag and turns false once the reload has finished.
        assertTrue(refresh.isRefreshing());
        waitUntil("reloaded", () -> !refresh.isRefreshing());
        assertEquals(4, events.stream().filter(e -> e instanceof RankedGameListResponse).count());
    }

    /**
     * Covers the rank tab: tab and page selection in both directions, paging of its first list by
     * a pull from the bottom, and its two header buttons.
     */
    @Test
    public void rankTabPagesByTabAndByAPullFromTheBottom() throws Exception {
        MainActivity main = open(MainActivity.class, new Intent());
        View recommend = AppDriver.shownChild((ViewGroup) main.findViewById(R.id.fragment_content));
        // The recommend page is fully loaded before the switch, so its mrjp_list has its first 10
        // rows to compare against at the end.
        waitUntil("recommend lists", () -> recommend.findViewById(R.id.loading_layout).getVisibility() == View.GONE);
        main.findViewById(R.id.rank_layout).performClick();
        frame();
        View page = AppDriver.shownChild((ViewGroup) main.findViewById(R.id.fragment_content));
        ViewPager pager = (ViewPager) page.findViewById(R.id.viewpager);
        // There is one page per tab. tab_jp is page 0 and tab_xy is page 1, so a click on tab_xy
        // moves the pager and setCurrentItem(0) marks tab_jp.
        assertEquals(4, pager.getAdapter().getCount());
        page.findViewById(R.id.tab_xy).performClick(); // a tab click selects its page
        assertEquals(1, pager.getCurrentItem());
        assertTrue(page.findViewById(R.id.tab_xy).isSelected());
        assertFalse(page.findViewById(R.id.tab_jp).isSelected());
        pager.setCurrentItem(0); // a swipe selects the tab
        assertTrue(page.findViewById(R.id.tab_jp).isSelected());
        ListView list = (ListView) page(pager, 0).findViewById(R.id.list_view);
        waitUntil("first page", () -> rows(list) == 10);
        pullFromBottom(list);
        // 10 rows then 12: the pull appends the second page's two games to the list instead of
        // replacing it.
        waitUntil("second page", () -> rows(list) == 12);
        frame();
        assertEquals("the recommend tab keeps its first page", 10, rows(recommend.findViewById(R.id.mrjp_list)));
        waitUntil("fourth page", () -> rows(page(pager, 3).findViewById(R.id.list_view)) == 7); // the seven of rank 6

        // all_classify and update are header buttons on the rank page. Each is checked only by the
        // screen it starts.
        page.findViewById(R.id.all_classify).performClick();
        follow(main, GameClassifyActivity.class);
        page.findViewById(R.id.update).performClick();
        follow(main, DownloadUpdateActivity.class);
    }

    @Test
    public void classesOpenTheirGamesByClassWithPaging() throws Exception {
        // Covers the class tree, the tab screen opened from a child class, paging of that class's
        // games, and switching to another class's tab.
        GameClassifyActivity classes = open(GameClassifyActivity.class, new Intent());
        ViewGroup tree = (ViewGroup) classes.findViewById(R.id.content_root);
        waitUntil("class tree", () -> tree.getChildCount() == 6); // a block and a spacer per parent class
        assertEquals(View.GONE, classes.findViewById(R.id.loading_layout).getVisibility());
        // With a block and then a spacer per parent class, index 0 is the first block, index 1 its
        // spacer and index 2 the second block, Casual.
        View casual = tree.getChildAt(2);
        assertEquals("Casual", text(casual, R.id.classify_parent));
        assertEquals("Classics", text(casual, R.id.classify_5));
        // The class screen stays open under the search screen, so its tree can still be clicked
        // afterwards.
        classes.findViewById(R.id.search).performClick();
        follow(classes, SearchActivity.class);

        casual.findViewById(R.id.classify_5).performClick();
        // The tab screen opens on the class that was clicked.
        GameClassifyTabActivity tabs = follow(classes, GameClassifyTabActivity.class);
        assertEquals("Casual", text(tabs.getWindow().getDecorView(), R.id.classify_parent));
        ViewPager pager = (ViewPager) tabs.findViewById(R.id.viewpager);
        assertEquals(5, pager.getAdapter().getCount());
        // The five tabs are Casual's child classes. The pager starts at 4 because classify_5,
        // Classics, was clicked.
        assertEquals(4, pager.getCurrentItem());
        ListView classics = (ListView) page(pager, 4).findViewById(R.id.list_view);
        waitUntil("first page", () -> rows(classics) == 10);
        pullFromBottom(classics);
        // 10 rows then 13: the second page appends three games.
        waitUntil("second page", () -> rows(classics) == 13);

        // A tab click selects its page and marks the tab.
        View puzzle = tab(tabs, "Puzzle");
        puzzle.performClick();
        assertEquals(0, pager.getCurrentItem());
        frame();
        // After a frame the chosen Puzzle tab is drawn in text_orange, and the classify_line in
        // the row of the earlier tab, Classics, is GONE.
        assertEquals(tabs.getResources().getColor(R.color.text_orange), ((TextView) tab(tabs, "Puzzle")).getCurrentTextColor());
        assertEquals(View.GONE, ((View) tab(tabs, "Classics").getParent()).findViewById(R.id.classify_line).getVisibility());
        assertEquals(2, rows(page(pager, 0).findViewById(R.id.list_view))); // Ocean Quest and Block Legends
        tabs.findViewById(R.id.download_root).performClick();
        follow(tabs, DownloadUpdateActivity.class);
    }

    /**
     * Finds a tab by its label among every name_text under the tab screen's list_view, searching
     * the whole view tree with all(). An unknown name fails the test instead of returning null.
     */
    private static View tab(GameClassifyTabActivity tabs, String name) {
        for (View tab : all(tabs.findViewById(R.id.list_view), R.id.name_text)) {
            if (name.equals(((TextView) tab).getText().toString())) return tab;
        }
        throw new AssertionError("no tab " + name);
    }

    @Test
    public void classesAndDetailShowWhyTheirRequestFailed() throws Exception {
        // Game id 99 gets an error reply whose message, "no such game", is put into
        // request_error's format. loading_layout stays visible because no detail arrived.
        GameDetailActivity detail = open(GameDetailActivity.class, new Intent().putExtra("gameid", 99));
        waitUntil("toast", () -> ShadowToast.getLatestToast() != null);
        assertEquals(String.format(detail.getString(R.string.request_error), "no such game"), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.loading_layout).getVisibility());

        // Both resets are needed. Without reset, getLatestToast would still return the detail's
        // toast. Without aSecondLater, the new toast could be dropped by the app's limit of one
        // toast a second.
        ShadowToast.reset();
        aSecondLater();
        // The base URL now points at a closed local port, so the class request fails with no HTTP
        // reply at all.
        offline();
        GameClassifyActivity classes = open(GameClassifyActivity.class, new Intent());
        waitUntil("toast", () -> ShadowToast.getLatestToast() != null);
        // Without an HTTP status the reply's message is "0".
        assertEquals(String.format(classes.getString(R.string.request_error), "0"), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, classes.findViewById(R.id.loading_layout).getVisibility());
    }

    @Test
    public void gameDetailTabsPicturesAndBigPhotos() throws Exception {
        // Covers a loaded game detail, its three tabs, the picture strip that opens the big-photo
        // pager, and the download and back buttons.
        GameDetailActivity detail = open(GameDetailActivity.class, new Intent().putExtra("gameid", 2));
        View root = detail.getWindow().getDecorView();
        waitUntil("detail", () -> "Dragon Tide".equals(name(detail)));
        assertEquals(View.GONE, detail.findViewById(R.id.loading_layout).getVisibility());
        assertEquals("Fantasy", text(root, R.id.app_clazz));
        // label reads the download button's own text field. A freshly opened detail shows
        // download_download there.
        assertEquals(detail.getString(R.string.download_download), label(detail.findViewById(R.id.pb_detail)));
        frame();
        // After a frame, the game_name view on the detail holds the game's description text.
        assertEquals("Tame sea dragons and defend the coast.", text(root, R.id.game_name));

        // Each row pairs a tab's clickable layout with its indicator. The loop clicks each row in
        // turn and expects only the clicked row's indicator to be VISIBLE. The last click leaves
        // the xq tab chosen, and the picture strip checked next is shown on that tab.
        int[][] tabs = {{R.id.lb_layout, R.id.tab_lb_indicator}, {R.id.gl_layout, R.id.tab_gl_indicator}, {R.id.xq_layout, R.id.tab_xq_indicator}};
        for (int[] tab : tabs) { // each of the three tabs can be chosen
            detail.findViewById(tab[0]).performClick();
            frame();
            // other == tab compares array references, which are equal only for the row that was
            // just clicked.
            for (int[] other : tabs) assertEquals(other == tab ? View.VISIBLE : View.GONE, detail.findViewById(other[1]).getVisibility());
        }
        HorizontalListView pictures = (HorizontalListView) root.findViewById(R.id.img_list);
        assertTrue(pictures.isShown());
        assertEquals(3, pictures.getAdapter().getCount());
        // Clicking the second picture opens the big photos at index 1.
        pictures.getChildAt(1).findViewById(R.id.img).performClick();
        GameBigPhotoActivity photos = follow(detail, GameBigPhotoActivity.class);
        ViewPager pager = (ViewPager) photos.findViewById(R.id.viewpager);
        ViewGroup dots = (ViewGroup) photos.findViewById(R.id.ll);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(3, dots.getChildCount());
        // The dot of the current photo is disabled and the others are enabled. Moving from photo 1
        // to photo 2 therefore disables dot 2 and enables dot 1 again.
        assertFalse(dots.getChildAt(1).isEnabled());
        pager.setCurrentItem(2);
        assertFalse(dots.getChildAt(2).isEnabled());
        assertTrue(dots.getChildAt(1).isEnabled());
        // A click on a photo finishes the big-photo screen.
        pager.getChildAt(0).performClick();
        assertTrue(photos.isFinishing());

        // The detail screen is still alive under the closed photo screen, so its own buttons still
        // respond.
        detail.findViewById(R.id.download_root).performClick();
        follow(detail, DownloadUpdateActivity.class);
        detail.findViewById(R.id.back).performClick();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void h5GamePageAndItsExitPrompt() throws Exception {
        // The H5 screen gets game 1's homePage as its gameurl extra.
        String page = detail(1).homePage; // the game's own page
        H5GameActivity h5 = open(H5GameActivity.class, new Intent().putExtra("gameurl", page));
        // The H5 screen requests landscape orientation and enables JavaScript in its WebView.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, h5.getRequestedOrientation());
        WebView web = (WebView) h5.findViewById(R.id.webview_content);
        assertEquals(page, shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        String link = StubServer.baseUrl() + "/pages/game?id=2"; // a link in the page opens in the same view
        // shouldOverrideUrlLoading returns true and the link becomes the last loaded URL, so the
        // screen's client loads links in the same WebView itself.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link));
        assertEquals(link, shadowOf(web).getLastLoadedUrl());

        // Back does not leave at once but shows the ensure_out_game prompt. The negative button
        // only closes the prompt. A second back and the positive button finish the screen.
        h5.onBackPressed();
        AlertDialog prompt = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(h5.getString(R.string.ensure_out_game), shadowOf(prompt).getMessage().toString());
        prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The dismiss is handled on the main looper, so frame() runs before isShowing is read.
        frame();
        assertFalse(prompt.isShowing());
        assertFalse(h5.isFinishing());
        h5.onBackPressed();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        frame();
        assertTrue(h5.isFinishing());
    }
}
