/*
 * Fields shared by every request; schedule() logs the request and posts it to the ServiceManager
 * worker, starting the worker if needed.
 */
package app.world.http;

import app.world.logger.Logger;

public class RequestBase {

	public String url;
	public RequestWrapper.RequestPriority priority;
	public int retries;

	public String cacheKey;
	/**
	 * Compared with a running task's result data to spot a duplicate request; a null target never
	 * matches.
	 */
	public Object target;

	public void schedule() {
		Logger.debug(this, "schedule request with url:%s", url);
		ServiceManager.initThread().post(this);
	}

}
