package com.quarevik.qggame;

import static com.quarevik.qggame.AppDriver.runUntil;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ListView;

import com.quarevik.qggame.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command of the README (mvn -B -q test -Dtest=StartApp): with the backend stand-in
 * running, launches SplashActivity as a new user would, follows it into MainActivity and prints
 * what the main screen shows. Its name keeps it out of the plain test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        AppDriver.prepare();
        Intent intent = AppDriver.followSplash();
        assertNotNull("SplashActivity started no screen", intent);
        System.out.println("[start] SplashActivity -> " + intent.getComponent().getShortClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        ListView ranking = (ListView) main.findViewById(R.id.xyrb_list);
        runUntil(() -> ranking.getAdapter() != null && ranking.getAdapter().getCount() > 0, 15000);
        AppDriver.settle(1000);
        System.out.println("[start] main screen shows:");
        for (String text : AppDriver.visibleTexts(main.getWindow().getDecorView())) {
            System.out.println("  " + text.replace('\n', ' '));
        }
        for (int id : new int[]{R.id.tjyx_list, R.id.mrjp_list, R.id.zjyx_list, R.id.xyrb_list}) {
            Adapter adapter = ((AdapterView<?>) main.findViewById(id)).getAdapter();
            System.out.println("[start] " + main.getResources().getResourceEntryName(id) + ": "
                    + (adapter == null ? 0 : adapter.getCount()) + " games");
        }
    }
}
