/*
 * Copies a stream into a temporary file in 4 KB chunks, adding each chunk to the HttpProgress byte
 * count. It posts a progress event whenever the percentage changes. At the end it keeps the file
 * under its final name only if its length equals the expected total.
 */
package app.world.http;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 数据保存
 * 
 */
public abstract class StreamDownloader {

  /**
   * 保存下载的数据
   * @param inputSteam Data stream
   * @param filePathString     File path
   * @param progress HTTP Progress
   * @return Result
   * @throws IOException IOException
   */
  protected ResultBase.Result saveStream(InputStream inputSteam, String filePathString, HttpProgress progress) throws IOException {
    FileOutputStream outputStream = null;
    String tempPathString = ServiceManager.tempFileName(filePathString);
    // Appends to the temp file when bytes are already counted as downloaded; otherwise the file is
    // truncated.
    outputStream = new FileOutputStream(tempPathString, progress.downloadedBytes > 0);
    try {
      int bytesRead = -1;
      byte[] data = new byte[4096];
      // Starting at -1 makes the first chunk post an event.
      int lastPercent = -1;
      // The loop ends when read returns 0 or -1.
      while ((bytesRead = inputSteam.read(data)) > 0) {
        progress.downloadedBytes += bytesRead;

        final int currentPercent = progress.progress();
        if (lastPercent != currentPercent) {
          lastPercent = currentPercent;
            EventBusPoster.postTask(progress);
        }
        outputStream.write(data, 0, bytesRead);

        // Checked after the write, so the chunk just read is kept; an early stop usually leaves
        // the file short.
        if (DownloadControl.stopRequested) {
          break;
        }
      }
    } finally {
      outputStream.close();
    }

    File tempFile = new File(tempPathString);
    // Example: totalBytes 10000 with 8192 bytes written gives Fail_InvalidContent, and the temp
    // file is deleted.
    if (tempFile.length() != progress.totalBytes) {
      tempFile.delete();
      return ResultBase.Result.Fail_InvalidContent;
    } else {
      tempFile.renameTo(new File(filePathString));
    }

    return ResultBase.Result.Success;
  }
}
