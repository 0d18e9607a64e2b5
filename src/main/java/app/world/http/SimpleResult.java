package app.world.http;

/**
 * Adds no members to ResultBase; distinguished only by its type.
 */
public class SimpleResult extends ResultBase {

}
