// Stand-in backend: ads, articles, drug catalogue, collection, cart, prescriptions, dosage options, keywords.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import stubserver.StubServer.Ctx;

import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static stubserver.Store.*;
import static stubserver.StubServer.fail;

class Drugs {
    static void routes(StubServer s) {
        Store st = s.store;
        s.onOpen("api/advert/list", c -> page(c, st.where("ads", a -> I(a, "position") == c.i("position", 4))));
        s.onOpen("api/advert/start", c -> {
            List<JsonObject> l = st.where("ads", a -> I(a, "position") == 1);
            if (l.isEmpty()) throw fail("暂无广告");
            long t = System.currentTimeMillis();
            return obj("articleId", I(l.get(0), "ids"), "img", S(l.get(0), "image"), "startTime", time(t - DAY).substring(0, 16), "endTime", time(t + DAY).substring(0, 16));
        });
        s.on("api/article/page", c -> page(c, st.where("articles", a -> c.s("type").isEmpty() || S(a, "type").equals(c.s("type"))).stream()
                .sorted(Comparator.comparing((JsonObject a) -> S(a, "createTime")).reversed()).map(a -> article(st, c, a, false)).collect(Collectors.toList())));
        s.on("api/article/detail", c -> {
            JsonObject a = article(st, c.i("id", c.i("article_id")));
            mark(st, c, "read", I(a, "id"), true);
            return article(st, c, a, true);
        });
        s.on("api/article/collectArticle", c -> {
            mark(st, c, "article", I(article(st, c.i("article_id")), "id"), true);
            c.desc = "收藏成功";
            return null;
        });
        s.on("api/article/concelCollect", c -> {
            mark(st, c, "article", I(article(st, c.i("article_id")), "id"), false);
            c.desc = "已取消收藏";
            return null;
        });

        StubServer.H first = c -> cats(st, 0), collected = c -> drugPage(st, c, d -> has(st, c, "drug", I(d, "id")));
        s.on("api/category/firstList", first);
        s.on("api/category/getDefaulted", first);
        s.on("api/category/nextList", c -> cats(st, c.i("pid")));
        s.on("api/category/getNext", c -> cats(st, c.i("cat_id")));
        s.on("api/drugs/catPage", c -> drugPage(st, c, d -> c.i("catId") <= 0 || inCat(st, d, c.i("catId"))));
        s.on("api/drugs/collectionPage", collected);
        s.on("api/drugs/collectDrugList", collected);
        s.on("api/drugs/starPage", c -> drugPage(st, c, d -> I(d, "star_drug") == 1));
        s.on("api/drugs/searchPage", c -> drugPage(st, c, d -> (S(d, "title") + S(d, "general_name")).contains(c.s("keyword"))));
        s.on("api/drugs/drugList", c -> drugPage(st, c, d -> (c.i("star") == 1 ? I(d, "star_drug") == 1 : !c.p.containsKey("cat_id") || inCat(st, d, c.i("cat_id")))
                && (S(d, "title") + S(d, "general_name")).contains(c.s("title"))));
        s.on("api/drugs/detail", c -> drug(st, c, drug(st, c.i("id"))));
        StubServer.H collect = c -> {
            mark(st, c, "drug", I(drug(st, c.i("id", c.i("drug_id"))), "id"), true);
            c.desc = "收藏成功";
            return null;
        }, uncollect = c -> {
            mark(st, c, "drug", c.i("id", c.i("cid")), false);
            c.desc = "已取消收藏";
            return null;
        };
        s.on("api/collection/addDrugs", collect);
        s.on("api/drugs/collectDrugs", collect);
        s.on("api/collection/delDrugs", uncollect);
        s.on("api/drugs/deleteColect", uncollect);

        StubServer.H addCart = c -> {
            JsonObject d = drug(st, c.i("id", c.i("drug_id")));
            int num = c.i("num", 1);
            if (I(d, "out_of_stock") != 0) throw fail("该药品暂时缺货");
            if (num < 1) throw fail("数量不正确");
            JsonObject line = st.where("cart", l -> I(l, "doc_id") == c.did && I(l, "drugs_id") == I(d, "id")).stream().findFirst()
                    .orElseGet(() -> st.add("cart", obj("doc_id", c.did, "drugs_id", I(d, "id"), "num", 0)));
            line.addProperty("num", I(line, "num") + num);
            c.desc = "已加入购物车";
            return null;
        };
        s.on("api/cart/saveOrUpdate", addCart);
        s.on("api/drugs/addCart", addCart);
        s.on("api/cart/cartNum", c -> st.mine("cart", c).stream().mapToInt(l -> I(l, "num")).sum());
        s.on("api/cart/goodsList", c -> st.mine("cart", c).stream().map(l -> {
            JsonObject d = drug(st, I(l, "drugs_id"));
            return obj("id", I(l, "id"), "uid", c.did, "drugs_id", I(d, "id"), "num", I(l, "num"), "remark", "", "state", I(d, "out_of_stock") == 0 ? 1 : -1,
                    "sysmsg", I(d, "out_of_stock") == 0 ? "" : "缺货", "out_of_stock", I(d, "out_of_stock"), "select", false, "price", D(d, "price"), "rx", I(d, "rx"), "ayzs", I(d, "ayzs"),
                    "drugs_image", S(d, "show_image"), "drugs_spec", S(d, "spec"), "drugs_title", S(d, "title"), "manu_enterprise", S(d, "manu_enterprise"));
        }).collect(Collectors.toList()));
        s.on("api/cart/update", c -> {
            JsonObject l = st.own("cart", c, c.i("id"), "购物车中没有该药品");
            if (c.i("num") < 1) st.list("cart").remove(l);
            else l.addProperty("num", c.i("num"));
            return null;
        });
        s.on("api/cart/delCart", c -> {
            List<Integer> ids = ids(c.s("ids").isEmpty() ? c.s("id") : c.s("ids"));
            st.list("cart").removeIf(l -> I(l, "doc_id") == c.did && ids.contains(I(l, "id")));
            c.desc = "删除成功";
            return null;
        });

        s.on("api/prescription/page", c -> page(c, st.mine("prescriptions", c).stream().filter(p -> I(p, "type") == 1).sorted(newest())
                .map(p -> pres(st, p)).collect(Collectors.toList())));
        StubServer.H detail = c -> pres(st, st.own("prescriptions", c, c.i("id"), "处方不存在"));
        s.on("api/prescription/detail", detail);
        s.on("api/prescription/tempDetail", detail);
        s.on("api/prescription/save", c -> {
            int type = c.i("type");
            JsonArray in;
            try { in = new JsonParser().parse(c.req("drugsList")).getAsJsonArray(); } catch (RuntimeException e) { throw fail("药品数据格式错误"); }
            if (in.size() == 0) throw fail("请选择药品");
            JsonArray items = new JsonArray();
            int n = 0;
            for (JsonElement e : in) {
                JsonObject x = e.getAsJsonObject(), it = new JsonObject();
                int id = I(x, "drugId") > 0 ? I(x, "drugId") : I(x, "drugs_id");
                drug(st, id);
                it.addProperty("pdId", ++n);
                it.addProperty("drugs_id", id);
                it.addProperty("num", Math.max(1, I(x, "num")));
                for (String k : new String[]{"once", "usage", "dosage", "unit", "period", "remark"}) it.addProperty(k, S(x, k));
                items.add(it);
            }
            JsonObject p = c.i("id") > 0 && type == 1 ? st.own("prescriptions", c, c.i("id"), "处方不存在")
                    : st.add("prescriptions", obj("doc_id", c.did, "type", type, "patientName", c.s("patientName"),
                    "patientSex", num(c, "patientSex"), "patientAge", num(c, "patientAge"), "patient_id", c.i("patientId")));
            p.addProperty("patientInfo", c.s("patientInfo"));
            p.add("items", items);
            p.addProperty("update_time", now());
            c.desc = type == 1 ? "保存成功" : "推荐成功";
            return obj("id", I(p, "id"), "type", String.valueOf(type), "doctor_id", String.valueOf(c.did), "patientInfo", S(p, "patientInfo"),
                    "create_time", S(p, "create_time"), "update_time", S(p, "update_time"));
        });
        s.on("api/prescription/delPrescription", c -> {
            st.list("prescriptions").remove(st.own("prescriptions", c, c.i("id"), "处方不存在"));
            c.desc = "删除成功";
            return null;
        });
        s.on("api/prescription/tempOrder", c -> page(c, st.mine("prescriptions", c).stream().filter(p -> I(p, "type") == 0).sorted(newest()).map(p -> {
            JsonObject v = pres(st, p), o = obj("id", I(p, "id"), "pre_id", I(p, "id"), "title", S(p, "patientInfo"), "remarks", "",
                    "create_time", S(p, "create_time"), "real_name", S(p, "patientName"), "sex", I(p, "patientSex"), "age", I(p, "patientAge"),
                    "patientName", S(p, "patientName"), "patientSex", I(p, "patientSex"), "patientAge", I(p, "patientAge"), "patientInfo", S(p, "patientInfo"));
            JsonArray l = new JsonArray();
            for (JsonElement e : v.getAsJsonArray("list")) {
                JsonObject it = e.getAsJsonObject();
                l.add(obj("id", I(it, "pdId"), "toid", I(p, "id"), "drug_id", I(it, "drugs_id"), "drug_name", S(it, "drugs"), "usago", S(it, "usago"),
                        "remark", S(it, "remark"), "defaulted", 0, "num", I(it, "num"), "price", (int) D(it, "price"), "out_of_stock", I(it, "out_of_stock")));
            }
            o.add("list", l);
            return o;
        }).collect(Collectors.toList())));
        s.on("api/prescription/useList", c -> {
            JsonObject u = new JsonObject();
            for (int t = 1; t <= 4; t++) {
                int type = t;
                u.add("list" + t, arr(st.where("useOptions", o -> I(o, "type") == type)));
            }
            return u;
        });
        s.on("api/info/keyword/list", c -> st.where("keywords", k -> S(k, "name").contains(c.s("keyword"))).stream()
                .map(k -> obj("id", S(k, "id"), "name", S(k, "name"), "sort", S(k, "sort"), "createTime", "")).collect(Collectors.toList()));
    }

