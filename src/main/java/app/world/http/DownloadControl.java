/*
 * Shared flag that StreamDownloader checks after each written chunk to stop a download early.
 */
package app.world.http;

/**
 * 下载控制
 * 
 */
public class DownloadControl {

  static boolean stopRequested = false;
}
