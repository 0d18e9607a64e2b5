/*
 * Drives game downloads through the screens that start them: the detail screen's button, the home
 * page's list rows and the download manager screen. A tap first goes through the app's checks:
 * free space, then a prompt on mobile data whose cancel starts nothing and whose confirm goes on.
 * Progress is read from the button label. holdingProgress keeps a download in progress so a pause
 * can be tapped mid-way, and await then waits for a given state. After success, a tap opens the
 * package installer only when the file still matches its MD5.
 */
package com.quarevik.qggame.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.quarevik.qggame.AppDriver;
import com.quarevik.qggame.R;
import com.quarevik.qggame.activity.DownloadUpdateActivity;
import com.quarevik.qggame.activity.MainActivity;
import com.quarevik.qggame.activity.game.GameDetailActivity;
import com.quarevik.qggame.bizmodel.model.GameInfo;
import com.quarevik.qggame.db.AppDatabase;
import com.quarevik.qggame.download.DownloadManager;
import com.quarevik.qggame.download.DownloadTask;
import com.quarevik.qggame.download.DownloadTask.State;
import com.quarevik.qggame.service.DownloadService;
import com.quarevik.qggame.utils.JsonConverter;
import com.quarevik.qggame.utils.Utils;

import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Game downloads from the screens: a list row, the detail button and the download manager. */
public class DownloadJobsTest extends ScreenTestSupport {

    /** The download button of a list's first game (rows are rebound as the list redraws). */
    private static View button(ViewGroup list) {
        // A frame is run first so the list has laid out its current rows before the first child is
        // read.
        frame();
        return list.getChildAt(0).findViewById(R.id.download_progress);
    }

    /**
     * Clicks a button in the most recent dialog, the prompt that the previous tap showed.
     */
    private static void press(int button) {
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
    }

    /**
     * The installer intent must view the downloaded APK file by its local path with the
     * package-archive MIME type.
     */
    private static void assertInstaller(Intent install, GameInfo game) {
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(Utils.getGameFilePath(game.downloadUrl), install.getData().getPath());
    }

    @Test
    public void detailButtonDownloadsPausesResumesAndInstalls() throws Exception {
        GameInfo game = detail(2);
        apkOf(game);
        DownloadManager dm = DownloadService.getDownloadManager(app);
        ActivityController<GameDetailActivity> c = controller(GameDetailActivity.class, new Intent().putExtra("gameid", 2));
        GameDetailActivity screen = c.get();
        View button = screen.findViewById(R.id.pb_detail);
        // The button is only used once the detail has loaded and the loading layout is hidden.
        waitUntil("detail", () -> screen.findViewById(R.id.loading_layout).getVisibility() == View.GONE);

        wifi(false); // on mobile data the user is asked first
        tap(button);
        assertEquals(screen.getString(R.string.download_not_wifi), text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.dialog_tilte));
        press(R.id.cancel);
        // Cancelling the prompt must not create a task.
        assertNull(dm.getTaskByGameId(2));
        // On mobile data, starting takes a tap and then a confirm; the second step taps again
        // mid-download to pause.
        holdingProgress(dm, 2, () -> { tap(button); press(R.id.confirm); }, () -> {
            tap(button); // pauses the running download
            assertEquals(screen.getString(R.string.download_start), label(button));
        });
        DownloadTask task = await(dm, 2, State.CANCELLED);
        assertTrue(task.downloadSize > 0 && task.downloadSize < task.totalSize);
        wifi(true);
        // The manager's monitor is held across the tap and the label reads.
        synchronized (dm) { // resumes: the button shows how far it had got
            // Integer percent when paused, e.g. 300 of 1000 bytes gives 30. The resumed label must
            // show at least that and less than 100.
            long paused = task.downloadSize * 100 / task.totalSize;
            tap(button);
            assertTrue(label(button), label(button).matches("\\d+%"));
            int shown = Integer.parseInt(label(button).replace("%", ""));
            assertTrue(shown >= paused && shown < 100);
        }
        await(dm, 2, State.SUCCESS);
        assertEquals(screen.getString(R.string.download_success), label(button));

