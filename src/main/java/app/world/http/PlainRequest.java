/*
 * Adds no fields; its exact class routes it to the plain service's queues.
 */
package app.world.http;

public class PlainRequest extends RequestBase {

}
