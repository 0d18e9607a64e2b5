/*
 * Saves a response stream to a file through StreamDownloader's saveStream, with the same behaviour
 * as the gzip variant.
 */
package app.world.http;

import java.io.IOException;
import java.io.InputStream;

/**
 * 纯文本下载器
 * 
 */
public class PlainDownloader extends StreamDownloader {

    public ResultBase.Result download(InputStream inputSteam, String filePathString, HttpProgress progress) throws IOException {
      return saveStream(inputSteam, filePathString, progress);
  }

}
