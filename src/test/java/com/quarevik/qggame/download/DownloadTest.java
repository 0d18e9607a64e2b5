/*
 * Exercises DownloadManager, as returned by DownloadService, on game downloads described by
 * StubServer's game details. Each test turns a detail into a DownloadInfo, adds or restores a
 * task, and waits with await for a state. It then checks the task, its row in AppDatabase, its
 * range rows and the file on disk. Free space is set with setFreeSpace so that both a refused and
 * an allowed restart can be seen. Package-added and connectivity broadcasts drive the later state
 * changes.
 */
package com.quarevik.qggame.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import com.quarevik.qggame.CoreTestSupport;
import com.quarevik.qggame.R;
import com.quarevik.qggame.bizmodel.event.ResponseHolder;
import com.quarevik.qggame.bizmodel.model.DownloadInfo;
import com.quarevik.qggame.db.AppDatabase;
import com.quarevik.qggame.receiver.PackageReceiver;
import com.quarevik.qggame.download.DownloadTask.State;
import com.quarevik.qggame.service.DownloadService;
import com.quarevik.qggame.utils.JsonConverter;
import com.quarevik.qggame.utils.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.ThreadPoolExecutor;

import org.junit.Test;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import qy.world.framework.bizmodel.NetworkModel;

/** Game downloads from the stand-in's catalogue, through DownloadService's manager. */
public class DownloadTest extends CoreTestSupport {

    /**
     * Converts the game's detail, as served now, into the DownloadInfo that addTask takes.
     */
    private DownloadInfo game(int gameId) throws Exception {
        return JsonConverter.gameInfoToDownloadInfo(detail(gameId));
    }

    /**
     * Scans every saved row for the game id and returns null when there is none, which the delete
     * and restore checks rely on.
     */
    private static DownloadInfo row(int gameId) {
        for (DownloadInfo info : AppDatabase.getDownloadInfoManager().loadAll()) {
            if (info.gameId == gameId) return info;
        }
        return null;
    }

