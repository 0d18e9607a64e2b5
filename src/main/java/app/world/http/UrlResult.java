package app.world.http;

/**
 * Result class matched exactly by urlService to cancel queued tasks.
 */
public class UrlResult extends HttpResultBase {

}
