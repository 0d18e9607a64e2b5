/*
 * Drives HttpBizModel.handleResult with hand-built ResultBase values and uses a recording parser
 * to check which code, error, message and returnObj it passes on. The cases are a success code,
 * another code, a missing returnObj key and a failed request. A further check is that an event is
 * posted only when a parser is given.
 */
package qy.world.framework.bizmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.world.http.ResultBase;

@RunWith(RobolectricTestRunner.class)
public class HttpBizModelTest {

    /**
     * Minimal model: posted keeps every event the model posts, in order, so a test can count and
     * inspect them, while the other overrides do nothing or return empty strings.
     */
    static class Model extends HttpBizModel {
        final List<Object> posted = new ArrayList<Object>();

        @Override
        public void postEvent(Object e) {
            posted.add(e);
        }

        @Override
        public void start() {
        }

        @Override
        public String getBaseUrl() {
            return "";
        }

        @Override
        public String getRequestTag() {
            return "";
        }
    }

    /** Records what it was given and answers with it. */
    static class Parser implements ResponseParser {
        /**
         * The four string arguments of the last parse call, in the order code, error, message,
         * returnObj; it stays null if parse is never called.
         */
        String[] got;

        @Override
        public ResultMessage parse(String statusCode, String error, String message, String returnObj, int httpStatusCode) {
            got = new String[]{statusCode, error, message, returnObj};
            // The error argument is dropped here, so a posted ResultMessage carries only the code,
            // message, returnObj and HTTP status.
            return new ResultMessage(statusCode, message, returnObj, httpStatusCode);
        }
    }

    private static ResultBase result(ResultBase.Result outcome, String content) {
        ResultBase r = new ResultBase();
        r.result = outcome;
        r.content = content;
        // The failed-request case expects this 200 back as the message string, so changing it
        // changes that assertion too.
        r.statusCode = 200;
        return r;
    }

    private static String[] handle(Model model, ResultBase r) {
        Parser parser = new Parser();
        model.handleResult(r, parser);
        return parser.got;
    }

    @Test
    public void successCodePassesReturnObjAsDataAndPostsTheParsedEvent() {
        Model model = new Model();
        String[] got = handle(model, result(ResultBase.Result.Success,
                "{\"code\":\"0000\",\"message\":\"ok\",\"returnObj\":{\"a\":1}}"));
        assertEquals("0000", got[0]);
        assertNull(got[1]);
        assertEquals("{\"a\":1}", got[3]);
        assertEquals(1, model.posted.size());
        assertEquals("0000", ((ResultMessage) model.posted.get(0)).getCode());
    }

    @Test
    public void otherCodePassesReturnObjAsTheError() {
        String[] got = handle(new Model(), result(ResultBase.Result.Success,
                "{\"code\":\"1012\",\"message\":\"bad\",\"returnObj\":\"wrong password\"}"));
        assertEquals("1012", got[0]);
        assertEquals("wrong password", got[1]);
        assertEquals("bad", got[2]);
        assertNull(got[3]);
    }

    @Test
    public void missingKeyOrFailedRequestTakesTheErrorPath() {
        String[] got = handle(new Model(), result(ResultBase.Result.Success, "{\"code\":\"0000\",\"message\":\"ok\"}"));
        assertEquals("0000", got[0]);
        // The code still comes through when returnObj is missing, but the parse failure is
        // reported as the error and no data is passed.
        assertTrue(got[1].startsWith("exception: "));
        assertNull(got[3]);

        got = handle(new Model(), result(ResultBase.Result.Fail_Server, null));
        assertEquals("9999", got[0]);
        assertEquals("200", got[2]);
        assertTrue(got[1] != null);
    }

    @Test
    public void nullParserPostsNothing() {
        Model model = new Model();
        model.handleResult(result(ResultBase.Result.Success, "{\"code\":\"0000\",\"message\":\"\",\"returnObj\":1}"), null);
        assertTrue(model.posted.isEmpty());
    }
}
