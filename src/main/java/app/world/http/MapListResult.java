/*
 * Its exact class makes the map-list service cancel the queued task with its url.
 */
package app.world.http;

public class MapListResult extends HttpResultBase {

}
