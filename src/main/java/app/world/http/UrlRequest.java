/*
 * Its constructor stores the target argument in cacheKey and leaves target null.
 */
package app.world.http;

public class UrlRequest extends RequestBase {

	public UrlRequest(String url, RequestWrapper.RequestPriority priority, int retries, String target) {
		this.url = url;
		this.priority = priority;
		this.retries = retries;
		this.cacheKey = target;
	}

}
