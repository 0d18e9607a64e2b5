/*
 * Splits a URL at '?' into base and query, and parses the query into a name-to-value map. It also
 * joins a base and a map back into a URL without any encoding.
 */
package com.quarevik.qggame.utils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class UrlUtils {

	public static String getBaseUrl(String source) {
		String str = source.trim();
		// A URL with no query, or one ending in '?', splits into one part because trailing empty
		// strings are dropped, so null is returned.
		String[] ps = str.split("[?]");
		if (str.length() > 0 && ps.length > 1 && ps[0] != null) {
			return ps[0];
		} 
		return null;
	}
	
	private static String getQueryString(String uri) {
		String str = uri.trim();
		String[] ps = str.split("[?]");
		if (str.length() > 1 && ps.length > 1 && ps[1] != null) {
			return ps[1];
		}
		return null;
	}
	
	public static Map<String, String> parseQueryParams(String uri) {
		Map<String, String> params = new HashMap<String, String>();
		String queryString = getQueryString(uri);
		if (queryString != null) {
			String[] qsp = queryString.split("[&]");
			for (String ss : qsp) {
				// Example: "a=1&b&&c=" gives {a=1, b="", c=""}. The empty segment is skipped, and
				// "c=" splits to one part.
				String[] temp = ss.split("[=]");
				if (temp.length > 1) {
					params.put(temp[0], temp[1]);
				} else if (!"".equals(temp[0])) {
					params.put(temp[0], "");
				}
			}
		}
		return params;
	}
	
	public static String buildUrl(String baseUrl, Map<String, String> params) {
		StringBuffer sb = new StringBuffer(baseUrl);
		if (params != null && params.size() > 0) {
			sb.append("?");
			// Pairs follow the map's iteration order, which for a HashMap is not insertion order.
			Iterator<String> it = params.keySet().iterator();
			while(it.hasNext()) {
				String key = it.next();
				sb.append(key).append("=").append(params.get(key)).append("&");
			}
			// drop the trailing "&"
			sb.setLength(sb.lastIndexOf("&"));
		}
		return sb.toString();
	}
}
