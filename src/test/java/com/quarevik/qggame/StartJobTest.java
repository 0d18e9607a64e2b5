/*
 * Drives SplashActivity into MainActivity against the stub server and clicks through its tabs,
 * once as a new user with the money switch off and once as a signed-in user; a third test pauses
 * the splash before its reply arrives. Pages fill from replies posted to the main looper, so every
 * check waits with runUntil. After each test the main activity is torn down, and any exception an
 * event handler threw fails the test.
 */
package com.quarevik.qggame;

import static com.quarevik.qggame.AppDriver.followSplash;
import static com.quarevik.qggame.AppDriver.runUntil;
import static com.quarevik.qggame.AppDriver.shownChild;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.quarevik.qggame.activity.LoginActivity;
import com.quarevik.qggame.activity.MainActivity;
import com.quarevik.qggame.activity.SplashActivity;
import com.quarevik.qggame.bizmodel.event.FlagResponse;
import com.quarevik.qggame.utils.Utils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

/** The start job: SplashActivity into MainActivity and its five tabs, as a new and a signed-in user. */
public class StartJobTest extends CoreTestSupport {

    /**
     * Set by openMain; stays null in tests that never reach MainActivity, which closeMain checks
     * before tearing down.
     */
    private ActivityController<MainActivity> main;

    @After
    public void closeMain() {
        if (main != null) {
            main.pause().stop().destroy();
        }
        // Checked after teardown, so handler failures raised while the activity pauses, stops and
        // is destroyed count too.
        AppDriver.assertNoHandlerFailed(events);
    }

    private MainActivity openMain(Intent intent) {
        assertNotNull("the splash started no screen", intent);
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        main = Robolectric.buildActivity(MainActivity.class, intent).setup();
        return main.get();
    }

    /** Clicks a tab and waits until the shown page has the view `marker` and `loaded` holds for it. */
    private View openTab(MainActivity activity, int tab, int marker) {
        activity.findViewById(tab).performClick();
        ViewGroup content = (ViewGroup) activity.findViewById(R.id.fragment_content);
        // shownChild takes the last VISIBLE child of fragment_content, so this waits until the
        // clicked tab's page is the one shown and holds the marker view; still false after 10 s
        // fails the test.
        assertTrue(runUntil(() -> shownChild(content) != null && shownChild(content).findViewById(marker) != null, 10000));
        return shownChild(content);
    }

    private static int rows(View page, int listId) {
        ListAdapter adapter = ((ListView) page.findViewById(listId)).getAdapter();
        // No adapter yet counts as 0 rows, so callers keep polling until the list is filled.
        return adapter == null ? 0 : adapter.getCount();
    }

    @Test
    public void newUserWithMoneySwitchOff() {
        StubServer.setMoneySwitch(0);
        // No saved login, so the splash treats this as a new user.
        Utils.clearLogin();
        MainActivity activity = openMain(followSplash());
        assertEquals(View.GONE, activity.findViewById(R.id.money_layout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.recharge_layout).getVisibility());

        View recommend = openTab(activity, R.id.recommend_layout, R.id.mrjp_list);
        assertTrue("recommend lists filled", runUntil(() -> rows(recommend, R.id.mrjp_list) > 0, 10000));
        View rank = openTab(activity, R.id.rank_layout, R.id.all_classify);
        assertTrue("rank list filled", runUntil(() -> {
            // Looked up on each poll, as the list may not exist yet when the page first shows.
            ListView list = (ListView) rank.findViewById(R.id.list_view);
            return list != null && list.getAdapter() != null && list.getAdapter().getCount() > 0;
        }, 10000));

        // Mine needs a login: the login screen opens instead and the tab waits.
        activity.findViewById(R.id.mine_layout).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void splashLeftBeforeItsReplyStillOpensMain() {
        Utils.clearLogin();
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        splash.pause(); // the user steps away at once; the money switch reply comes meanwhile
        // FlagResponse is the money switch reply, recorded by the base class's onEvent while the
        // splash is paused.
        assertTrue(runUntil(() -> events.stream().anyMatch(e -> e instanceof FlagResponse), 10000));
        splash.resume();
        Intent[] next = new Intent[1];
        // next is an array so the lambda can keep the intent it found; after resuming, the splash
        // must still start MainActivity.
        assertTrue("the splash never moved on", runUntil(() -> (next[0] = shadowOf(splash.get()).getNextStartedActivity()) != null, 10000));
        splash.pause().stop().destroy();
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
    }

    @Test
    public void signedInUserOpensAllFiveTabs() throws Exception {
        // Signs in through the stub server without WX and saves the login before the splash runs,
        // so the app starts signed in.
        AppDriver.saveDemoLogin(false);
        MainActivity activity = openMain(followSplash());
        assertEquals("demo", QGGame.getInstance().getUserInfo().userName);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.money_layout).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.recharge_layout).getVisibility());

        View recommend = openTab(activity, R.id.recommend_layout, R.id.mrjp_list);
        assertTrue(runUntil(() -> rows(recommend, R.id.mrjp_list) > 0, 10000));
        View money = openTab(activity, R.id.money_layout, R.id.swipyrefreshlayout);
        assertTrue("projects listed", runUntil(() -> rows(money, R.id.list_view) > 1, 10000));
        openTab(activity, R.id.rank_layout, R.id.all_classify);
        View recharge = openTab(activity, R.id.recharge_layout, R.id.radio_group);
        // isShown is true only if the view and every ancestor are visible.
        assertTrue(recharge.findViewById(R.id.pay_wx_root).isShown());
        View mine = openTab(activity, R.id.mine_layout, R.id.vip_img);
        // The nickname fills from a reply, so it is polled until it reads demo.
        assertTrue(runUntil(() -> "demo".equals(((TextView) mine.findViewById(R.id.nickname)).getText().toString()), 10000));
    }
}
