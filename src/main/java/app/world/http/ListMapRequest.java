/*
 * A request carrying a string map of params and a list of path strings; its exact class routes it
 * to the list-map service.
 */
package app.world.http;

import java.util.List;
import java.util.Map;

public class ListMapRequest extends RequestBase {

	public Map<String, String> params;
	public List<String> paths;

}
