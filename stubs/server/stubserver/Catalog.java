package stubserver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Part of the backend stand-in (see StubServer): the catalogue read from stubs/server/catalog.json
 * ("{base}" in it becomes the stand-in's base URL), and the answers computed from it. Entries may
 * carry internal keys ("classify" on games, "detail" on projects and invested projects) that are
 * stripped before they are sent.
 */
final class Catalog {
    final String base;
    final JSONObject data;
    final List<JSONObject> games;

    Catalog(String base) throws IOException {
        this.base = base;
        try {
            String text = new String(Files.readAllBytes(Paths.get("stubs/server/catalog.json")), StandardCharsets.UTF_8);
            data = new JSONObject(text.replace("{base}", base));
            games = list(data.getJSONArray("games"));
            for (JSONObject g : games) {
                byte[] f = served(g.getString("downloadUrl"));
                if (f != null) {
                    g.put("mobileGamePackageMd5", md5(f));
                    g.put("mobileGamePackageSize", Math.round(f.length / 10485.76) / 100.0);
                }
            }
        } catch (JSONException e) {
            throw new IOException("stubs/server/catalog.json: " + e.getMessage(), e);
        }
    }

    // ---- games ----

    JSONObject game(int id) throws JSONException {
        for (JSONObject g : games) {
            if (g.optInt("id") == id) {
                return g;
            }
        }
        return null;
    }

    List<JSONObject> rank(String rankType) throws JSONException {
        List<JSONObject> out = new ArrayList<>();
        JSONArray ids = data.getJSONObject("ranks").optJSONArray(rankType);
        for (int i = 0; ids != null && i < ids.length(); i++) {
            JSONObject g = game(ids.getInt(i));
            if (g != null) {
                out.add(g);
            }
        }
        return out;
    }

    /** Games of a class, or of any class below it. */
    List<JSONObject> byClassify(int classifyId) throws JSONException {
        Set<Integer> ids = new HashSet<>();
        subtree(data.getJSONArray("classify"), classifyId, false, ids);
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject g : games) {
            JSONArray c = g.optJSONArray("classify");
            for (int i = 0; c != null && i < c.length(); i++) {
                if (ids.contains(c.getInt(i))) {
                    out.add(g);
                    break;
                }
            }
        }
        return out;
    }

    private static void subtree(JSONArray nodes, int id, boolean inside, Set<Integer> into) throws JSONException {
        for (int i = 0; nodes != null && i < nodes.length(); i++) {
            JSONObject n = nodes.getJSONObject(i);
            boolean in = inside || n.getInt("id") == id;
            if (in) {
                into.add(n.getInt("id"));
            }
            subtree(n.optJSONArray("children"), id, in, into);
        }
    }

    List<JSONObject> byName(String name) throws JSONException {
        String q = name == null ? "" : name.trim().toLowerCase();
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject g : games) {
            if (g.optString("gameName").toLowerCase().contains(q) || g.optString("aliasName").toLowerCase().contains(q)) {
                out.add(g);
            }
        }
        return out;
    }

    JSONArray tips(String name) throws JSONException {
        JSONArray out = new JSONArray();
        for (JSONObject g : byName(name)) {
            if (out.length() < 10) {
                out.put(g.getString("gameName"));
            }
        }
        return out;
    }

    /** Banners whose platType / itemType / position match the request's (when given). */
    JSONArray banners(Map<String, String> p) throws JSONException {
        JSONArray out = new JSONArray();
        for (JSONObject b : list(data.getJSONArray("banners"))) {
            boolean match = true;
            for (String k : new String[]{"platType", "itemType", "position"}) {
                match &= p.get(k) == null || p.get(k).equals(b.optString(k));
            }
            if (match) {
                out.put(b);
            }
        }
        return out;
    }

    // ---- WX projects ----

    List<JSONObject> projects() throws JSONException {
        return list(data.getJSONArray("projects"));
    }

    /** getItemInfo's answer, built from the project's list entry and its "detail" keys. */
    JSONObject projectDetail(String productId) throws JSONException {
        JSONObject pr = project(productId);
        if (pr == null) {
            return null;
        }
        JSONObject d = pr.getJSONObject("detail");
        JSONObject deal = new JSONObject()
                .put("name", pr.getString("title")).put("rate", pr.getString("rate"))
                .put("repay_time", pr.getString("repay_time")).put("loantype", pr.getString("loan_type"))
                .put("loantype_name", pr.getString("repayment")).put("loan_rate", pr.getString("rate"))
                .put("need_money_detail", pr.getString("avaliable")).put("min_loan_money_format", pr.getString("mini"))
                .put("borrow_amount_format_detail", pr.getString("total"))
                .put("period_rate", d.getString("period_rate")).put("type_match_row", d.getString("type_match_row"))
                .put("agency_info", new JSONObject().put("brief", d.getString("brief")));
        JSONObject intro = new JSONObject().put("intro", "<p>Intro of project " + productId + "</p>")
                .put("intro_html", "<p>" + pr.getString("title") + "</p>");
        return new JSONObject().put("dealInfo", deal).put("projectIntro", intro)
                .put("loadList", records(productId));
    }

    JSONObject project(String productId) throws JSONException {
        return find(projects(), "productID", productId);
    }

    /** The investment records of one project. */
    private JSONArray records(String productId) throws JSONException {
        JSONArray out = new JSONArray();
        for (JSONObject r : list(data.getJSONArray("loadRecords"))) {
            if (r.getString("deal_id").equals(productId)) {
                out.put(r);
            }
        }
        return out;
    }

    /** A user's own account data (invested projects with their details, repay plans, money log); empty for others. */
    JSONObject account(String userName) throws JSONException {
        JSONObject a = userName == null ? null : data.getJSONObject("accounts").optJSONObject(userName);
        return a != null ? a : new JSONObject().put("invested", new JSONArray()).put("moneyLog", new JSONArray())
                .put("repayPlans", new JSONObject().put("0", new JSONArray()).put("1", new JSONArray()));
    }

    // ---- version ----

    /** The latest version, and whether an app of versionCode needs it. */
    JSONObject version(int versionCode) throws JSONException {
        JSONObject v = data.getJSONObject("version");
        String url = base + "/files/update/" + v.getString("file");
        byte[] f = served(url);
        return new JSONObject().put("gameId", v.getString("gameId")).put("version", v.getString("version"))
                .put("downloadUrl", url).put("md5Str", md5(f)).put("totalSize", (long) f.length)
                .put("needUpdate", versionCode < v.getInt("versionCode") ? 1 : 0);
    }

    // ---- helpers ----

    private byte[] served(String url) {
        return url.startsWith(base + "/files/") ? StubServer.file(url.substring(base.length())) : null;
    }

    static JSONObject find(List<JSONObject> rows, String key, String value) {
        for (JSONObject r : rows) {
            if (r.optString(key).equals(value)) {
                return r;
            }
        }
        return null;
    }

    static List<JSONObject> list(JSONArray a) throws JSONException {
        List<JSONObject> out = new ArrayList<>();
        for (int i = 0; a != null && i < a.length(); i++) {
            out.add(a.getJSONObject(i));
        }
        return out;
    }

    /** Rows [from, from+count) of a list, without the internal keys. */
    static JSONArray page(List<JSONObject> rows, int from, int count) throws JSONException {
        JSONArray out = new JSONArray();
        for (int i = Math.max(0, from); i < rows.size() && i < (long) from + count; i++) {
            out.put(strip(rows.get(i)));
        }
        return out;
    }

    static JSONObject strip(JSONObject o) throws JSONException {
        JSONObject c = new JSONObject(o.toString());
        c.remove("classify");
        c.remove("detail");
        return c;
    }

    static String md5(byte[] b) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(b)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
