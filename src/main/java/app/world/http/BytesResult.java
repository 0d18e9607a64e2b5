/*
 * Its exact class makes the bytes service cancel the queued task with its url.
 */
package app.world.http;

public class BytesResult extends HttpResultBase {

}
