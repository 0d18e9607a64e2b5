package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's backend HTTP API (paths under /platform-web/ and /ad-collection-platform/),
 * which can't be had here. A JDK HttpServer on 127.0.0.1 only: JSON answers in the
 * {"code","message","returnObj"} envelope (see Backend), the captcha PNG, small HTML pages for the
 * WebView flows, and the files that game downloads and the self-update fetch (Content-Length
 * always, Range answered with 206). The catalogue comes from stubs/server/catalog.json; orders
 * are taken but never paid unless a test calls setPaid(true).
 */
public final class StubServer {
    public static final int DEFAULT_PORT = 18080;

    private static StubServer running;
    private static final Map<String, byte[]> FILES = new ConcurrentHashMap<>();

    private final HttpServer http;
    private final String base;
    private volatile Backend backend;

    private StubServer(int port) throws IOException {
        System.setProperty("java.awt.headless", "true");
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 50);
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        backend = new Backend(new Catalog(base));
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        System.out.println("[stub] backend stand-in listening on " + base);
    }

    /** Starts the stand-in on 127.0.0.1:port, or returns the one already running. */
    public static synchronized StubServer start(int port) {
        if (running == null) {
            try {
                running = new StubServer(port);
            } catch (IOException e) {
                throw new IllegalStateException("stub server: cannot start on port " + port, e);
            }
        }
        return running;
    }

    public static synchronized void stop() {
        if (running != null) {
            running.http.stop(0);
            running = null;
        }
    }

    /** The base URL the app must use, e.g. http://127.0.0.1:18080. */
    public static String baseUrl() {
        return server().base;
    }

    // ---- test hooks (only for tests' own calls) ----

    /**
     * Last code sent to a phone number, an e-mail address, "captcha", or "wx:" + userName (WX
     * authorisation); "link:" + e-mail address gives the reset link last mailed there.
     */
    public static String lastCode(String key) {
        return server().backend.lastCode(key);
    }

    /** Makes the billing endpoints answer paid (default: unpaid). */
    public static void setPaid(boolean paid) {
        server().backend.setPaid(paid);
    }

    public static void setMoneySwitch(int value) {
        server().backend.setMoneySwitch(value);
    }

    /** Publishes a newer version of the app in the catalogue: checkVersion then offers it to older apps. */
    public static void publishVersion(int versionCode, String version) {
        try {
            server().backend.publishVersion(versionCode, version);
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Forgets users, codes, claims and hook settings, and reloads the catalogue. */
    public static void reset() {
        StubServer s = server();
        try {
            s.backend = new Backend(new Catalog(s.base));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static synchronized StubServer server() {
        if (running == null) {
            throw new IllegalStateException("stub server not started");
        }
        return running;
    }

    public static void main(String[] args) {
        start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("[stub] running; stop with Ctrl-C");
        try {
            Thread.currentThread().join();
        } catch (InterruptedException ignored) {
        }
    }

    // ---- HTTP plumbing ----

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/files/")) {
                sendFile(ex, path);
            } else if (path.equals("/platform-web/mobileValidate/queryCaptchaCode")) {
                String[] sidAndCode = backend.newCaptcha(ex.getRequestHeaders().getFirst("Cookie"));
                ex.getResponseHeaders().add("Set-Cookie", "STUBSID=" + sidAndCode[0] + "; Path=/");
                send(ex, 200, "image/png", captchaPng(sidAndCode[1]));
            } else if (path.startsWith("/pages/")) {
                send(ex, 200, "text/html;charset=UTF-8", backend.page(path.substring(7), params(ex)).getBytes(StandardCharsets.UTF_8));
            } else {
                Backend.Reply r = backend.handle(path, params(ex), ex.getRequestHeaders().getFirst("Cookie"));
                if (r == null) {
                    send(ex, 404, "text/plain", ("no such endpoint: " + path).getBytes(StandardCharsets.UTF_8));
                    return;
                }
                JSONObject env = new JSONObject().put("code", r.code).put("message", r.message)
                        .put("returnObj", r.obj == null ? JSONObject.NULL : r.obj);
                send(ex, 200, "application/json;charset=UTF-8", env.toString().getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            } catch (IOException ignored) {
                // headers were already sent, or the client went away
            }
        } finally {
            ex.close();
        }
    }

    /** Query and form parameters together (form wins). GET values come unencoded from the app. */
    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        parse(ex.getRequestURI().getRawQuery(), p);
        try (InputStream in = ex.getRequestBody()) {
            parse(new String(in.readAllBytes(), StandardCharsets.UTF_8), p);
        }
        return p;
    }

    private static void parse(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                v = URLDecoder.decode(v, "UTF-8");
            } catch (Exception keepRaw) {
                // not %-encoded text: keep it as sent
            }
            if (!k.isEmpty()) {
                into.put(k, v);
            }
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    /** Serves a generated file; "Range: bytes=a-b" gets 206 with that range (end clamped). */
    private static void sendFile(HttpExchange ex, String path) throws IOException {
        byte[] b = file(path);
        if (b == null) {
            send(ex, 404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
            return;
        }
        int from = 0, to = b.length - 1, status = 200;
        String range = ex.getRequestHeaders().getFirst("Range");
        if (range != null && range.startsWith("bytes=") && range.indexOf(',') < 0) {
            String[] r = range.substring(6).trim().split("-", 2);
            try {
                if (r[0].isEmpty()) {
                    from = Math.max(0, b.length - Integer.parseInt(r[1].trim()));
                } else {
                    from = Integer.parseInt(r[0].trim());
                    if (r.length > 1 && !r[1].trim().isEmpty()) {
                        to = (int) Math.min(Long.parseLong(r[1].trim()), b.length - 1);
                    }
                }
                if (from > to) {
                    ex.getResponseHeaders().set("Content-Range", "bytes */" + b.length);
                    send(ex, 416, "text/plain", new byte[0]);
                    return;
                }
                status = 206;
                ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + b.length);
            } catch (NumberFormatException badRange) {
                from = 0;
                to = b.length - 1;
            }
        }
        ex.getResponseHeaders().set("Content-Type", path.endsWith(".png") ? "image/png" : "application/vnd.android.package-archive");
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        int len = to - from + 1;
        if ("HEAD".equals(ex.getRequestMethod())) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(len));
            ex.sendResponseHeaders(status, -1);
            return;
        }
        ex.sendResponseHeaders(status, len);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(b, from, len);
        } catch (IOException clientLeft) {
            // a downloader may stop reading early (e.g. it only wanted Content-Length)
        }
    }

    /**
     * The bytes of a served file, generated from its name: /files/img/NAME.png is a small coloured
     * PNG, any other /files/ path ending in .apk is 200-400 KB of deterministic bytes.
     */
    static byte[] file(String path) {
        if (!path.startsWith("/files/") || path.contains("..")) {
            return null;
        }
        return FILES.computeIfAbsent(path, p -> {
            int seed = p.hashCode();
            if (p.startsWith("/files/img/") && p.endsWith(".png")) {
                Random r = new Random(seed);
                BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
                Graphics2D g = img.createGraphics();
                g.setColor(new Color(r.nextInt(200), r.nextInt(200), r.nextInt(200)));
                g.fillRect(0, 0, 96, 96);
                g.setColor(Color.WHITE);
                g.fillOval(24, 24, 48, 48);
                g.dispose();
                return png(img);
            }
            if (p.endsWith(".apk")) {
                byte[] b = new byte[200 * 1024 + Math.floorMod(seed, 200) * 1024];
                new Random(seed).nextBytes(b);
                return b;
            }
            return null;
        });
    }

    /** Seven-segment digits (no fonts needed on a headless machine). */
    private static byte[] captchaPng(String code) {
        int[] masks = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};
        int[][] seg = {{0, 0, 12, 3}, {9, 0, 3, 12}, {9, 11, 3, 12}, {0, 20, 12, 3}, {0, 11, 3, 12}, {0, 0, 3, 12}, {0, 10, 12, 3}};
        BufferedImage img = new BufferedImage(16 * code.length() + 8, 32, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(235, 235, 225));
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        g.setColor(new Color(40, 60, 140));
        for (int i = 0; i < code.length(); i++) {
            int m = masks[code.charAt(i) - '0'];
            for (int s = 0; s < 7; s++) {
                if ((m & (1 << s)) != 0) {
                    g.fillRect(5 + 16 * i + seg[s][0], 4 + seg[s][1], seg[s][2], seg[s][3]);
                }
            }
        }
        g.dispose();
        return png(img);
    }

    private static byte[] png(BufferedImage img) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
