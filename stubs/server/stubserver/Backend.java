/*
 * Backend holds the whole state in fields and mutates the catalogue's data in place. Its
 * non-private methods are synchronized on the instance, so handle, page, newCaptcha and the test
 * hooks never interleave. handle strips the 13-character "/platform-web" prefix ("/platform-web/x"
 * becomes "/x") and resolves the caller from userName and token before dispatching on the path.
 * Paths it does not match fall through to wx and then to account.
 */
package stubserver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

/**
 * Part of the backend stand-in (see StubServer): the in-memory state (users, tokens, codes it
 * "sends", bindings, red bag claims) and the answer of every JSON endpoint. Each answer is a Reply
 * that StubServer wraps in {"code","message","returnObj"}. A code that is "sent" is random, kept,
 * written to System.out, and only that code is accepted. Orders are taken, but nothing is paid
 * unless setPaid(true). Account data (invested projects, repay plans, money log) is the asking user's.
 */
final class Backend {
    static final class Reply {
        final String code, message;
        final Object obj;

        Reply(String code, String message, Object obj) {
            this.code = code;
            this.message = message;
            this.obj = obj;
        }
    }

    static final class User {
        String name, password, token, mobile = "", email = "", secondPwd, wxToken = "", lastLoginTime;
        JSONObject bank;
        int loginSum, wrongSecondPwd;
        final Set<String> claimed = new HashSet<>();
    }

    /** A bank-card order (xfengOrderSubmit): its SMS code and status ("0" taken, "1" paid, "-1" not paid). */
    static final class Order {
        String no, phone, amount, code, status = "0";
    }

    private static final Reply TOKEN_BAD = new Reply("1000", "token invalid, please sign in again", "");
    private static final Reply WX_TOKEN_BAD = new Reply("1001", "wx token invalid, please sign in to WX again", "");
    private static final Reply REFUSED = new Reply("9999", "payment refused: the stand-in backend takes no payments", "");

    private final Catalog cat;
    private final Map<String, User> users = new HashMap<>();
    private final Map<String, String> valid = new HashMap<>();    // phone / e-mail / "wx:"+user -> code to accept
    private final Map<String, String> sent = new HashMap<>();     // the same keys, "captcha" and "link:"+e-mail -> last sent
    private final Map<String, String> captchas = new HashMap<>(); // captcha session id -> code
    private final Map<String, Order> orders = new HashMap<>();    // order number -> bank-card order
    private final List<String> statistics = new ArrayList<>();   // what the statistics endpoints received
    private final Random random = new Random();
    private boolean paid;
    private int moneySwitch;
    private int orderSeq;

    Backend(Catalog cat) throws IOException {
        this.cat = cat;
        try {
            moneySwitch = cat.data.getInt("moneySwitch");
            for (JSONObject s : Catalog.list(cat.data.getJSONArray("users"))) {
                User u = newUser(s.getString("userName"), s.getString("password"));
                u.mobile = s.optString("mobile");
                u.email = s.optString("email");
            }
        } catch (JSONException e) {
            throw new IOException("stubs/server/catalog.json: " + e.getMessage(), e);
        }
    }

    synchronized String lastCode(String key) {
        return sent.get(key);
    }

    synchronized void setPaid(boolean paid) {
        this.paid = paid;
    }

    synchronized void setMoneySwitch(int value) {
        moneySwitch = value;
    }

    /** Publishes a new latest version in the catalogue (its file is served as any .apk is). */
    synchronized void publishVersion(int versionCode, String version) throws JSONException {
        cat.data.getJSONObject("version").put("versionCode", versionCode).put("version", version)
                .put("file", "qggame-" + version + ".apk");
    }

    /** A new captcha for the session named in the Cookie (or a new session): {session id, code}. */
    synchronized String[] newCaptcha(String cookie) {
        String sid = null;
        for (String s : sessions(cookie)) {
            if (captchas.containsKey(s)) {
                sid = s;
            }
        }
        if (sid == null) {
            sid = UUID.randomUUID().toString().replace("-", "");
        }
        String code = code(4);
        captchas.put(sid, code);
        sent.put("captcha", code);
        System.out.println("[stub] captcha for session " + sid + ": " + code);
        return new String[]{sid, code};
    }

