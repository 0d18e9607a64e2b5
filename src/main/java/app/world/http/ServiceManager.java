/*
 * Worker that owns six ServiceImpl instances, one per request/result pair, all on the worker's
 * looper, and forwards every posted message to each of them. initThread() lazily creates the
 * single instance and calls start() on every call. onStart() builds and starts the services.
 */
package app.world.http;

import android.util.Log;

import qy.world.framework.utils.CollectionUtils;

public class ServiceManager extends HandlerWorker {

	private static ServiceManager instance = null;

	public static ServiceManager initThread() {
		if (instance == null) {
			synchronized (ServiceManager.class) {
				if (instance == null) {
					instance = new ServiceManager();
				}
			}
		}

		instance.start();
		return instance;
	}

	private ServiceImpl stringService = null;
	private ServiceImpl urlService = null;
	private ServiceImpl plainService = null;
	private ServiceImpl bytesService = null;
	private ServiceImpl listMapService = null;
	private ServiceImpl mapListService = null;

	/**
	 * Returns null when CollectionUtils.isEmpty reports the name empty, otherwise appends .tmp, so
	 * "a.bin" becomes "a.bin.tmp".
	 */
	public static String tempFileName(String name) {
		if (CollectionUtils.isEmpty(name)) {
			return null;
		}
		return name + ".tmp";
	}

	@Override
	protected void onMessage(Object message) {
		// Each service ignores classes that are not its own pair. An exception from one service
		// is logged and does not keep the message from the services after it.
		dispatchTo(stringService, message);
		dispatchTo(urlService, message);
		dispatchTo(plainService, message);
		dispatchTo(bytesService, message);
		dispatchTo(listMapService, message);
		dispatchTo(mapListService, message);
	}

	private static void dispatchTo(ServiceImpl service, Object message) {
		try {
			service.dispatch(message);
		} catch (Exception e) {
			Log.e("Service", "dispatch failed", e);
		}
	}

	@Override
	protected void onStart() {

		Log.v("Service", "doStart");

		// Every service gets a null Context; ServiceImpl keeps only the looper and the two
		// classes.
		stringService = new ServiceImpl(looper, null, StringRequest.class, StringResult.class);
		stringService.start();

		urlService = new ServiceImpl(looper, null, UrlRequest.class, UrlResult.class);
		urlService.start();

		plainService = new ServiceImpl(looper, null, PlainRequest.class, PlainResult.class);
		plainService.start();

		bytesService = new ServiceImpl(looper, null, BytesRequest.class, BytesResult.class);
		bytesService.start();

		listMapService = new ServiceImpl(looper, null, ListMapRequest.class, ListMapResult.class);
		listMapService.start();

		mapListService = new ServiceImpl(looper, null, MapListRequest.class, MapListResult.class);
		mapListService.start();

	}

}
