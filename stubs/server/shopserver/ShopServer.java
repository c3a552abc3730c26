// Stand-in for the shop's server (and storage host and map web service), which can't be had here:
// HTTP, routing, the {code,msg,data} envelope, the bearer-token check, storage and map paths, and the
// Java API that tests and the start command use.
package shopserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Serves one HTTP listener on the loopback address, and every exchange and every public query
 * method runs under one lock over the shared Data. Paths under /bus/ and /auth/ go to api, paths
 * under /ws/ go to Maps, and all others go to storage; a Resp with null bytes is sent as a
 * plain-text 404. api keeps only routes with the same method and segment count, and picks the one
 * with the most literal segments, so the first registered wins a tie. It then fills the path
 * parameters and maps a Bearer token to a user through data.tokens. A REQUIRED route with no user
 * fails with 401, and a NONE route drops the user. The handler's result, or any ApiError, is
 * wrapped in a code/msg/data map, and other runtime errors become code 500. Every route is
 * registered in the constructor before the listener starts.
 */
public final class ShopServer {

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** A failure sent as {"code":code,"msg":msg,"data":null}. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    enum Auth { NONE, OPTIONAL, REQUIRED }

    interface Handler {
        Object handle(Req req);
    }

    /** One request as the handlers see it. */
    static final class Req {
        final String method, path;
        final Map<String, String> query, params = new HashMap<>();
        final byte[] body;
        final Headers headers;
        Data.User user;
        String token;

        Req(String method, String path, Map<String, String> query, byte[] body, Headers headers) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
            this.headers = headers;
        }

        String param(String name) {
            return params.get(name);
        }

        String q(String name) {
            return query.get(name);
        }

        String text() {
            return new String(body, StandardCharsets.UTF_8);
        }

        private JsonElement parse() {
            try {
                return JsonParser.parseString(text());
            } catch (RuntimeException e) {
                throw new ApiError(400, "参数错误");
            }
        }

        JsonObject json() {
            JsonElement e = parse();
            if (!e.isJsonObject()) throw new ApiError(400, "参数错误");
            return e.getAsJsonObject();
        }

