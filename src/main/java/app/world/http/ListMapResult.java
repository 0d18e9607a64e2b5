/*
 * Its exact class makes the list-map service cancel the queued task with its url.
 */
package app.world.http;

public class ListMapResult extends HttpResultBase {

}
