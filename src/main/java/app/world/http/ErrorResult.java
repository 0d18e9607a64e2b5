/*
 * A ResultBase that adds no fields; only its class tells it apart.
 */
package app.world.http;

public class ErrorResult extends ResultBase {

}