    static JsonObject article(Store st, int id) {
        JsonObject a = st.find("articles", id);
        if (a == null) throw fail("文章不存在");
        return a;
    }

    static JsonObject article(Store st, Ctx c, JsonObject a, boolean full) {
        JsonObject o = a.deepCopy();
        if (!full) o.remove("content");
        o.addProperty("state", has(st, c, "read", I(a, "id")) ? 1 : 0);
        o.addProperty("read", has(st, c, "read", I(a, "id")) ? 1 : 0);
        o.addProperty("collect", has(st, c, "article", I(a, "id")) ? 1 : 0);
        o.addProperty("accountId", String.valueOf(c.did));
        return o;
    }

    /** Per-doctor marks: kind "read"/"article" (article ids) and "drug" (collected drug ids). */
    static boolean has(Store st, Ctx c, String kind, int ref) {
        return st.list("marks").stream().anyMatch(m -> I(m, "doc_id") == c.did && S(m, "kind").equals(kind) && I(m, "ref") == ref);
    }

    static void mark(Store st, Ctx c, String kind, int ref, boolean on) {
        if (!on) st.list("marks").removeIf(m -> I(m, "doc_id") == c.did && S(m, "kind").equals(kind) && I(m, "ref") == ref);
        else if (!has(st, c, kind, ref)) st.add("marks", obj("doc_id", c.did, "kind", kind, "ref", ref));
    }

