/*
 * Request for the string service that carries a name, tags and a cache flag.
 */
package app.world.http;

import java.util.List;

public class StringRequest extends RequestBase {

	public List<String> tags;
	public String name;

	public boolean cacheEnabled;

	/**
	 * Sets cacheEnabled to false.
	 */
	public StringRequest(String url, String name, RequestWrapper.RequestPriority priority, int retries) {
		this(url, name, priority, retries, false);
	}

	public StringRequest(String url, String name, RequestWrapper.RequestPriority priority, int retries, boolean cacheEnabled) {
		this.url = url;
		this.name = name;
		this.priority = priority;
		this.retries = retries;
		this.cacheEnabled = cacheEnabled;
	}

}
