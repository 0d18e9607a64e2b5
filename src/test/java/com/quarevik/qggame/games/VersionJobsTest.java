/*
 * Exercises the update check on MainActivity and SettingActivity and the update download run by
 * DownloadVersionService. StubServer.publishVersion makes the server announce a newer version. A
 * click in the screen's dialog then starts the service, and updateService picks that intent out of
 * the services the screen started. runUpdate runs the service and returns the installer intent, or
 * null when the download fails. The tests check the installer intent's type and path, and that the
 * file's MD5 matches VersionChecker.currentVersion.
 */
package com.quarevik.qggame.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.quarevik.qggame.R;
import com.quarevik.qggame.activity.MainActivity;
import com.quarevik.qggame.activity.setting.SettingActivity;
import com.quarevik.qggame.bizmodel.VersionChecker;
import com.quarevik.qggame.bizmodel.event.CheckVersionResponse;
import com.quarevik.qggame.service.DownloadVersionService;
import qy.world.framework.utils.Md5Utils;
import com.quarevik.qggame.utils.Utils;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The version check on the main screen and in Settings, and the update download with its MD5 check. */
public class VersionJobsTest extends ScreenTestSupport {

    private static String text(Dialog d, int id) {
        return text(d.getWindow().getDecorView(), id);
    }

    /** The update service the screen asked for (the download service is started with the manager). */
    private static Intent updateService(android.content.ContextWrapper screen) {
        // Drains the screen's started-service queue, skipping intents that have no component or
        // name another service. Every intent read is consumed, so a second call does not see the
        // same ones.
        for (Intent i; (i = shadowOf(screen).getNextStartedService()) != null; ) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(DownloadVersionService.class.getName())) return i;
        }
        return null;
    }

    /** Runs the update service as the system would for the intent the screen sent. */
    private Intent runUpdate(Intent start) throws Exception {
        assertEquals(DownloadVersionService.class.getName(), start.getComponent().getClassName());
        // Runs onStartCommand with start id 1, then polls until the downloading flag is false and
        // either an activity was started on the application or a toast appeared. peek leaves the
        // started activity queued, so the get below returns the installer intent on success and
        // null when only the toast came.
        Robolectric.buildService(DownloadVersionService.class, start).create().startCommand(0, 1);
        waitUntil("installer or failure", () -> !DownloadVersionService.downloading
                && (shadowOf(app).peekNextStartedActivity() != null || ShadowToast.getLatestToast() != null));
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void mainScreenOffersTheUpdateAndInstallsItsCheckedDownload() throws Exception {
        StubServer.publishVersion(2, "1.1");
        MainActivity main = open(MainActivity.class, new Intent());
        waitUntil("update dialog", () -> ShadowDialog.getLatestDialog() != null);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.has_new_version), text(ask, R.id.dialog_tilte));
        ask.findViewById(R.id.confirm).performClick();
        assertFalse(ask.isShowing());

        String apk = Utils.getApkPath(VersionChecker.currentVersion);
        // Removing any file left at the APK path makes this run start with no file on disk.
        new File(apk).delete();
        Intent install = runUpdate(updateService(main));
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(apk, install.getData().getPath());
        assertEquals(VersionChecker.currentVersion.md5Str, Md5Utils.fileMd5(apk));
    }

    @Test
    public void anUpdateFileThatFailsItsMd5CheckIsFetchedAgainOrRefused() throws Exception {
        StubServer.publishVersion(2, "1.1");
        MainActivity main = open(MainActivity.class, new Intent());
        waitUntil("update dialog", () -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        Intent start = updateService(main);
        String apk = Utils.getApkPath(VersionChecker.currentVersion);
        new File(apk).getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(apk)) {
            out.write(new byte[100]); // a broken earlier download
        }
        // The 100-byte file fails the MD5 check, so the service fetches the file again. The
        // installer gets the same path, now holding a file whose digest matches.
        assertEquals(apk, runUpdate(start).getData().getPath());
        assertEquals(VersionChecker.currentVersion.md5Str, Md5Utils.fileMd5(apk));

        // The same start intent runs again, but no download can match the changed digest, so
        // runUpdate returns null and the download_fail toast shows.
        VersionChecker.currentVersion.md5Str = "0123456789abcdef0123456789abcdef"; // the server names another file
        new File(apk).delete();
        assertNull(runUpdate(start));
        assertEquals(main.getString(R.string.download_fail), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void settingsChecksForAnUpdate() throws Exception {
        SettingActivity settings = open(SettingActivity.class, new Intent());
        // The response caught while the click runs supplies the expected toast text for the case
        // with no newer version.
        CheckVersionResponse none = next(CheckVersionResponse.class, () -> settings.findViewById(R.id.version_layout).performClick());
        frame();
        assertEquals(none.getMessage(), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, settings.findViewById(R.id.not_new_version).getVisibility());

        StubServer.publishVersion(2, "1.1");
        settings.findViewById(R.id.version_layout).performClick();
        // Waiting for helpbutton picks out the update dialog that Settings shows. It carries
        // tv_message_other and helpbutton where the main screen's dialog has dialog_tilte and
        // confirm.
        waitUntil("update dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.helpbutton) != null);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals(settings.getString(R.string.has_new_version), text(ask, R.id.tv_message_other));
        assertEquals(View.VISIBLE, settings.findViewById(R.id.has_new_version).getVisibility());
        ask.findViewById(R.id.helpbutton).performClick();
        assertTrue(updateService(settings) != null);
    }
}