    static List<JsonObject> cats(Store st, int parent) {
        return st.where("categories", k -> I(k, "parent_id") == parent).stream().sorted(Comparator.comparingInt(k -> I(k, "sort"))).collect(Collectors.toList());
    }

    static boolean inCat(Store st, JsonObject d, int cat) {
        JsonObject k = st.find("categories", I(d, "catId"));
        return I(d, "catId") == cat || k != null && I(k, "parent_id") == cat;
    }

    static JsonObject drug(Store st, int id) {
        JsonObject d = st.find("drugs", id);
        if (d == null) throw fail("药品不存在");
        return d;
    }

    /** A catalogue row as the app's Drug bean reads it, with this doctor's collection and cart state. */
    static JsonObject drug(Store st, Ctx c, JsonObject d) {
        JsonObject o = d.deepCopy();
        int id = I(d, "id");
        boolean col = has(st, c, "drug", id);
        JsonArray pics = new JsonArray();
        for (JsonElement e : d.has("pics") ? d.getAsJsonArray("pics") : new JsonArray()) pics.add(obj("image_url", e.getAsString()));
        if (pics.size() == 0 && !S(d, "show_image").isEmpty()) pics.add(obj("image_url", S(d, "show_image")));
        o.remove("pics");
        o.add("list", pics);
        o.add("pic", pics);
        o.addProperty("drug_id", id);
        o.addProperty("drugs_id", id);
        o.addProperty("drugs_title", S(d, "title"));
        o.addProperty("drugs_spec", S(d, "spec"));
        o.addProperty("drugs_image", S(d, "show_image"));
        o.addProperty("image", S(d, "show_image"));
        o.addProperty("collection", col ? 1 : 0);
        o.addProperty("collect", col);
        o.addProperty("often_on_off", col ? 1 : 2);
        o.addProperty("cart_num", st.mine("cart", c).stream().filter(l -> I(l, "drugs_id") == id).mapToInt(l -> I(l, "num")).sum());
        return o;
    }