        tap(button);
        assertInstaller(shadowOf(screen).getNextStartedActivity(), game);
        // The pause and resume bracket the install, as the screen would lose and regain focus, and
        // the resume is what relabels the button to launch.
        c.pause(); // the installer is in front
        packageAdded(game);
        c.resume();
        assertEquals(screen.getString(R.string.download_launch), label(button));
    }

    @Test
    public void listRowsDownloadWithTheirChecksPromptsAndInstall() throws Exception {
        GameInfo cards = detail(6), harbor = detail(1);
        apkOf(cards);
        DownloadManager dm = DownloadService.getDownloadManager(app);
        ActivityController<MainActivity> c = controller(MainActivity.class, new Intent());
        MainActivity main = c.get();
        View page = AppDriver.shownChild((ViewGroup) main.findViewById(R.id.fragment_content));
        waitUntil("lists", () -> page.findViewById(R.id.loading_layout).getVisibility() == View.GONE);
        ListView news = (ListView) page.findViewById(R.id.mrjp_list); // Card Master first

        // With only 1024 bytes free the tap shows the space toast and no Wi-Fi prompt, so the
        // space check comes first.
        setFreeSpace(1024); // no room: nothing starts
        tap(button(news));
        assertEquals(main.getString(R.string.download_space_not_enough), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        setFreeSpace(1L << 30);

        wifi(false); // on mobile data the user is asked first
        tap(button(news));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.download_not_wifi), text(ask.getWindow().getDecorView(), R.id.dialog_tilte));
        press(R.id.cancel);
        // Cancel closes the prompt and leaves game 6 without a task.
        assertFalse(ask.isShowing());
        assertNull(dm.getTaskByGameId(6));
        tap(button(news));
        press(R.id.confirm);
        await(dm, 6, State.SUCCESS);
        assertEquals(main.getString(R.string.download_success), label(button(news)));

        tap(button(news)); // installs the file, as it matches its MD5
        assertInstaller(shadowOf(main).getNextStartedActivity(), cards);
        c.pause();
        packageAdded(cards);
        c.resume();
        assertEquals(main.getString(R.string.download_launch), label(button(news)));

        // A horizontal row: pause, then resume on mobile data after the prompt.
        wifi(true);
        ViewGroup featured = (ViewGroup) page.findViewById(R.id.tjyx_list); // Star Harbor first
        BaseAdapter rows = (BaseAdapter) ((AdapterView<?>) featured).getAdapter();
        // A one-element array lets the lambda hand the rebound row back to the checks after the
        // download.
        View[] reused = new View[1];
        holdingProgress(dm, 1, () -> tap(button(featured)), () -> {
            // A row that showed Star Harbor's download is rebound to a game with none.
            reused[0] = rows.getView(1, rows.getView(0, null, featured), featured);
            tap(button(featured));
            assertEquals(main.getString(R.string.download_start), label(button(featured)));
        });
        await(dm, 1, State.CANCELLED);
        // The reused row must show the plain download label of a game with no task, not Star
        // Harbor's paused state.
        assertEquals(main.getString(R.string.download_download), label(reused[0].findViewById(R.id.download_progress)));
        wifi(false);
        tap(button(featured));
        press(R.id.cancel);
        // Cancelling the mobile-data prompt on a paused task leaves it cancelled; the confirm
        // below resumes it.
        assertEquals(State.CANCELLED.value(), dm.getTaskByGameId(1).state);
        tap(button(featured));
        press(R.id.confirm);
        await(dm, 1, State.SUCCESS);
        assertEquals(main.getString(R.string.download_success), label(button(featured)));

        // The true flag opens the file for appending, so one byte is added to the end of the
        // finished download.
        try (FileOutputStream out = new FileOutputStream(Utils.getGameFilePath(harbor.downloadUrl), true)) {
            out.write(1); // the file no longer matches its MD5: it is not installed
        }
        tap(button(featured));
        assertEquals(main.getString(R.string.apk_corrupt), ShadowToast.getTextOfLatestToast());
        // A corrupt file starts no installer, only the toast.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void downloadManagerTabsResumePromptAndDeletes() throws Exception {
        DownloadManager dm = DownloadService.getDownloadManager(app);
        // Two tasks are prepared: game 4 finished and game 3 paused part-way.
        dm.addTask(JsonConverter.gameInfoToDownloadInfo(detail(4)));
        await(dm, 4, State.SUCCESS);
        holdingProgress(dm, 3, () -> dm.addTask(JsonConverter.gameInfoToDownloadInfo(detail(3))), () -> dm.cancelTaskByGameId(3));
        await(dm, 3, State.CANCELLED);

        DownloadUpdateActivity screen = open(DownloadUpdateActivity.class, new Intent());
        View tabDownloads = screen.findViewById(R.id.download_tab), tabUpdates = screen.findViewById(R.id.game_update_tab);
        ViewPager pager = (ViewPager) screen.findViewById(R.id.viewpager);
        // The screen has two pages, downloads and updates, and the tab selection follows the pager
        // both ways.
        assertEquals(2, pager.getAdapter().getCount());
        assertTrue(tabDownloads.isSelected());
        tabUpdates.performClick(); // a tab click selects its page
        assertEquals(1, pager.getCurrentItem());
        assertTrue(tabUpdates.isSelected());
        pager.setCurrentItem(0); // a swipe selects the tab
        assertTrue(tabDownloads.isSelected());
        assertFalse(tabUpdates.isSelected());
        frame();

        ListView list = (ListView) screen.findViewById(R.id.list);
        // Both tasks are listed, and the count line shows the total.
        assertEquals(2, rows(list));
        assertEquals("共2个下载任务", text(screen.getWindow().getDecorView(), R.id.game_count));
        // Game 4 is the first row, which the detail opened from its image below confirms.
        assertEquals("Jade Garden", text(list.getChildAt(0), R.id.name));
        // The second row is the paused game 3, offered to resume.
        assertEquals(screen.getString(R.string.download_start), text(list.getChildAt(1), R.id.download_state));

        wifi(false); // resuming on mobile data asks first: cancel leaves it paused, confirm resumes it
        tap(list.getChildAt(1).findViewById(R.id.download_state));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals(screen.getString(R.string.download_not_wifi), text(ask.getWindow().getDecorView(), R.id.title));
        press(R.id.cancel);
        assertFalse(ask.isShowing());
        assertEquals(State.CANCELLED.value(), dm.getTaskByGameId(3).state);

        // Tapping a row's image opens that game's detail with its id as the "gameid" extra.
        list.getChildAt(0).findViewById(R.id.download_img).performClick();
        assertEquals(4, shadowOf(screen).getNextStartedActivity().getIntExtra("gameid", 0));

        // A long press deletes one game, "clear all" the rest. The row left shows its own task.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(0), 0, 0); // as the list does on a long press
        assertEquals(String.format(screen.getString(R.string.ensure_delete_single), "Jade Garden"),
                text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.dialog_tilte));
        press(R.id.confirm);
        frame();
        assertNull(dm.getTaskByGameId(4));
        // Deleting removes both the task and its saved row.
        assertFalse(AppDatabase.getDownloadInfoManager().exists(4));
        assertEquals(1, rows(list));
        assertEquals(screen.getString(R.string.download_start), text(list.getChildAt(0), R.id.download_state));
        DownloadTask paused = dm.getTaskByGameId(3); // the reused row shows the paused task's bar and percent again
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.progress).getVisibility());
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.percent).getVisibility());
        // The percent is the same integer sum as before, downloadSize * 100 / totalSize,
        // recomputed from the paused task.
        assertEquals(paused.downloadSize * 100 / paused.totalSize + "%", text(list.getChildAt(0), R.id.percent));
        tap(list.getChildAt(0).findViewById(R.id.download_state));
        press(R.id.confirm);
        await(dm, 3, State.SUCCESS);
        frame();
        assertEquals(screen.getString(R.string.download_success), text(list.getChildAt(0), R.id.download_state));
        screen.findViewById(R.id.clear_all).performClick();
        assertEquals(screen.getString(R.string.ensure_delete_all), text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.dialog_tilte));
        press(R.id.confirm);
        // Clearing all removes every task, and the empty view is shown in place of the list.
        assertEquals(0, dm.getTaskCount());
        assertFalse(AppDatabase.getDownloadInfoManager().exists(3));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.no_data).getVisibility());
    }
}