    /** Small HTML pages that the WebViews load (WX authorisation, bank card binding, intros). */
    synchronized String page(String name, Map<String, String> p) {
        String body;
        if (name.equals("authorize")) {
            String code = sent.get("wx:" + p.get("user"));
            body = "<p>Authorise the app for " + esc(p.get("user")) + "</p><a href=\"" + esc(p.get("redirect_url"))
                    + "?code=" + esc(code) + "\">Authorise</a>";
        } else if (name.equals("bindcard")) {
            body = "<p>Bind a bank card</p><a href=\"" + esc(p.get("returnUrl")) + "\">Done</a>";
        } else {
            body = "<p>" + esc(name) + " " + esc(p.get("id")) + "</p>";
        }
        return "<html><body>" + body + "</body></html>";
    }

    synchronized Reply handle(String path, Map<String, String> p, String cookie) throws JSONException {
        String api = path.startsWith("/platform-web/") ? path.substring(13) : path;
        User u = auth(p, "userName", "token");
        switch (api) {
            // ---- accounts ----
            case "/mobileUser/checkToken": {
                if (u == null) {
                    return TOKEN_BAD;
                }
                if ("true".equals(p.get("refresh"))) {
                    u.loginSum++;
                    u.lastLoginTime = now();
                }
                return ok(userJson(u));
            }
            case "/mobileUser/login": {
                User l = users.get(p.get("userName"));
                if (l == null) {
                    return err("1011", "no such user");
                }
                if (!l.password.equals(p.get("password"))) {
                    return err("1012", "wrong password");
                }
                signIn(l);
                return ok(userJson(l));
            }
            case "/mobileUser/regist": {
                String name = p.get("registName"), pwd = p.get("password"), code = p.get("captchaCode");
                if (empty(name) || empty(pwd)) {
                    return err("9998", "registName and password are required");
                }
                if ("4".equals(p.get("registType"))) {
                    if (phoneTaken(name) || users.containsKey(name)) {
                        return err("1181", "this phone is already registered");
                    }
                    if (!use(name, code)) {
                        return err("9997", "wrong SMS code");
                    }
                    User n = newUser(name, pwd);
                    n.mobile = name;
                    signIn(n);
                    return ok(userJson(n));
                }
                if (!captchaOk(cookie, code)) {
                    return err("9997", "wrong captcha");
                }
                if (users.containsKey(name)) {
                    return err("1022", "user name already exists");
                }
                User n = newUser(name, pwd);
                signIn(n);
                return ok(userJson(n));
            }
            case "/mobileValidate/queryMobileValidateCode": {
                String mobile = p.get("mobileNo");
                if (empty(mobile)) {
                    return err("9998", "mobileNo is required");
                }
                if ("1".equals(p.get("type")) && (phoneTaken(mobile) || users.containsKey(mobile))) {
                    return err("1181", "this phone is already registered");
                }
                send(mobile, "SMS");
                return ok("");
            }
            case "/mobileUserCenter/queryBindInfoByUserName": {
                User b = users.get(p.get("userName"));
                return b == null ? err("1011", "no such user") : ok(new JSONObject().put("mobile", b.mobile).put("email", b.email));
            }
            case "/mobileUser/queryBindBank":
                return u == null ? TOKEN_BAD : ok(u.bank == null ? new JSONObject() : u.bank);
            case "/mobileUser/bindBank": {
                if (u == null) {
                    return TOKEN_BAD;
                }
                JSONObject bank = new JSONObject();
                for (String k : new String[]{"bankCardNum", "bankCardName", "bankCardUserName", "bankCardIdCard"}) {
                    if (empty(p.get(k))) {
                        return err("9998", k + " is required");
                    }
                    bank.put(k, p.get(k));
                }
                u.bank = bank.put("bankCardNo", p.get("bankCardNo"));
                return ok("");
            }
            case "/mobileUserCenter/preReset": {
                User r = users.get(p.get("userName"));
                if (r == null) {
                    return err("1011", "no such user");
                }
                String to = resetAddress(r, p.get("channel"));
                if (empty(to)) {
                    return err("9999", "1".equals(p.get("channel")) ? "no e-mail bound" : "no phone bound");
                }
                String code = send(to, "1".equals(p.get("channel")) ? "mail" : "SMS");
                if (!empty(p.get("goPage"))) {
                    sent.put("link:" + to, p.get("goPage") + "?resetid=" + code);
                    System.out.println("[stub] mail link: " + sent.get("link:" + to));
                }
                return ok("");
            }
            case "/mobileUserCenter/checkResetCode": {
                User r = users.get(p.get("userName"));
                if (r == null) {
                    return err("1011", "no such user");
                }
                String to = resetAddress(r, p.get("channel"));
                return to != null && p.get("code") != null && p.get("code").equals(valid.get(to)) ? ok("") : err("9997", "wrong code");
            }
            case "/mobileUserCenter/doReset": {
                User r = users.get(p.get("userName"));
                if (r == null) {
                    return err("1011", "no such user");
                }
                if (empty(p.get("pwd"))) {
                    return err("9998", "pwd is required");
                }
                if (!use(resetAddress(r, p.get("channel")), p.get("resetCode"))) {
                    return err("9997", "wrong code");
                }
                if ("2".equals(p.get("type"))) {
                    r.secondPwd = p.get("pwd");
                    r.wrongSecondPwd = 0;
                } else {
                    r.password = p.get("pwd");
                }
                return ok("");
            }
            case "/mobileUserCenter/bindMobile": {
                if (u == null) {
                    return TOKEN_BAD;
                }
                String mobile = p.get("mobile");
                if (phoneTaken(mobile)) {
                    return err("1322", "this phone is already bound");
                }
                if (!use(mobile, p.get("captchaCode"))) {
                    return err("9997", "wrong SMS code");
                }
                u.mobile = mobile;
                return ok("");
            }
            // ---- config, version, statistics ----
            case "/mobile/game/checkMoneySwitch":
                return ok(new JSONObject().put("switch", moneySwitch));
            case "/mobile/game/checkVersion": {
                if (empty(p.get("versionCode"))) {
                    return err("9998", "versionCode is required");
                }
                JSONObject v = cat.version(num(p.get("versionCode"), 0));
                return new Reply("0000", v.getInt("needUpdate") == 1 ? "新版本 " + v.getString("version") : "已是最新版本", v);
            }
            case "/ad-collection-platform/platformStatistics/logActive":
                return record("active: device " + p.get("sn") + ", game " + p.get("gameId") + ", os type " + p.get("osType"));
            case "/ad-collection-platform/platformStatistics/gameDownload": {
                JSONObject g = cat.game(num(p.get("downloadGameId"), -1));
                if (g != null) {
                    g.put("downloadCount", g.optInt("downloadCount") + 1);
                }
                return record("download: game " + p.get("downloadGameId") + " from game " + p.get("gameId"));
            }
            // ---- games, banners ----
            case "/platform/mobile/index/query":
                return ok(cat.banners(p));
            case "/platform/mobile/game/queryByRank":
                return ok(Catalog.page(cat.rank(p.get("rankType")), num(p.get("startRow"), 0), num(p.get("pageSize"), 10)));
            case "/platform/mobile/game/queryByClassify":
                return ok(Catalog.page(cat.byClassify(num(p.get("classifyId"), -1)), num(p.get("startRow"), 0), num(p.get("pageSize"), 10)));
            case "/platform/mobile/game/queryById": {
                JSONObject g = cat.game(num(p.get("gameId"), -1));
                return g == null ? err("9999", "no such game") : ok(Catalog.strip(g));
            }
            case "/platform/mobile/classify/query":
                return ok(cat.data.getJSONArray("classify"));
            case "/platform/mobile/game/queryAnalogous":
                return ok(cat.tips(p.get("gameName")));
            case "/platform/mobile/game/queryByName":
                return ok(Catalog.page(cat.byName(p.get("gameName")), num(p.get("startRow"), 0), num(p.get("pageSize"), 10)));
            // ---- second password, red bags ----
            case "/mobileUserCenter/querySecondPassWordSetOrNot":
                return u == null ? TOKEN_BAD : ok(u.secondPwd != null);
            case "/mobileUserCenter/setSecondPassWord": {
                if (u == null) {
                    return TOKEN_BAD;
                }
                if (u.secondPwd != null) {
                    return err("9999", "the second password is already set");
                }
                if (empty(p.get("newPassword"))) {
                    return err("9998", "newPassword is required");
                }
                u.secondPwd = p.get("newPassword");
                return ok("");
            }
            case "/mobileUserCenter/modifySecondPassWord": {
                if (u == null) {
                    return TOKEN_BAD;
                }
                if (u.secondPwd == null || !u.secondPwd.equals(p.get("oldPassword"))) {
                    return err("1012", "wrong second password");
                }
                if (empty(p.get("newPassword"))) {
                    return err("9998", "newPassword is required");
                }
                u.secondPwd = p.get("newPassword");
                return ok("");
            }
            case "/mobileRebate/getRebateRules":
                return ok(cat.data.getJSONArray("rebateRules"));
            case "/mobileRebate/getRebateOrders":
            case "/mobileRebate/queryRebates": {
                if (u == null) {
                    return TOKEN_BAD;
                }
                List<JSONObject> rows = redBags(u, api.endsWith("queryRebates"));
                return ok(new JSONObject().put("orderList", Catalog.page(rows, num(p.get("start"), 0), num(p.get("pageSize"), 10))));
            }
            case "/mobileRebate/rebateOrders":
                return claim(u, p);
            // ---- payments: the user comes as _u and _ton; orders are taken, paid only if a test called setPaid(true) ----
            case "/mobilePay/generateOrderNumber":
                return ok(p.get("channel") + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (++orderSeq));
            case "/mobilePay/orderSubmit":
                return auth(p, "_u", "_ton") == null ? TOKEN_BAD : ok(new JSONObject().put("token_id", "stub" + (++orderSeq)));
            case "/mobilePay/xfengOrderSubmit": {
                if (auth(p, "_u", "_ton") == null) {
                    return TOKEN_BAD;
                }
                if (empty(p.get("_n")) || empty(p.get("_mn"))) {
                    return err("9998", "_n and _mn are required");
                }
                Order o = new Order();
                o.no = p.get("_n");
                o.phone = p.get("_mn");
                o.amount = p.get("_pa");
                orders.put(o.no, o);
                sendOrderCode(o);
                return ok(order(o).put("memo", ""));
            }
            case "/mobilePay/resendOrder": {
                Order o = orders.get(p.get("merchantNo"));
                if (o == null) {
                    return err("9999", "no such order");
                }
                sendOrderCode(o);
                return ok("");
            }
            case "/mobilePay/enterOrder": {
                Order o = orders.get(p.get("merchantNo"));
                if (o == null) {
                    return err("9999", "no such order");
                }
                if (o.code == null || !o.code.equals(p.get("checkCode"))) {
                    return err("9997", "wrong SMS code");
                }
                o.code = null;
                o.status = paid ? "1" : "-1";
                System.out.println("[stub] order " + o.no + (paid ? " paid" : " not paid: the stand-in takes no payment"));
                return ok(order(o).put("tradeTime", now()));
            }
            case "/order/getOrderStatus": {
                Order o = orders.get(p.get("orderNum"));
                return o == null ? err("9999", "no such order") : ok(new JSONObject().put("status", o.status));
            }
            // ---- WX ----
            case "/mobile/firstp2p/pre/1":
            case "/mobile/firstp2p/pre/0": {
                if (u == null) {
                    return TOKEN_BAD;
                }
                send("wx:" + u.name, "WX authorisation code");
                return ok(new JSONObject().put("loginUrl", cat.base + "/pages/authorize?user=" + u.name
                        + "&redirect_url=" + cat.base + "/pages/done&state=" + api.charAt(api.length() - 1)));
            }
            case "/mobile/firstp2p/getUserInfoByCode": {
                if (u == null) {
                    return TOKEN_BAD;
                }
                if (!use("wx:" + u.name, p.get("code"))) {
                    return err("9997", "wrong authorisation code");
                }
                u.wxToken = UUID.randomUUID().toString().replace("-", "");
                return ok(wxUser(u));
            }
            case "/mobile/firstp2p/common/getItemList":
                return ok(Catalog.page(cat.projects(), num(p.get("offset"), 0), num(p.get("count"), 10)));
            case "/mobile/firstp2p/common/getItemInfo": {
                JSONObject d = cat.projectDetail(p.get("dealId"));
                return d == null ? err("9999", "no such project") : ok(d);
            }
            default:
                return wx(api, u, p);
        }
    }

