/*
 * Checks the business models' network calls against StubServer and the saved-login rules kept by
 * Utils. Each model request is started inside next, which yields the response event the call
 * posts, so the assertions read its code, "0000" on success, and its payload. The later tests
 * cover how saveLogin merges a new login with the saved one, how checkToken keeps or clears it,
 * and the activation record written on first start.
 */
package com.quarevik.qggame.bizmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.quarevik.qggame.CoreTestSupport;
import com.quarevik.qggame.QGGame;
import com.quarevik.qggame.bizmodel.event.GameInfoResponse;
import com.quarevik.qggame.bizmodel.event.StringListResponse;
import com.quarevik.qggame.bizmodel.event.UserBizResult;
import com.quarevik.qggame.bizmodel.event.UserDataResponse;
import com.quarevik.qggame.bizmodel.model.LoginInfo;
import com.quarevik.qggame.utils.AiDataStore;
import com.quarevik.qggame.utils.Utils;

import org.junit.Test;

import qy.world.framework.utils.AppContext;

/** The models' requests to the stand-in, and the sign-in state kept on the SD card. */
public class ModelsTest extends CoreTestSupport {

    @Test
    public void startFillsAppContextAndMakesTheStorageFolders() {
        assertSame(app, AppContext.getInstance().getContext());
        // The test resources point the app at StubServer on the local port, so every model call
        // here reaches it.
        assertEquals("http://127.0.0.1:18080", app.getString(com.quarevik.qggame.R.string.base_url));
        for (String dir : new String[]{Utils.getGamesDir(), Utils.getVersionDir(), Utils.getImagesDir(), Utils.getBaseDir()}) {
            assertTrue(dir, new java.io.File(dir).isDirectory());
        }
    }

    @Test
    public void getAndFormPostComeBackAsPostedEvents() throws Exception {
        final GameBizModel games = model(GameBizModel.class);
        // next runs the call and returns the response event of the given type that it posts.
        GameInfoResponse detail = next(GameInfoResponse.class, () -> games.loadGameDetail(2));
        assertEquals("0000", detail.getCode());
        assertEquals("Dragon Tide", detail.getGameInfo().gameName);

        StringListResponse tips = next(StringListResponse.class, () -> games.searchGamesByName("Dragon"));
        assertEquals("0000", tips.getCode());
        assertTrue(tips.getNames().contains("Dragon Tide"));

        // An unknown game id comes back as a posted event with code "9999" rather than as an
        // exception.
        assertEquals("9999", next(GameInfoResponse.class, () -> games.loadGameDetail(999)).getCode());
    }

    @Test
    public void checkTokenKeepsAValidLoginAndClearsABadOne() throws Exception {
        final UserModel users = model(UserModel.class);
        UserBizResult login = next(UserBizResult.class, () -> users.registerByUser("demo", "demo123"));
        assertEquals("0000", login.getCode());
        Utils.saveLogin(Utils.toLoginInfo(login.getUserInfo()));
        final String token = Utils.getLoginInfo().token;

        // The in-memory user is cleared so that the assert below shows checkToken itself fills it
        // in again.
        QGGame.getInstance().setUserInfo(null);
        assertEquals("0000", next(UserDataResponse.class, () -> users.checkToken("demo", token)).getCode());
        assertTrue(Utils.isLoggedIn(false));
        assertEquals(token, Utils.getLoginInfo().token);
        assertEquals("demo", QGGame.getInstance().getUserInfo().userName);

        // A token StubServer does not know fails the check, and the saved token is cleared as a
        // result.
        assertFalse("0000".equals(next(UserDataResponse.class, () -> users.checkToken("demo", "stale")).getCode()));
        assertFalse(Utils.isLoggedIn(false));
        assertNull(Utils.getLoginInfo().token);
    }

    @Test
    public void savedLoginIsReadBackAndKeepsTheWxTokenOfTheSameUser() {
        assertFalse(Utils.isLoggedIn(false));
        Utils.saveLogin(login("demo", "t1", "w1"));
        // With a WeChat token saved, isLoggedIn(true) holds; the later case with none shows that
        // the flag asks for one.
        assertTrue(Utils.isLoggedIn(true));

        // Saving the same user without a WeChat token keeps the saved one: "t2" replaces "t1" but
        // "w1" stays.
        Utils.saveLogin(login("demo", "t2", null));
        LoginInfo read = Utils.getLoginInfo();
        assertEquals("t2", read.token);
        assertEquals("w1", read.wxToken);

        // A different user does not inherit "w1", so the plain login check passes while
        // isLoggedIn(true) fails.
        Utils.saveLogin(login("other", "t3", null));
        assertTrue(Utils.isLoggedIn(false));
        assertFalse(Utils.isLoggedIn(true));

        Utils.clearLogin();
        assertFalse(Utils.isLoggedIn(false));
    }

    @Test
    public void firstStartLogsActivationOnce() throws Exception {
        assertFalse(AiDataStore.hasRecord("1"));
        // logActive writes its record after its request, so the test waits for it rather than
        // reading it at once.
        model(StatisticsModel.class).logActive();
        // The record is what the splash screen checks before logging again.
        waitUntil("activation record", () -> AiDataStore.hasRecord("1"));
    }

    /**
     * Builds a LoginInfo with only the three fields the saved-login rules compare.
     */
    private static LoginInfo login(String user, String token, String wxToken) {
        LoginInfo l = new LoginInfo();
        l.userName = user;
        l.token = token;
        l.wxToken = wxToken;
        return l;
    }
}
