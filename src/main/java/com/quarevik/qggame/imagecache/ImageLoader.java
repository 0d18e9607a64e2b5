/*
 * Image-loading model that reacts to SimpleResult events whose data is a BitmapRequest, once start
 * has registered it. It acts only on successful results whose path has an ImageView in viewsByUrl.
 * For those it decodes the file at request.path to the requested size and caches the bitmap in
 * memory under that path. It then shows the bitmap, shaped, on the main thread, or hands it to the
 * callback, and records the file in a disk cache capped at 100 MB that drops its oldest files.
 */
package com.quarevik.qggame.imagecache;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import app.world.framework.EventBusHelper;
import app.world.http.ResultBase.Result;
import app.world.http.SimpleResult;

import com.quarevik.qggame.bizmodel.BaseGameBizModel;
import com.quarevik.qggame.utils.BitmapLoader;
import com.quarevik.qggame.utils.Utils;
import com.quarevik.qggame.utils.Utils.BITMAP_TYPE;

import java.util.WeakHashMap;

public class ImageLoader extends BaseGameBizModel {
	// 磁盘缓存中保存的文件总大小上限
	private final int diskCacheSize = 100 * 1024 * 1024;
	// 主线程异步处理器
	private Handler mainHandler;
	// 图片加工器
	private BitmapLoader bitmapProcessor;
	// 当前正在请求中的下载任务，对应关系是path->ImageView
	private WeakHashMap<String, ImageView> viewsByUrl;
	// 当前正在请求中的下载任务
	private WeakHashMap<String, BitmapRequest> requestsByUrl;
	// 文件下载缓存
	private DiskCache diskCache;
	// 内存内图片缓存
	private LruCache<String, Bitmap> memoryCache;

	public ImageLoader() {
		mainHandler = new Handler(Looper.getMainLooper());
		bitmapProcessor = new BitmapLoader();
		viewsByUrl = new WeakHashMap<String, ImageView>();
		requestsByUrl = new WeakHashMap<String, BitmapRequest>();
		// diskCacheSize is 100 * 1024 * 1024 = 104857600 bytes.
		diskCache = new DiskCache(diskCacheSize);
		// 初始化内存缓存
		int maxMemory = (int) Runtime.getRuntime().maxMemory(); // 最大内存
		// Example: a 256 MB heap is over 32 MB, so maxSize is 32 MB and the cache gets 4 MB. A 32
		// MB heap is not over 32, so it keeps 32 MB and also ends at 4 MB. Units are bytes,
		// matching BitmapMemoryCache's sizing.
		int maxSize = maxMemory / 1024 / 1024 > 32 ? maxMemory / 8 : maxMemory; // 最大内存超过32M时，先取最大内存的1/8
		int max = maxSize / 8; // 再取其中的12.5%
		memoryCache = new BitmapMemoryCache(this, max);
	}

	@Override
	public void start() {
		EventBusHelper.register(this);
	}

	void applyBitmap(ImageView image, Bitmap bitmap, BitmapRequest request,
			BitmapCallback callback, boolean fromCache) {
		// The shape picks the transform. When there is a callback and fromCache is true, the
		// callback gets the transformed bitmap and the view is left unchanged. Any other shape,
		// such as null, does nothing.
		if (request.shape == BITMAP_TYPE.ROUND) {
			if (callback != null && fromCache) {
				callback.onBitmapLoaded(Utils.circleBitmap(bitmap),
						request.path);
				return;
			}
			image.setImageBitmap(Utils.circleBitmap(bitmap));
		} else if (request.shape == BITMAP_TYPE.RECT) {
			if (callback != null && fromCache) {
				callback.onBitmapLoaded(Utils.roundCornerBitmap(bitmap),
						request.path);
				return;
			}
			image.setImageBitmap(Utils.roundCornerBitmap(bitmap));
		} else if (request.shape == BITMAP_TYPE.RECT_ROUND) {
			if (callback != null && fromCache) {
				callback.onBitmapLoaded(
						Utils.smallRoundCornerBitmap(
								bitmap), request.path);
				return;
			}
			image.setImageBitmap(Utils.smallRoundCornerBitmap(
					bitmap));
		}else if (request.shape == BITMAP_TYPE.NORMAL) {
			if (callback != null && fromCache) {
				callback.onBitmapLoaded(bitmap, request.path);
				return;
			}
			image.setImageBitmap(bitmap);
		}
	}

	/**
	 * 执行图片设置，非主线程时转到主线程执行
	 */
	void postBitmap(ImageView image, Bitmap bitmap, BitmapRequest request,
			BitmapCallback callback, boolean fromCache) {
		// With a null view nothing is shown, and the callback is not called either.
		if (image != null) {
			if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
				applyBitmap(image, bitmap, request, callback, fromCache);
			} else {
				mainHandler.post(new DisplayRunnable(this, image, bitmap,
						request, callback, fromCache));
			}
		}
	}

	public void onEvent(SimpleResult event) {
		// Null events, or events without data, are dropped before any work is queued.
		if (event == null || event.data == null) {
			return;
		}

		execute(new EventRunnable(this, event));
	}

	void handleResult(SimpleResult event) {
		if (event.data != null && event.data instanceof BitmapRequest) {
			BitmapRequest request = (BitmapRequest) event.data;
			ImageView image = viewsByUrl.get(request.path);
			// Results for paths with no registered view are ignored, so nothing is decoded or
			// cached for them.
			if (image == null) {
				return;
			}
			if (event.result == Result.Success) {
				// success
				Bitmap bitmap = bitmapProcessor.loadBitmap(request.path,
						request.width, request.height);
				if (null != bitmap) {
					// 成功下载图片，装入memory cache
					synchronized (memoryCache) {
						// Checked under the cache's lock, so a bitmap already stored for this path
						// is kept rather than replaced.
						if (memoryCache.get(request.path) == null) {
							memoryCache.put(request.path, bitmap);
						}
					}
					// fromCache is always true here, so a request with a callback gets the bitmap
					// through the callback instead of the view.
					postBitmap(image, bitmap, request, request.callback,
							true);
					diskCache.put(request.path);
				}
			}
		}

	}
}
