/*
 * Checks that PlainDownloader keeps the file and reports Success only when the stream holds all of
 * progress.totalBytes; a short stream gives Fail_InvalidContent and leaves no file behind.
 */
package app.world.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StreamDownloaderTest {

    @Test
    public void onlyAStreamOfTheFullSizeIsSavedAndCountsAsDone() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "update.apk");
        HttpProgress progress = new HttpProgress();
        progress.url = "http://127.0.0.1/update.apk";
        // With 8192 expected, the first stream of 4096 bytes falls short and the second of 8192
        // matches.
        progress.totalBytes = 8192;

        // The connection ends after half the file.
        assertEquals(ResultBase.Result.Fail_InvalidContent,
                new PlainDownloader().download(new ByteArrayInputStream(new byte[4096]), file.getPath(), progress));
        assertFalse(file.exists());

        // Set back to zero so the second run starts as a fresh download.
        progress.downloadedBytes = 0;
        assertEquals(ResultBase.Result.Success,
                new PlainDownloader().download(new ByteArrayInputStream(new byte[8192]), file.getPath(), progress));
        assertEquals(8192, file.length());
        assertTrue(file.exists());
    }
}
