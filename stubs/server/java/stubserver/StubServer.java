// Stands in for the app's HTTP backend: routes under /app/, envelope {code, desc, data}, in-memory state.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class StubServer {
    interface H { Object run(Ctx c) throws Exception; }

    /** A reply other than success: thrown by handlers, turned into the envelope. */
    static class Fail extends RuntimeException {
        final int code; final JsonElement data;
        Fail(int code, String desc, JsonElement data) { super(desc); this.code = code; this.data = data; }
    }

    static Fail fail(String desc) { return new Fail(0, desc, null); }

    /** One request: its parameters, uploaded files (part name to URL) and the signed-in doctor. */
    static class Ctx {
        final Map<String, String> p = new HashMap<>(), files = new HashMap<>();
        JsonObject doc; int did; String desc = "操作成功", token;
        String s(String k) { String v = p.get(k); return v == null ? "" : v.trim(); }
        String req(String k) { String v = s(k); if (v.isEmpty()) throw fail("参数错误:" + k); return v; }
        int i(String k) { return i(k, 0); }
        int i(String k, int def) { try { return Integer.parseInt(s(k)); } catch (NumberFormatException e) { return def; } }
        double d(String k) { try { return Double.parseDouble(s(k)); } catch (NumberFormatException e) { throw fail("请输入正确的金额"); } }
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    public final Store store;
    private final Map<String, H> routes = new HashMap<>();
    private final Map<String, Boolean> open = new HashMap<>();
    private HttpServer http;
    private String base;

    public StubServer() {
        store = new Store(this);
        Account.routes(this);
        Drugs.routes(this);
        Patients.routes(this);
        Orders.routes(this);
    }

    void on(String route, H h) { routes.put(route, h); }

    /** A route that works without a signed-in doctor. */
    void onOpen(String route, H h) { routes.put(route, h); open.put(route, true); }

    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer();
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.http.createContext("/", s::handle);
        s.http.start();
        s.base = "http://127.0.0.1:" + s.http.getAddress().getPort() + "/app/";
        return s;
    }

    public String baseUrl() { return base; }

    public void stop() { http.stop(0); }

    /** The last SMS code sent to this mobile, or null. */
    public String lastSmsCode(String mobile) {
        synchronized (store) {
            return store.lastCode.get(mobile);
        }
    }

    /** Staff approval of a registered doctor (auditStatus 1). */
    public boolean approve(String mobile) {
        synchronized (store) {
            JsonObject d = store.doctor(mobile);
            if (d != null) d.addProperty("auditStatus", 1);
            return d != null;
        }
    }

    /** A payment notice for an unpaid order (by oid): it becomes 1002 待发货. */
    public boolean markPaid(String oid) {
        synchronized (store) {
            return Orders.paid(store, oid);
        }
    }

    /** One request at a time, and not while a test reads the store. */
    private void handle(HttpExchange ex) throws IOException {
        synchronized (store) {
            serve(ex);
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] out; String type = "application/json;charset=utf-8"; int status = 200;
        if (path.startsWith("/app/files/") && store.files.containsKey(path.substring(11))) {
            out = store.files.get(path.substring(11));
            type = path.endsWith(".png") ? "image/png" : path.endsWith(".jpg") || path.endsWith(".jpeg") ? "image/jpeg" : "application/octet-stream";
        } else {
            String route = path.startsWith("/app/") ? path.substring(5) : path;
            H h = routes.get(route);
            JsonObject env = new JsonObject();
            if (h == null) { status = 404; env.addProperty("code", 404); env.addProperty("desc", "接口不存在:" + path); }
            else try {
                Ctx c = new Ctx();
                c.token = ex.getRequestHeaders().getFirst("token");
                parse(ex, c);
                if (!open.containsKey(route)) store.auth(c);
                Object data = h.run(c);
                env.addProperty("code", 1); env.addProperty("desc", c.desc);
                if (data != null) env.add("data", GSON.toJsonTree(data));
            } catch (Fail f) {
                env.addProperty("code", f.code); env.addProperty("desc", f.getMessage());
                if (f.data != null) env.add("data", f.data);
            } catch (Exception e) {
                e.printStackTrace();
                env.addProperty("code", 500); env.addProperty("desc", "服务器错误:" + e);
            }
            out = GSON.toJson(env).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    private void parse(HttpExchange ex, Ctx c) throws IOException {
        form(ex.getRequestURI().getRawQuery(), c.p);
        byte[] body = readAll(ex.getRequestBody());
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        if (ct != null && ct.startsWith("multipart/")) multipart(body, ct.substring(ct.indexOf("boundary=") + 9).replace("\"", ""), c);
        else form(new String(body, StandardCharsets.UTF_8), c.p);
    }

    private static void form(String s, Map<String, String> p) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int e = kv.indexOf('=');
            String k = URLDecoder.decode(e < 0 ? kv : kv.substring(0, e), "UTF-8");
            p.put(k, e < 0 ? "" : URLDecoder.decode(kv.substring(e + 1), "UTF-8"));
        }
    }

    private void multipart(byte[] b, String boundary, Ctx c) {
        byte[] sep = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = find(b, sep, 0);
        while (at >= 0) {
            int start = at + sep.length + 2, next = find(b, sep, start);
            if (next < 0) break;
            int hEnd = find(b, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String head = new String(b, start, hEnd - start, StandardCharsets.UTF_8);
            byte[] data = java.util.Arrays.copyOfRange(b, hEnd + 4, next - 2);
            String name = attr(head, "name"), file = attr(head, "filename");
            if (file != null) c.files.put(name, saveFile(file, data));
            else if (name != null) c.p.put(name, new String(data, StandardCharsets.UTF_8));
            at = next;
        }
    }

    private static String attr(String head, String a) {
        int i = head.indexOf("; " + a + "=\"");
        if (i < 0) return null;
        i += a.length() + 4;
        return head.substring(i, head.indexOf('"', i));
    }

    private static int find(byte[] b, byte[] s, int from) {
        outer:
        for (int i = from; i <= b.length - s.length; i++) {
            for (int j = 0; j < s.length; j++) if (b[i + j] != s[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** Keeps an uploaded file and returns the absolute URL that serves it. */
    String saveFile(String fileName, byte[] data) {
        int dot = fileName.lastIndexOf('.');
        String name = "f" + (store.files.size() + 1) + (dot < 0 ? ".jpg" : fileName.substring(dot).toLowerCase());
        store.files.put(name, data);
        return base + "files/" + name;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) bo.write(buf, 0, n);
        return bo.toByteArray();
    }

    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stub server: " + s.baseUrl());
    }
}
