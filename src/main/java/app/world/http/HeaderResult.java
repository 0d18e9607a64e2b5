/*
 * A ResultBase that also carries a map of string header names to string values.
 */
package app.world.http;

import java.util.Map;

public class HeaderResult extends ResultBase {

	public Map<String, String> headers;

}