    /** Drugs matching f, sorted by V3 sort (1/2 price, 3/4 index) or old type/order, and paged. */
    static JsonObject drugPage(Store st, Ctx c, Predicate<JsonObject> f) {
        int sort = c.i("sort", -1), type = c.i("type", 1001), order = c.i("order", -1);
        if (sort < 0 && type != 1001 && order >= 0) sort = (type == 1002 ? 1 : 3) + (order == 1 ? 0 : 1);
        Comparator<JsonObject> by = Comparator.comparingInt(d -> I(d, "id"));
        if (sort == 1 || sort == 2) by = Comparator.comparingDouble(d -> D(d, "price"));
        if (sort == 3 || sort == 4) by = Comparator.comparingDouble(d -> D(d, "ayzs"));
        if (sort == 2 || sort == 4) by = by.reversed();
        return page(c, st.where("drugs", f).stream().sorted(by).map(d -> drug(st, c, d)).collect(Collectors.toList()));
    }

    /** A prescription as PrescriptionV3 reads it; type 0 states: its order's state, 2001 未购买, 2002 已过期 (after 3 days). */
    static JsonObject pres(Store st, JsonObject p) {
        JsonObject o = p.deepCopy();
        o.remove("items");
        long over = ms(S(p, "create_time")) + 3 * DAY;
        JsonObject order = st.list("orders").stream().filter(x -> I(x, "pre_id") == I(p, "id") && I(p, "id") > 0).findFirst().orElse(null);
        o.addProperty("state", I(p, "type") == 1 ? 0 : order != null ? I(order, "state") : over < System.currentTimeMillis() ? 2002 : 2001);
        o.addProperty("is_buy", order != null ? 1 : 0);
        o.addProperty("pre_id", I(p, "id"));
        o.addProperty("title", S(p, "patientInfo"));
        o.addProperty("over_time", 72);
        o.addProperty("endTime", time(over));
        o.addProperty("nowTime", now());
        JsonArray l = new JsonArray();
        for (JsonElement e : p.getAsJsonArray("items")) {
            JsonObject it = e.getAsJsonObject().deepCopy(), d = st.find("drugs", I(it, "drugs_id"));
            it.addProperty("id", I(it, "pdId"));
            it.addProperty("drugs", d == null ? "" : S(d, "title"));
            it.addProperty("price", d == null ? 0 : D(d, "price"));
            it.addProperty("out_of_stock", d == null ? "1" : S(d, "out_of_stock"));
            it.addProperty("usago", usago(it));
            l.add(it);
        }
        o.addProperty("drugsNum", l.size());
        o.add("list", l);
        return o;
    }

    /** A number parameter, or JSON null when it is absent or not a number. */
    static JsonElement num(Ctx c, String k) {
        return c.i(k, Integer.MIN_VALUE) == Integer.MIN_VALUE ? JsonNull.INSTANCE : new JsonPrimitive(c.i(k));
    }

    static String usago(JsonObject it) {
        String once = S(it, "once").isEmpty() ? "" : "每次" + S(it, "once") + S(it, "unit");
        return java.util.stream.Stream.of(S(it, "usage"), once, S(it, "dosage"), S(it, "period")).filter(x -> !x.isEmpty()).collect(Collectors.joining(" "));
    }
}
