/*
 * Size-capped record of image files under external storage, in the qggamea/images folder. The
 * constructor starts a DiskScanTask thread that loads the existing .jpg and .png files and their
 * sizes. put adds a file and, while the total would pass maxSize, deletes the file with the oldest
 * recorded time. Sizes are in bytes, taken from File.length cast to int.
 */
package com.quarevik.qggame.imagecache;

import android.annotation.SuppressLint;
import android.os.Environment;

import qy.world.framework.utils.StringUtils2;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public class DiskCache {
	// 磁盘缓存最大容量
	private final int maxSize;
	// 当前文件总大小（估算值）
	final AtomicInteger currentSize;
	// 磁盘缓存文件记录，字符串为文件路径，而Long表示文件最后改动时间
	final Map<String, Long> fileTimes = Collections
			.synchronizedMap(new HashMap<String, Long>());
	ArrayList<String> cacheDirs = new ArrayList<String>();

	public DiskCache(int maxSize) {
		this.maxSize = maxSize;
		currentSize = new AtomicInteger();

		initCacheDirs();
		startScan();
	}

	private void initCacheDirs() {
		String path = Environment.getExternalStorageDirectory().getPath()
				+ File.separator + "qggamea";
		cacheDirs.add(path + File.separator + "images");
	}

	private void startScan() {
		new Thread(new DiskScanTask(this)).start();
	}

	@SuppressLint("DefaultLocale")
	final boolean isImageFile(String name) {
		// Null or empty names never count as images.
		if (!StringUtils2.isNotEmpty(name)) {
			return false;
		}
		name = name.toLowerCase();
		// The match is case-insensitive and looks anywhere in the name, so "a.PNG" and "a.jpg.tmp"
		// both pass.
		if (!name.contains(".jpg"))
			if (!name.contains(".png"))
				return false;
		return true;
	}

	// 下载完毕后，添加文件，必要时删除最旧文件
	public void put(String path) {
		int size = pathFileSize(path);
		int curSize = currentSize.get();
		// Example: max 100 MB, current 99 MB, new file 3 MB. Evicting a 2 MB file leaves 97, and
		// 97 + 3 is not over 100, so the loop ends and the total becomes 100. When no records
		// remain, the -1 ends the loop and the size is added anyway.
		while (curSize + size > maxSize) {
			int removedSize = evictOldest();
			if (removedSize == -1) {
				break;
			}
			curSize = currentSize.addAndGet(-removedSize);
		}
		currentSize.addAndGet(size);
		Long time = System.currentTimeMillis();
		// Giving the file and its record the same current time makes it the newest entry, so it is
		// evicted last.
		new File(path).setLastModified(time);
		fileTimes.put(path, time);
	}

	// 删除最旧的文件，返回释放的大小；没有记录时返回-1
	private int evictOldest() {
		String oldPath = null;
		Long oldTime = null;
		if (fileTimes.isEmpty()) {
			return -1;
		} else {
			Set<Map.Entry<String, Long>> es = fileTimes.entrySet();
			// Iterating a synchronizedMap's entry set needs the map's lock held by hand; the loop
			// is a single linear pass for the smallest time.
			synchronized (fileTimes) {
				for (Map.Entry<String, Long> entry : es) {
					if (oldPath == null) {
						oldPath = entry.getKey();
						oldTime = entry.getValue();
					} else {
						Long lmtime = entry.getValue();
						if (lmtime < oldTime) {
							oldPath = entry.getKey();
							oldTime = lmtime;
						}
					}
				}
			}
			File file = new File(oldPath);
			int fs = 0;
			if (file != null) {
				if (file.exists()) {
					int len = fileSize(file);
					if (file.delete()) {
						fs = len;
					}
				}
				// The record is dropped even if the file was missing or failed to delete. In that
				// case 0 is returned and put's loop moves on to the next oldest.
				fileTimes.remove(oldPath);
			}
			return fs;
		}
	}

	private int pathFileSize(String path) {
		File file = new File(path);
		return fileSize(file);
	}

	int fileSize(File file) {
		return (int) file.length();
	}
}