    /** Endpoints that need the WX token as well as the user's token (null: no such endpoint). */
    private Reply wx(String api, User u, Map<String, String> p) throws JSONException {
        Reply bad = u == null ? TOKEN_BAD : empty(u.wxToken) || !u.wxToken.equals(p.get("wxToken")) ? WX_TOKEN_BAD : null;
        switch (api) {
            case "/mobile/firstp2p/common/getUserInfo":
                return bad != null ? bad : ok(wxUser(u));
            case "/mobile/firstp2p/combindRegist":
                return bad != null ? bad : ok(cat.base + "/pages/bindcard?returnUrl=" + p.get("returnUrl"));
            case "/mobile/firstp2p/common/getPayMentCashOut":
                return bad != null ? bad : ok(new JSONObject().put("success", paid ? 0 : 1)
                        .put("msg", paid ? "ok" : "withdrawal refused: the stand-in backend moves no money"));
            case "/mobile/firstp2p/doBid":
                return bad != null ? bad : paid ? ok("") : REFUSED;
            case "/mobile/firstp2p/common/getDealContractpre": {
                JSONObject pr = cat.project(p.get("id"));
                return bad != null ? bad : pr == null ? err("9999", "no such project")
                        : ok(new JSONObject().put("content", "<html><body><h3>Loan contract</h3><p>Lender: " + esc(u.name)
                        + "</p><p>Project: " + esc(pr.getString("title")) + "</p><p>Amount: " + esc(p.get("money"))
                        + "</p></body></html>"));
            }
            default: {
                Reply r = account(api, cat.account(u == null ? null : u.name), p);
                return r == null || bad == null ? r : bad;
            }
        }
    }

