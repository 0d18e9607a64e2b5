package app.world.http;

/**
 * Result class matched exactly by stringService to cancel queued tasks.
 */
public class StringResult extends HttpResultBase {

}