    @Test
    public void gameDownloadsInRangesToSuccessAndPackageAddedMarksItInstalled() throws Exception {
        DownloadManager dm = DownloadService.getDownloadManager(app);
        DownloadInfo info = game(1);
        final int count = detail(1).downloadCount;
        String path = Utils.getGameFilePath(info.downloadUrl);
        // The package manager is told which package the file at this path holds, so the install
        // step can read the package name from the finished APK.
        PackageInfo apk = new PackageInfo(); // what the installer reads from the APK
        apk.packageName = info.packageName;
        apk.applicationInfo = new ApplicationInfo();
        apk.applicationInfo.packageName = info.packageName;
        shadowOf(app.getPackageManager()).setPackageArchiveInfo(path, apk);

        dm.addTask(info);
        DownloadTask task = await(dm, 1, State.SUCCESS);
        // The download ran as three ranges; their range rows are dropped once it succeeds.
        assertEquals(3, task.schedules.size());
        assertTrue(Utils.isFileMatch(path, info.md5));
        assertEquals(State.SUCCESS.value(), row(1).state);
        assertEquals(new File(path).length(), row(1).totalSize);
        assertTrue(AppDatabase.getDownloadScheduleManager().loadByGameId(1).isEmpty());
        // The finished download is reported to StubServer, which raises the game's count by one.
        waitUntil("gameDownload logged", () -> detail(1).downloadCount == count + 1);

        Intent added = new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + info.packageName));
        // Declared in the manifest; Robolectric registers manifest receivers by action only, so the
        // system's delivery of an intent with data is done by hand.
        assertEquals(PackageReceiver.class.getName(),
                app.getPackageManager().queryBroadcastReceivers(added, 0).get(0).activityInfo.name);
        // After delivery the task becomes installed, its file is deleted and an installed toast
        // names the game.
        new PackageReceiver().onReceive(app, added);
        waitUntil("installed", () -> row(1).state == State.INSTALLED.value());
        assertEquals(State.INSTALLED.value(), task.state);
        assertFalse(new File(path).exists());
        assertEquals(String.format(app.getString(R.string.download_game_installed), info.gameName),
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pauseNeedsSpaceToResumeAndDeleteDropsFileAndRows() throws Exception {
        final DownloadManager dm = DownloadService.getDownloadManager(app);
        DownloadInfo info = game(2);
        // The second step runs while the download is still under way, as the sizes checked below
        // show: more than zero bytes, fewer than the total.
        holdingProgress(dm, 2, () -> dm.addTask(info), () -> dm.cancelTaskByGameId(2));
        DownloadTask task = await(dm, 2, State.CANCELLED);
        assertTrue(task.downloadSize > 0 && task.downloadSize < task.totalSize);
        assertEquals(State.CANCELLED.value(), row(2).state);
        // A cancelled task keeps its three range rows so a restart can continue from where each
        // stopped.
        assertEquals(3, AppDatabase.getDownloadScheduleManager().loadByGameId(2).size());

        // Free space is one byte short of what remains. For example, with 1000 bytes total and 400
        // fetched, 599 bytes are free against 600 needed, so the restart is refused.
        setFreeSpace(task.totalSize - task.downloadSize - 1);
        dm.restartTaskByGameId(2);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.download_space_not_enough), ShadowToast.getTextOfLatestToast());
        // The refused restart leaves the task cancelled rather than failed.
        assertEquals(State.CANCELLED.value(), task.state);

        // 1L << 30 is 1 GiB, enough for the remaining bytes.
        setFreeSpace(1L << 30);
        dm.restartTaskByGameId(2);
        await(dm, 2, State.SUCCESS);
        assertTrue(Utils.isFileMatch(Utils.getGameFilePath(info.downloadUrl), info.md5));

        DownloadInfo third = game(3);
        // Removing mid-download must stop the running ranges as well as drop the task.
        holdingProgress(dm, 3, () -> dm.addTask(third), () -> dm.removeTaskByGameId(3));
        // The wait ends only when no range thread is active and a ResponseHolder event has been
        // posted, so the checks below run after the removal is complete.
        waitUntil("ranges stopped", () -> ((ThreadPoolExecutor) dm.executor).getActiveCount() == 0
                && last(ResponseHolder.class) != null);
        assertNull(dm.getTaskByGameId(3));
        assertNull(row(3));
        assertTrue(AppDatabase.getDownloadScheduleManager().loadByGameId(3).isEmpty());
        assertFalse(new File(Utils.getGameFilePath(third.downloadUrl)).exists());
    }

    @Test
    public void wifiConnectRestartsAFailedDownloadWhenThereIsRoom() throws Exception {
        DownloadManager dm = DownloadService.getDownloadManager(app);
        DownloadInfo info = game(4);
        // Deleting the games folder, which must be empty here, makes every range fail to open its
        // file.
        assertTrue(new File(Utils.getGamesDir()).delete()); // nowhere to write: every range fails
        dm.addTask(info);
        await(dm, 4, State.FAILURE);
        assertEquals(State.FAILURE.value(), row(4).state);
        // The folder is recreated before the network change so the retry can write.
        assertTrue(new File(Utils.getGamesDir()).mkdirs());

        model(NetworkModel.class).start(); // its receiver on this test's context
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is set to a connected Wi-Fi before the broadcast, since the retry
        // only happens on Wi-Fi.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // 100L << 20 is 100 MiB, which this game's check still reports as too little, so the task
        // stays failed.
        setFreeSpace(100L << 20);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.download_space_not_enough), ShadowToast.getTextOfLatestToast());
        assertEquals(State.FAILURE.value(), dm.getTaskByGameId(4).state);

        setFreeSpace(1L << 30);
        // With 1 GiB free, the same broadcast now restarts the failed task through to success.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        await(dm, 4, State.SUCCESS);
        assertTrue(Utils.isFileMatch(Utils.getGameFilePath(info.downloadUrl), info.md5));
    }

    @Test
    public void savedDownloadsAreRestoredByStateAndAreNotAddedTwice() throws Exception {
        DownloadInfo gone = game(5), kept = game(6), installed = game(7);
        // Three saved rows test the restore rules. A success whose file is gone is dropped. An
        // install whose package is gone but whose file remains comes back as success. An install
        // whose package is present stays installed.
        gone.state = State.SUCCESS.value(); // its file was removed since
        kept.state = State.INSTALLED.value(); // uninstalled since, its file still there
        installed.state = State.INSTALLED.value();
        for (DownloadInfo info : new DownloadInfo[]{gone, kept, installed}) AppDatabase.getDownloadInfoManager().save(info);
        // An empty file at the download path is enough for the restore to keep game 6.
        new FileOutputStream(Utils.getGameFilePath(kept.downloadUrl)).close();
        PackageInfo pkg = new PackageInfo();
        pkg.packageName = installed.packageName;
        shadowOf(app.getPackageManager()).installPackage(pkg);

        DownloadManager dm = DownloadService.getDownloadManager(app);
        assertNull(dm.getTaskByGameId(5));
        assertNull(row(5));
        assertEquals(State.SUCCESS.value(), dm.getTaskByGameId(6).state);
        assertEquals(State.INSTALLED.value(), dm.getTaskByGameId(7).state);

        // Adding a game that already has a task only shows the exists toast; the task count stays
        // at the two restored tasks.
        dm.addTask(kept);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.download_game_exsit), ShadowToast.getTextOfLatestToast());
        assertNotNull(dm.getTaskByGameId(6));
        assertEquals(2, dm.getTaskCount());
    }
}