    /** The WX endpoints that answer from the user's own account data (null: no such endpoint). */
    private Reply account(String api, JSONObject account, Map<String, String> p) throws JSONException {
        switch (api) {
            case "/mobile/firstp2p/common/getInvestedProjects":
                return ok(Catalog.page(Catalog.list(account.getJSONArray("invested")), 0, Integer.MAX_VALUE));
            case "/mobile/firstp2p/common/getDealDetails": {
                JSONObject d = Catalog.find(Catalog.list(account.getJSONArray("invested")), "id", p.get("id"));
                return d == null ? err("9999", "no such investment") : ok(d.getJSONObject("detail"));
            }
            case "/mobile/firstp2p/common/getRepayPlan": {
                List<JSONObject> rows = Catalog.list(account.getJSONObject("repayPlans").getJSONArray("0".equals(p.get("type")) ? "0" : "1"));
                return ok(new JSONObject()
                        .put("list", Catalog.page(rows, num(p.get("offset"), 0), num(p.get("count"), 10)))
                        .put("counts", String.valueOf(rows.size())));
            }
            case "/mobile/firstp2p/common/getMoneyLog":
                return ok(new JSONObject().put("list", Catalog.page(
                        Catalog.list(account.getJSONArray("moneyLog")), num(p.get("offset"), 0), num(p.get("count"), 10))));
            default:
                return null;
        }
    }

