/*
 * Saves a response stream to a file through StreamDownloader's saveStream; it adds no
 * decompression of its own.
 */
package app.world.http;

import java.io.IOException;
import java.io.InputStream;

/**
 * Gzip 压缩文件下载器
 * 
 */
public class GzipDownloader extends StreamDownloader {

  public ResultBase.Result download(InputStream inputSteam, String filePathString, HttpProgress progress) throws IOException {
      return saveStream(inputSteam, filePathString, progress);
  }

}
