/*
 * A ResultBase whose toString joins result and content with a colon, as in "Success:body".
 */
package app.world.http;

public class FormattedResult extends ResultBase {

	@Override
	public String toString() {
		return String.format("%s:%s", result, content);
	}

}