    /** rebateOrders: needs a bound bank card and the second password (3 wrong tries lock it). */
    private Reply claim(User u, Map<String, String> p) throws JSONException {
        if (u == null) {
            return TOKEN_BAD;
        }
        if (u.bank == null) {
            return err("1418", "bind a bank card first");
        }
        if (u.wrongSecondPwd >= 3) {
            return err("1413", "locked after 3 wrong second passwords; reset it");
        }
        if (u.secondPwd == null) {
            return err("9999", "set the second password first");
        }
        if (!u.secondPwd.equals(p.get("secondPsaaworld"))) {
            return ++u.wrongSecondPwd >= 3 ? err("1413", "locked after 3 wrong second passwords; reset it")
                    : err("1012", "wrong second password");
        }
        u.wrongSecondPwd = 0;
        List<String> ids = new ArrayList<>();
        for (JSONObject r : redBags(u, false)) {
            if (claimable(r) && ("1".equals(p.get("isAll")) || r.getString("id").equals(p.get("orderId")))) {
                ids.add(r.getString("id"));
            }
        }
        if (ids.isEmpty()) {
            return err("9981", "no red bag to claim");
        }
        u.claimed.addAll(ids);
        System.out.println("[stub] " + u.name + " claimed red bags " + ids);
        return ok(redBagTotal(u));
    }

    // ---- users, codes ----

    /** The signed-in user named by the parameters nameKey and tokenKey (payment calls use _u and _ton). */
    private User auth(Map<String, String> p, String nameKey, String tokenKey) {
        User u = users.get(p.get(nameKey));
        return u != null && u.token != null && u.token.equals(p.get(tokenKey)) ? u : null;
    }

    private User newUser(String name, String pwd) {
        User u = new User();
        u.name = name;
        u.password = pwd;
        users.put(name, u);
        return u;
    }

