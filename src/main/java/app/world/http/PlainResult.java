/*
 * Its exact class makes the plain service cancel the queued task with its url.
 */
package app.world.http;

public class PlainResult extends HttpResultBase {

}
