/*
 * Lets a model turn HttpBizModel's parsed response fields into a posted message.
 */
package qy.world.framework.bizmodel;

import org.json.JSONException;

public interface ResponseParser {
    ResultMessage parse(String statusCode, String error, String message, String returnObj, int httpStatusCode) throws JSONException;
}