    private void signIn(User u) {
        u.token = UUID.randomUUID().toString().replace("-", "");
        u.loginSum++;
        u.lastLoginTime = now();
    }

    private boolean phoneTaken(String mobile) {
        for (User u : users.values()) {
            if (!empty(mobile) && mobile.equals(u.mobile)) {
                return true;
            }
        }
        return false;
    }

    private static String resetAddress(User u, String channel) {
        return "1".equals(channel) ? u.email : u.mobile;
    }

    private String code(int digits) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < digits; i++) {
            b.append(random.nextInt(10));
        }
        return b.toString();
    }

    /** "Sends" a new 6-digit code to key: keeps it and logs it. */
    private String send(String key, String how) {
        String code = code(6);
        valid.put(key, code);
        sent.put(key, code);
        System.out.println("[stub] " + how + " to " + key + ": " + code);
        return code;
    }

    /** "Sends" a new 6-digit SMS code for a bank-card order to its phone; only that code confirms it. */
    private void sendOrderCode(Order o) {
        o.code = code(6);
        sent.put(o.phone, o.code);
        System.out.println("[stub] SMS to " + o.phone + " for order " + o.no + ": " + o.code);
    }

    private Reply record(String what) {
        statistics.add(what);
        System.out.println("[stub] " + what);
        return new Reply("0", "ok", "");
    }

    /** True (and the code is used up) when code is the one last sent to key. */
    private boolean use(String key, String code) {
        if (key == null || code == null || !code.equals(valid.get(key))) {
            return false;
        }
        valid.remove(key);
        return true;
    }

    private static List<String> sessions(String cookie) {
        List<String> out = new ArrayList<>();
        for (String c : cookie == null ? new String[0] : cookie.split(";")) {
            if (c.trim().startsWith("STUBSID=")) {
                out.add(c.trim().substring(8));
            }
        }
        return out;
    }

    private boolean captchaOk(String cookie, String code) {
        for (String sid : sessions(cookie)) {
            if (code != null && code.equals(captchas.get(sid))) {
                captchas.remove(sid);
                return true;
            }
        }
        return false;
    }

    // ---- answers ----

    private JSONObject userJson(User u) throws JSONException {
        JSONObject o = new JSONObject(cat.data.getJSONObject("userDefaults").toString());
        return o.put("userName", u.name).put("token", u.token).put("lastLoginGameId", 1).put("lastLoginIp", "127.0.0.1")
                .put("lastLoginTime", u.lastLoginTime).put("loginSum", u.loginSum).put("redBags", redBagTotal(u));
    }

    private static JSONObject order(Order o) throws JSONException {
        return new JSONObject().put("resCode", "00000").put("resMessage", "ok").put("status", o.status).put("amount", o.amount)
                .put("transCur", "CNY").put("tradeNo", "T" + o.no).put("merchantId", "stub").put("merchantNo", o.no);
    }

    private JSONObject wxUser(User u) throws JSONException {
        JSONObject o = new JSONObject(cat.data.getJSONObject("wxUser").toString());
        return o.put("userId", 880000L + Math.floorMod(u.name.hashCode(), 100000)).put("userName", u.name)
                .put("mobile", u.mobile).put("access_token", u.wxToken).put("refresh_token", "r" + u.wxToken)
                .put("expires_in", 7200L);
    }

    /** The user's red bags: unclaimed ones, or (history) the claimed ones, marked claimed (process 1). */
    private List<JSONObject> redBags(User u, boolean claimed) throws JSONException {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject r : Catalog.list(cat.data.getJSONArray("redBags"))) {
            if (u.claimed.contains(r.getString("id")) == claimed) {
                JSONObject c = new JSONObject(r.toString()).put("user_name", u.name);
                out.add(claimed ? c.put("process", 1) : c);
            }
        }
        return out;
    }

    private static boolean claimable(JSONObject r) {
        int process = r.optInt("process");
        return r.optLong("system_time") < 0 && (process == 2 || process == 3);
    }

    private double redBagTotal(User u) throws JSONException {
        double sum = 0;
        for (JSONObject r : redBags(u, false)) {
            if (claimable(r)) {
                sum += r.getDouble("redBag");
            }
        }
        return Math.round(sum * 100) / 100.0;
    }

    private static Reply ok(Object obj) {
        return new Reply("0000", "ok", obj);
    }

    private static Reply err(String code, String message) {
        return new Reply(code, message, "");
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static int num(String s, int def) {
        try {
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return def;
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
