/*
 * Runs once, on the thread started by the DiskCache constructor. It fills fileTimes with each
 * image file's last-modified time and sets currentSize to their total bytes.
 */
package com.quarevik.qggame.imagecache;

import java.io.File;
import java.util.Iterator;

// 启动时扫描缓存目录，统计图片文件大小并记录修改时间
class DiskScanTask implements Runnable {

	final DiskCache diskCache;

	DiskScanTask(DiskCache diskCache) {
		this.diskCache = diskCache;
	}

	@Override
	public void run() {
		int fileSize = 0;
		Iterator<String> it = diskCache.cacheDirs.iterator();
		while (it.hasNext()) {
			String dirPath = it.next();
			File[] files = (new File(dirPath)).listFiles();
			// A missing or unreadable directory gives null and is skipped.
			if (files != null) {
				for (File file : files) {
					if (diskCache.isImageFile(file.getName())) {
						fileSize += diskCache.fileSize(file);
						diskCache.fileTimes.put(file.getPath(),
								file.lastModified());
					}
				}
				// Set after each directory to the running total across all directories scanned so
				// far.
				diskCache.currentSize.set(fileSize);
			}
		}
	}

}