        JsonArray jsonArray() {
            JsonElement e = parse();
            if (!e.isJsonArray()) throw new ApiError(400, "参数错误");
            return e.getAsJsonArray();
        }
    }

    private static final class Route {
        final String method;
        final String[] parts;
        final Auth auth;
        final Handler handler;
        int literals;

        Route(String method, String pattern, Auth auth, Handler handler) {
            this.method = method;
            this.parts = pattern.substring(1).split("/");
            this.auth = auth;
            this.handler = handler;
            for (String p : parts) if (!p.startsWith("{")) literals++;
        }

        boolean matches(String[] segs, Map<String, String> params) {
            if (segs.length != parts.length) return false;
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].startsWith("{")) params.put(parts[i].substring(1, parts[i].length() - 1), segs[i]);
                else if (!parts[i].equals(segs[i])) return false;
            }
            return true;
        }
    }

    static final class Resp {
        final String type;
        final byte[] bytes;
        final String note;

        Resp(String type, byte[] bytes, String note) {
            this.type = type;
            this.bytes = bytes;
            this.note = note;
        }
    }

    private final Object lock = new Object();
    private final Data data;
    private final List<Route> routes = new ArrayList<>();
    private final HttpServer http;
    private final ExecutorService pool;
    private final Accounts accounts;
    private final Orders orders;
    private final Wallet wallet;

    private ShopServer(int port) throws IOException {
        data = Data.load();
        accounts = new Accounts(data);
        orders = new Orders(data);
        wallet = new Wallet(data);
        accounts.routes(this);
        new Stores(data).routes(this);
        orders.routes(this);
        wallet.routes(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "shopserver");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::exchange);
        http.start();
    }

    void route(String method, String pattern, Auth auth, Handler handler) {
        routes.add(new Route(method, pattern, auth, handler));
    }

    // =============================== Java API (tests and the start command) ===============================

    /** Starts a server with fresh state from the seed on 127.0.0.1; port 0 picks a free port. */
    public static ShopServer start(int port) {
        try {
            return new ShopServer(port);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** "http://127.0.0.1:<port>/": the base of the shop, storage and map paths alike. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The last SMS code sent to mobile for type (LOGIN, REGISTER, PAY), or null. */
    public String smsCode(String mobile, String type) {
        synchronized (lock) {
            return data.smsCodes.get(mobile + "|" + type);
        }
    }

    /** Logs the user with this mobile in (registering it if unknown) and returns the raw token (no "Bearer "). */
    public String tokenFor(String mobile) {
        synchronized (lock) {
            Data.User u = data.userByMobile(mobile);
            if (u == null) u = accounts.register(mobile);
            return accounts.issueToken(u);
        }
    }

    /** What WeChat's payment notification would do: an UNPAID order becomes PAID. */
    public void markOrderPaid(int orderId) {
        synchronized (lock) {
            orders.markPaid(orderId);
        }
    }

    /** What WeChat's payment notification would do for a top-up: credits the wallet, the user becomes VIP. */
    public void completeRecharge(int rechargeId) {
        synchronized (lock) {
            wallet.complete(rechargeId);
        }
    }

    public Data.Recharge lastRecharge() {
        synchronized (lock) {
            return data.recharges.isEmpty() ? null : data.recharges.get(data.recharges.size() - 1);
        }
    }

    public BigDecimal balance(String mobile) {
        synchronized (lock) {
            return user(mobile).balance;
        }
    }

    public boolean vip(String mobile) {
        synchronized (lock) {
            return user(mobile).vip;
        }
    }

    /** The pay password as set, or null when none is set. */
    public String payPassword(String mobile) {
        synchronized (lock) {
            return user(mobile).payPassword;
        }
    }

    /** The login password as set, or null when none is set. */
    public String loginPassword(String mobile) {
        synchronized (lock) {
            return user(mobile).password;
        }
    }

    public List<Data.CartLine> cartLines(String mobile) {
        synchronized (lock) {
            List<Data.CartLine> out = new ArrayList<>();
            for (Data.CartLine l : data.cart) if (l.userId == user(mobile).id) out.add(l);
            return Collections.unmodifiableList(out);
        }
    }

    /** The user's orders, oldest first. */
    public List<Data.Order> orders(String mobile) {
        synchronized (lock) {
            List<Data.Order> out = new ArrayList<>();
            for (Data.Order o : data.orders) if (o.userId == user(mobile).id) out.add(o);
            return Collections.unmodifiableList(out);
        }
    }

    public List<Data.Address> addresses(String mobile) {
        synchronized (lock) {
            return Collections.unmodifiableList(new ArrayList<>(user(mobile).addresses));
        }
    }

    /** The user's wallet records, oldest first. */
    public List<Data.WalletRow> walletRecords(String mobile) {
        synchronized (lock) {
            List<Data.WalletRow> out = new ArrayList<>();
            for (Data.WalletRow r : data.walletRows) if (r.userId == user(mobile).id) out.add(r);
            return Collections.unmodifiableList(out);
        }
    }

    public List<Data.Feedback> feedback() {
        synchronized (lock) {
            return Collections.unmodifiableList(new ArrayList<>(data.feedback));
        }
    }

    private Data.User user(String mobile) {
        Data.User u = data.userByMobile(mobile);
        if (u == null) throw new IllegalArgumentException("no user " + mobile);
        return u;
    }

    /** Start command: java ... shopserver.ShopServer [port]; port 0 (the default) picks a free one. */
    public static void main(String[] args) {
        ShopServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("SERVER " + s.baseUrl());
    }

    // =============================== HTTP ===============================

    private void exchange(HttpExchange ex) {
        String method = ex.getRequestMethod(), uri = ex.getRequestURI().toString();
        try {
            byte[] body = readAll(ex.getRequestBody());
            String path = ex.getRequestURI().getPath();
            Map<String, String> query = parseQuery(ex.getRequestURI().getRawQuery());
            Resp r;
            synchronized (lock) {
                if (path.startsWith("/bus/") || path.startsWith("/auth/")) {
                    r = api(new Req(method, path, query, body, ex.getRequestHeaders()));
                } else if (path.startsWith("/ws/")) {
                    r = Maps.answer(data, path, query);
                } else {
                    r = storage(method, path);
                }
            }
            int status = r.bytes == null ? 404 : 200;
            byte[] bytes = r.bytes == null ? "not found".getBytes(StandardCharsets.UTF_8) : r.bytes;
            ex.getResponseHeaders().set("Content-Type", r.bytes == null ? "text/plain; charset=utf-8" : r.type);
            ex.sendResponseHeaders(status, bytes.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
            System.out.println("REQ " + method + " " + uri + " -> " + (r.bytes == null ? "404" : r.note));
        } catch (Throwable t) {
            System.out.println("REQ " + method + " " + uri + " -> failed: " + t);
            t.printStackTrace(System.out);
        } finally {
            ex.close();
        }
    }

    private Resp api(Req req) {
        Object payload;
        try {
            String[] segs = req.path.substring(1).split("/");
            Route best = null;
            Map<String, String> bestParams = null;
            for (Route r : routes) {
                Map<String, String> params = new HashMap<>();
                if (r.method.equals(req.method) && r.matches(segs, params) && (best == null || r.literals > best.literals)) {
                    best = r;
                    bestParams = params;
                }
            }
            if (best == null) throw new ApiError(404, "接口不存在");
            req.params.putAll(bestParams);
            String auth = req.headers.getFirst("authorization");
            if (auth != null && auth.startsWith("Bearer ")) {
                req.token = auth.substring("Bearer ".length()).trim();
                Integer id = data.tokens.get(req.token);
                req.user = id == null ? null : data.userById(id);
            }
            if (best.auth == Auth.REQUIRED && req.user == null) throw new ApiError(401, "请先登录");
            if (best.auth == Auth.NONE) req.user = null;
            payload = Data.map("code", 200, "msg", "success", "data", best.handler.handle(req));
        } catch (ApiError e) {
            payload = Data.map("code", e.code, "msg", e.getMessage(), "data", null);
        } catch (RuntimeException e) {
            e.printStackTrace(System.out);
            payload = Data.map("code", 500, "msg", "服务器繁忙，请稍后再试", "data", null);
        }
        @SuppressWarnings("unchecked")
        Object code = ((Map<String, Object>) payload).get("code");
        return new Resp("application/json; charset=utf-8", GSON.toJson(payload).getBytes(StandardCharsets.UTF_8), "" + code);
    }

    /** Storage host: the version file, uploaded images, and seeded images (a generated PNG). */
    private Resp storage(String method, String path) {
        String p = path.startsWith("/") ? path.substring(1) : path;
        if (!method.equals("GET")) return new Resp(null, null, null);
        if (p.equals("app/check_version_json.txt")) {
            return new Resp("text/plain; charset=utf-8", GSON.toJson(data.version).getBytes(StandardCharsets.UTF_8), "200");
        }
        if (data.uploads.containsKey(p)) {
            return new Resp(p.endsWith(".png") ? "image/png" : "image/jpeg", data.uploads.get(p), "200");
        }
        if (data.images.contains(p)) return new Resp("image/png", png(p), "200");
        return new Resp(null, null, null);
    }

    static Resp jsonResp(Object o) {
        return new Resp("application/json; charset=utf-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8), "200");
    }

    /** A 16x16 PNG of one colour picked from the path, so different images look different. */
    static byte[] png(String key) {
        int w = 16, rgb = key.hashCode() & 0x7f7f7f | 0x606060;
        byte[] raw = new byte[w * (1 + w * 3)];
        for (int y = 0, i = 0; y < w; y++) {
            raw[i++] = 0;
            for (int x = 0; x < w; x++) {
                raw[i++] = (byte) (rgb >> 16);
                raw[i++] = (byte) (rgb >> 8);
                raw[i++] = (byte) rgb;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        byte[] buf = new byte[raw.length + 64];
        int n = deflater.deflate(buf);
        byte[] idat = new byte[n];
        System.arraycopy(buf, 0, idat, 0, n);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10}, 0, 8);
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(w).put((byte) 8).put((byte) 2).put((byte) 0)
                .put((byte) 0).put((byte) 0).array());
        chunk(out, "IDAT", idat);
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] body) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(body);
        out.write(ByteBuffer.allocate(4).putInt(body.length).array(), 0, 4);
        out.write(t, 0, 4);
        out.write(body, 0, body.length);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array(), 0, 4);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static Map<String, String> parseQuery(String raw) throws UnsupportedEncodingException {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i), v = i < 0 ? "" : pair.substring(i + 1);
            q.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
        return q;
    }

    /** Fake WeChat prepay fields (no WeChat exists here, so they are never used for real). */
    static Map<String, Object> prepay(String prepayId, String orderId) {
        return Data.map("type", "WECHAT", "orderId", orderId, "appId", "wx0000000000000000", "mchId", "1000000000",
                "prepayId", prepayId, "packageValue", "Sign=WXPay",
                "nonceStr", UUID.randomUUID().toString().replace("-", "").substring(0, 16),
                "timeStamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", "STANDIN");
    }
}
