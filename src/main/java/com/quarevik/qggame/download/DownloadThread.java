/*
 * Downloads one byte range of a file with an HTTP Range request and writes it into a shared local
 * file at the matching offset. After each chunk it checks the schedule's state to decide whether
 * to report progress through the DownloadHandler or stop. Any failure is reported through
 * onScheduleStopped.
 */
package com.quarevik.qggame.download;

import android.widget.Toast;

import com.quarevik.qggame.R;
import com.quarevik.qggame.bizmodel.model.DownloadSchedule;
import com.quarevik.qggame.utils.Utils;

import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

import qy.world.framework.utils.AppContext;
import app.world.logger.Logger;

/**
 * 下载进程
 */
public class DownloadThread implements Runnable {

	private DownloadSchedule schedule;
	private DownloadHandler callback;
	private String filePath;

	public DownloadThread(DownloadSchedule schedule, DownloadHandler callback, String filePath) {
		this.schedule = schedule;
		this.callback = callback;
		this.filePath = filePath;
	}

	@Override
	public void run() {
		RandomAccessFile raf = null;
		HttpURLConnection connection = null;
		InputStream is = null;
		try {
			URL url = new URL(schedule.downloadUrl);
			connection = (HttpURLConnection) url.openConnection();
			// Connect timeout is 5000 ms.
			connection.setConnectTimeout(5000);
			connection.setRequestMethod("GET");

			// bytes=0-5
			connection.setRequestProperty("Range", "bytes=" + (schedule.startPos + schedule.completeSize) + "-" + schedule.endPos);
			// Only 206 Partial Content is accepted. The Range request starts at
			// startPos+completeSize, so startPos 0, completeSize 1024, endPos 4095 asks for
			// bytes=1024-4095; a plain 200 reply goes to the failure branch.
			if(connection.getResponseCode()==HttpURLConnection.HTTP_PARTIAL){
				// "rwd" mode writes file content synchronously to the storage device.
				raf = new RandomAccessFile(this.filePath, "rwd" );
				raf.length();
				// Seeking to the same offset as the Range start puts the bytes at their true
				// position, so several threads can fill one file.
				raf.seek(schedule.startPos+schedule.completeSize);
				is = connection.getInputStream();
				byte[] buf = new byte[4096];
				int len;
				while ((len = is.read(buf)) != -1) {
					raf.write(buf, 0, len);
					// completeSize grows before the state check, so callbacks and any later Range
					// request see the bytes already written.
					schedule.completeSize += len;
					// LOADING reports progress and continues; CANCELLED, STOP and DELETE each fire
					// their handler and end the loop; any other state just keeps reading.
					if (schedule.state == DownloadTask.State.LOADING.value()) {
						callback.onScheduleCancelled(schedule);
					} else if (schedule.state == DownloadTask.State.CANCELLED.value()) {
						callback.onScheduleLoading(schedule);
						break;
					} else if (schedule.state == DownloadTask.State.STOP.value()) {
						Logger.d("DownloadTest","onStop DownloadThread threadId :" + schedule.threadId + "mDownloadSchedule.completeSize :"+schedule.completeSize);
						callback.onCancelled();
						break;
					}else if(schedule.state == DownloadTask.State.DELETE.value()){
						callback.onStopped();
						break;
					}
				}
			}else {
				Logger.e(this, "响应状态码不正确 ： " + connection.getResponseCode());
				Utils.showToast(AppContext.getInstance().getContext().getString(R.string.download_status_code_error), Toast.LENGTH_SHORT);
				callback.onScheduleStopped(schedule);
			}
		} catch (Exception e) {
			// Any exception, including a malformed URL or an I/O error, also ends in
			// onScheduleStopped.
			callback.onScheduleStopped(schedule);
			if (e !=null && e.getMessage() != null) {
				Logger.e(DownloadThread.class, "下载错误：" + e.getMessage());
			}
		} finally {
			try {
				if (is != null) {
					is.close();
				}
				if (raf != null) {
					raf.close();
				}
				if (connection != null) {
					connection.disconnect();
				}
			} catch (Exception e) {
				if(e != null && e.getMessage() != null){
					Logger.e(DownloadThread.class, "流关闭错误：" + e.getMessage());
				}
			}
		}
	}
}
