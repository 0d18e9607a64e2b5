/*
 * Base of the results whose exact class cancels a queued task; cancelRequest matches tasks against
 * url.
 */
package app.world.http;

public class HttpResultBase {

	public String url;

}
