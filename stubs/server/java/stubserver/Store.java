// The stand-in backend's in-memory state: tables of JSON rows, sessions, SMS codes, uploaded files.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import stubserver.StubServer.Ctx;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class Store {
    /** Rows by table name: doctors, patients, groups, labels, drugs, orders, prescriptions, ... */
    public final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    public final Map<String, String> meta = new LinkedHashMap<>();
    /** Live sessionId to doctor id; replaced sessions answer code 2, ended ones 2002 with the doctor's last sign-in. */
    public final Map<String, Integer> sessions = new HashMap<>(), oldSessions = new HashMap<>(), ended = new HashMap<>();
    public final Map<String, String> codes = new HashMap<>(), lastCode = new HashMap<>();
    public final Map<String, byte[]> files = new HashMap<>();
    public JsonObject config = new JsonObject();
    String lastSid;
    final StubServer srv;

    Store(StubServer srv) {
        this.srv = srv;
        JsonObject seed = new JsonParser().parse(new InputStreamReader(StubServer.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (e.getKey().equals("meta")) for (JsonElement m : e.getValue().getAsJsonArray()) meta.put(S(m.getAsJsonObject(), "key"), S(m.getAsJsonObject(), "value"));
            else if (e.getKey().equals("config")) config = e.getValue().getAsJsonObject();
            else for (JsonElement r : e.getValue().getAsJsonArray()) {
                JsonObject o = r.getAsJsonObject();
                if (o.has("daysAgo")) o.addProperty("create_time", time(System.currentTimeMillis() - o.remove("daysAgo").getAsLong() * DAY));
                list(e.getKey()).add(o);
            }
        }
        for (JsonObject d : list("doctors")) Account.defaults(this, d);
        for (JsonObject o : list("orders")) Orders.fill(this, o);
    }

    public synchronized List<JsonObject> list(String t) { return tables.computeIfAbsent(t, k -> new ArrayList<>()); }

    public synchronized JsonObject find(String t, int id) {
        for (JsonObject o : list(t)) if (I(o, "id") == id) return o;
        return null;
    }

    public synchronized List<JsonObject> where(String t, Predicate<JsonObject> f) { return list(t).stream().filter(f).collect(Collectors.toList()); }

    /** Rows of a table that belong to a doctor (field doc_id). */
    List<JsonObject> mine(String t, Ctx c) { return where(t, o -> I(o, "doc_id") == c.did); }

    /** Finds a row of this doctor or fails with the desc given. */
    JsonObject own(String t, Ctx c, int id, String desc) {
        JsonObject o = find(t, id);
        if (o == null || I(o, "doc_id") != c.did) throw StubServer.fail(desc);
        return o;
    }

    public synchronized JsonObject add(String t, JsonObject o) {
        int max = 0;
        for (JsonObject r : list(t)) max = Math.max(max, I(r, "id"));
        if (!o.has("id")) o.addProperty("id", max + 1);
        if (!o.has("create_time")) o.addProperty("create_time", now());
        list(t).add(o);
        return o;
    }

    public synchronized JsonObject doctor(String mobile) {
        for (JsonObject d : list("doctors")) if (S(d, "mobile").equals(mobile)) return d;
        return null;
    }

    /** Resolves the caller: sessionId field, else token header or mToken, else the latest sign-in. */
    void auth(Ctx c) {
        String sid = c.s("sessionId");
        Integer id;
        if (!sid.isEmpty()) {
            id = sessions.get(sid);
            if (id == null && oldSessions.containsKey(sid)) throw new StubServer.Fail(2, "账号已在其他设备登录", null);
        } else {
            String t = c.token != null && !c.token.isEmpty() ? c.token : c.s("mToken");
            id = sessions.get(sid = t.isEmpty() ? String.valueOf(lastSid) : t);
        }
        JsonObject d = id == null ? null : find("doctors", id), e = ended.containsKey(sid) ? find("doctors", ended.get(sid)) : null;
        if (d == null) throw new StubServer.Fail(2002, "请先登录", e == null ? null : obj("lastLoginTime", S(e, "lastLoginTime"), "phoneType", S(e, "phoneType")));
        if (I(d, "frozen") == 1) throw new StubServer.Fail(2003, "账号已被冻结", null);
        c.doc = d; c.did = id;
    }

    /** Area id for a name; unknown names get a new, stable id. */
    String areaId(String name) {
        for (JsonObject a : list("areas")) if (S(a, "name").equals(name)) return S(a, "id");
        JsonObject a = obj("id", String.valueOf(900000 + list("areas").size()), "name", name);
        list("areas").add(a);
        return S(a, "id");
    }

    String areaName(String id) {
        for (JsonObject a : list("areas")) if (S(a, "id").equals(id)) return S(a, "name");
        return "";
    }

    // ---- small JSON, time and paging helpers ----
    static final long DAY = 86400000L;

    static int I(JsonObject o, String k) {
        JsonElement e = o.get(k);
        try { return e == null || e.isJsonNull() ? 0 : e.getAsInt(); } catch (RuntimeException x) { return 0; }
    }

    static double D(JsonObject o, String k) {
        JsonElement e = o.get(k);
        try { return e == null || e.isJsonNull() ? 0 : e.getAsDouble(); } catch (RuntimeException x) { return 0; }
    }

    static String S(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], StubServer.GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    static JsonArray arr(Collection<? extends JsonElement> l) {
        JsonArray a = new JsonArray();
        for (JsonElement e : l) a.add(e);
        return a;
    }

    static List<Integer> ids(String s) {
        List<Integer> l = new ArrayList<>();
        for (String x : s.split(",")) if (!x.trim().isEmpty()) l.add(Integer.parseInt(x.trim()));
        return l;
    }

    static List<Integer> ids(JsonObject o, String k) {
        List<Integer> l = new ArrayList<>();
        if (o.has(k)) for (JsonElement e : o.getAsJsonArray(k)) l.add(e.getAsInt());
        return l;
    }

    static String time(long ms) { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms)); }

    static String now() { return time(System.currentTimeMillis()); }

    static long ms(String t) {
        try { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(t).getTime(); } catch (ParseException e) { return 0; }
    }

    static Comparator<JsonObject> newest() { return Comparator.comparing((JsonObject o) -> S(o, "create_time")).thenComparing(o -> I(o, "id")).reversed(); }

    /** A page of rows: pageNumber (1-based) and pageSize from the request. */
    static JsonObject page(Ctx c, List<? extends JsonElement> all) {
        int size = Math.max(1, c.i("pageSize", 20)), n = Math.max(1, c.i("pageNumber", 1)), total = all.size();
        int pages = (total + size - 1) / size, from = Math.min(total, (n - 1) * size);
        return obj("pageSize", size, "totalPage", pages, "totalRow", total, "pageNumber", n, "firstPage", n == 1,
                "lastPage", n >= pages, "list", arr(all.subList(from, Math.min(total, from + size))));
    }
}
