package app.world.http;

import java.util.List;
import java.util.Map;

/**
 * A form POST: params become the url-encoded body; paths are backup urls.
 */
public class BytesRequest extends RequestBase {

	public Map<String, String> params;
	public List<String> paths;

	public BytesRequest(String url, List<String> paths, RequestWrapper.RequestPriority priority, int retries, Map<String, String> params, String cacheKey) {
		this.url = url;
		this.paths = paths;
		this.priority = priority;
		this.retries = retries;
		this.params = params;
		this.cacheKey = cacheKey;
	}

}
