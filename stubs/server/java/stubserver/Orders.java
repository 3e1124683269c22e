// Stand-in backend: orders, payment requests, logistics, addresses, check-in, credits, day and month data.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import stubserver.StubServer.Ctx;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import static stubserver.Store.*;
import static stubserver.StubServer.fail;

class Orders {
    static void routes(StubServer s) {
        Store st = s.store;
        s.on("api/order/drugs/create", c -> create(st, c));
        s.on("api/order/drugs/orderList", c -> page(c, orders(st, c).stream().filter(o -> c.i("type") == 1
                ? !S(o, "patientName").isEmpty() && (S(o, "patientName") + S(o, "patientInfo") + S(o, "remarks")).contains(c.s("keyword"))
                : c.s("state").isEmpty() || I(o, "state") == c.i("state")).map(o -> view(st, o)).collect(Collectors.toList())));
        s.on("api/order/drugs/detail", c -> view(st, order(st, c, c.i("id"))));
        s.on("api/order/drugs/cancel", c -> {
            JsonObject o = order(st, c, c.i("id"));
            if (I(o, "state") != 1001) throw fail("订单当前状态不能取消");
            o.addProperty("state", 1005);
            c.desc = "订单已取消";
            return null;
        });
        s.on("api/order/drugs/logistics", c -> {
            JsonObject o = order(st, c, c.i("id"));
            if (S(o, "deliver_good_time").isEmpty()) throw fail("暂无物流信息");
            JsonObject l = logistic(st, S(o, "express_code"));
            JsonArray tr = new JsonArray();
            tr.add(obj("AcceptTime", S(o, "pay_finished_time"), "AcceptStation", "商家已接单，正在备货", "Action", "1", "Location", "", "mobile", ""));
            tr.add(obj("AcceptTime", S(o, "deliver_good_time"), "AcceptStation", "已发货，" + S(l, "company") + " 运单号 " + S(o, "express_id"), "Action", "2", "Location", "", "mobile", S(l, "phone")));
            if (!S(o, "deal_finished_time").isEmpty()) {
                tr.add(obj("AcceptTime", S(o, "deal_finished_time"), "AcceptStation", "派件中，快递员" + S(l, "courier"), "Action", "2", "Location", "", "mobile", ""));
                tr.add(obj("AcceptTime", S(o, "deal_finished_time"), "AcceptStation", "已签收，签收人：" + S(o, "rec_name"), "Action", "3", "Location", "", "mobile", ""));
            }
            boolean done = !S(o, "deal_finished_time").isEmpty();
            return obj("LogisticCode", S(o, "express_id"), "ShipperCode", S(o, "express_code"), "Success", true, "Traces", tr, "EBusinessID", "",
                    "State", done ? "3" : "2", "StateEx", done ? "301" : "201", "serverPhone", S(l, "phone"), "Location", "");
        });
        s.on("api/pay/pay", c -> {
            JsonObject o = orders(st, c).stream().filter(x -> S(x, "oid").equals(c.req("orderNo"))).findFirst().orElseThrow(() -> fail("订单不存在"));
            if (I(o, "state") != 1001) throw fail("订单已支付或已关闭");
            int type = c.i("payType", -1);
            if (type != 0 && type != 1 && type != 6) throw fail("不支持的支付方式");
            String nonce = Long.toHexString(Account.RND.nextLong());
            st.add("payments", obj("oid", S(o, "oid"), "payType", type, "nonce", nonce, "state", 0));
            // balance: paid here and now; the app's result page calls it 货到付款
            if (type == 6) {
                o.addProperty("payment", 1003);
                paid(st, S(o, "oid"));
                return null;
            }
            o.addProperty("payment", type == 1 ? 1001 : 1002);
            // The Alipay order string built here carries only app id, order number, amount and
            // nonce. The Alipay app SDK expects an order string that has method, charset,
            // timestamp, version, biz_content, sign_type and an RSA sign, so this string does not
            // match what the SDK needs to start a payment.
            if (type == 0) return "app_id=" + S(st.config, "alipayAppId") + "&out_trade_no=" + S(o, "oid") + "&total_amount=" + D(o, "total_price") + "&nonce=" + nonce;
            // The sign here is the hex of Java's String.hashCode over order number plus nonce.
            // WeChat Pay requires a signature computed over the parameters with the merchant key,
            // so these parameters differ from what the WeChat SDK needs to start a real payment.
            return obj("appid", S(st.config, "wxAppId"), "partnerid", "1900000109", "prepayid", "wx" + nonce, "noncestr", nonce,
                    "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", Integer.toHexString((S(o, "oid") + nonce).hashCode()));
        });
        s.on("api/order/drugs/drugsLog", c -> page(c, orders(st, c).stream()
                .filter(o -> (S(o, "patientName") + S(o, "patientInfo") + S(o, "remarks") + S(o, "rec_name") + S(o, "rec_mobile") + S(o, "oid")).contains(c.s("keyword")))
                .map(o -> view(st, o)).collect(Collectors.toList())));
        s.on("api/order/drugs/drugsLogDetail", c -> view(st, order(st, c, c.i("id"))));

        s.on("api/address/order/page", c -> page(c, st.mine("addresses", c).stream()
                .filter(a -> (S(a, "rec_name") + S(a, "rec_mobile") + S(a, "province") + S(a, "city") + S(a, "region") + S(a, "detailed_address")).contains(c.s("keyword")))
                .sorted((a, b) -> I(b, "defaulted") - I(a, "defaulted")).map(a -> { JsonObject v = a.deepCopy(); v.addProperty("uid", c.did); return v; })
                .collect(Collectors.toList())));
        s.on("api/address/order/save", c -> {
            JsonObject a = address(c, new JsonObject());
            a.addProperty("doc_id", c.did);
            a.addProperty("defaulted", st.mine("addresses", c).isEmpty() ? 1 : 0);
            st.add("addresses", a);
            c.desc = "保存成功";
            return null;
        });
        s.on("api/address/order/update", c -> {
            address(c, st.own("addresses", c, c.i("addressId"), "地址不存在")).addProperty("update_time", now());
            c.desc = "保存成功";
            return null;
        });
        s.on("api/address/order/change", c -> {
            JsonObject a = st.own("addresses", c, c.i("addressId"), "地址不存在");
            for (JsonObject x : st.mine("addresses", c)) x.addProperty("defaulted", x == a ? 1 : 0);
            c.desc = "设置成功";
            return null;
        });
        s.on("api/address/order/delete", c -> {
            for (int id : ids(c.req("ids"))) st.list("addresses").remove(st.own("addresses", c, id, "地址不存在"));
            List<JsonObject> left = st.mine("addresses", c);
            if (!left.isEmpty() && left.stream().noneMatch(a -> I(a, "defaulted") == 1)) left.get(0).addProperty("defaulted", 1);
            c.desc = "删除成功";
            return null;
        });
        s.on("api/address/order/autoAddress", c -> autoAddress(st, c.req("text")));

        s.on("api/sign/save", c -> {
            List<JsonObject> signs = st.mine("signs", c);
            String today = now().substring(0, 10), yesterday = time(System.currentTimeMillis() - DAY).substring(0, 10);
            JsonObject last = signs.isEmpty() ? null : signs.get(signs.size() - 1);
            if (last != null && S(last, "sign_date").startsWith(today)) throw fail("今天已签到");
            int per = I(st.config, "perCredits");
            st.add("signs", obj("doc_id", c.did, "uid", String.valueOf(c.did), "credits", per, "per_credits", per, "sign_date", now(),
                    "sign_time", last != null && S(last, "sign_date").startsWith(yesterday) ? I(last, "sign_time") + 1 : 1));
            st.add("credits", obj("doc_id", c.did, "add", 1, "credits", per, "reason", "签到", "type", 1));
            c.desc = "签到成功，获得" + per + "积分";
            return null;
        });
        s.on("api/sign/getLastSign", c -> {
            List<JsonObject> signs = st.mine("signs", c);
            JsonObject last = signs.isEmpty() ? null : signs.get(signs.size() - 1);
            String d = last == null ? "" : S(last, "sign_date");
            boolean today = d.startsWith(now().substring(0, 10)), yesterday = d.startsWith(time(System.currentTimeMillis() - DAY).substring(0, 10));
            return obj("hasSign", today, "credits", signs.stream().mapToInt(x -> I(x, "credits")).sum(), "per_credits", I(st.config, "perCredits"),
                    "sign_time", today || yesterday ? I(last, "sign_time") : 0);
        });
        s.on("api/sign/monthSign", c -> {
            String month = c.s("time").isEmpty() ? now().substring(0, 7) : c.s("time");
            return st.mine("signs", c).stream().filter(x -> S(x, "sign_date").startsWith(month)).collect(Collectors.toList());
        });
        s.on("api/sign/list", c -> page(c, st.mine("signs", c).stream().sorted(newest()).collect(Collectors.toList())));
        s.on("api/credits/detail", c -> {
            JsonObject e = st.own("credits", c, c.i("id"), "记录不存在"), v = e.deepCopy();
            JsonObject p = st.find("patients", I(e, "patient_id")), o = st.find("orders", I(e, "order_id"));
            v.addProperty("patient_id", S(e, "patient_id"));
            if (!e.has("type")) v.add("type", null);
            if (p != null) for (String[] k : new String[][]{{"patientName", "realName"}, {"patientSex", "sex"}, {"patientAge", "age"}, {"sex", "sex"}, {"age", "age"}, {"remarks", "remarks"}})
                v.add(k[0], p.get(k[1]));
            JsonArray l = new JsonArray();
            if (o != null) {
                v.addProperty("order_num", S(o, "oid"));
                v.addProperty("patientInfo", S(o, "patientInfo"));
                JsonObject pr = st.find("prescriptions", I(o, "pre_id"));
                v.addProperty("pre_title", pr == null ? "" : S(pr, "patientInfo"));
                for (JsonElement it : view(st, o).getAsJsonArray("list")) {
                    JsonObject x = it.getAsJsonObject();
                    l.add(obj("drugs_title", S(x, "drugs_title"), "number", S(x, "number"), "usago", S(x, "usago"), "remark", S(x, "remark")));
                }
            }
            v.add("list", l);
            return v;
        });
        s.on("api/credits/history", c -> {
            Map<String, Map<String, Double>> years = new TreeMap<>((a, b) -> b.compareTo(a));
            for (JsonObject e : st.mine("credits", c))
                years.computeIfAbsent(S(e, "create_time").substring(0, 4), k -> new TreeMap<>((a, b) -> b.compareTo(a))).merge(S(e, "create_time").substring(0, 7), signed(e), Double::sum);
            List<JsonObject> l = new ArrayList<>();
            years.forEach((y, ms) -> l.add(obj("create_time", y, "list", ms.entrySet().stream()
                    .map(m -> obj("create_time", m.getKey(), "credits", m.getValue(), "exchange_type", 1)).collect(Collectors.toList()))));
            return page(c, l);
        });
        s.on("api/credits/list", c -> {
            String month = c.s("time").isEmpty() ? now().substring(0, 7) : c.s("time");
            Map<String, List<JsonObject>> days = new TreeMap<>((a, b) -> b.compareTo(a));
            for (JsonObject e : st.mine("credits", c))
                if (S(e, "create_time").startsWith(month)) days.computeIfAbsent(S(e, "create_time").substring(0, 10), k -> new ArrayList<>()).add(e);
            List<JsonObject> l = new ArrayList<>();
            days.forEach((d, es) -> l.add(obj("create_time", d, "credits", es.stream().mapToDouble(Orders::signed).sum(), "list", es.stream()
                    .map(e -> obj("id", I(e, "id"), "type", I(e, "type"), "credits", D(e, "credits"), "create_time", S(e, "create_time"), "add", I(e, "add")))
                    .collect(Collectors.toList()))));
            return obj("current_month", obj("date_month", month, "sum_credits", sum(st, c, month)), "page", page(c, l));
        });
        s.on("api/credits/total", c -> obj("doc_id", c.did, "moth", sum(st, c, now().substring(0, 7)), "credits", sum(st, c, "")));

        s.on("api/data/dayData", c -> {
            String day = c.s("time").isEmpty() ? now().substring(0, 10) : c.s("time");
            long end = ms(day + " 23:59:59"), from30 = end - 30 * DAY;
            List<JsonObject> cons = st.mine("consults", c), ords = orders(st, c);
            Map<Integer, Integer> activity = new LinkedHashMap<>();
            for (JsonObject x : cons) if (ms(S(x, "create_time")) > from30 && ms(S(x, "create_time")) <= end) activity.merge(I(x, "patient_id"), 1, Integer::sum);
            for (JsonObject x : ords) if (ms(S(x, "create_time")) > from30 && ms(S(x, "create_time")) <= end) activity.merge(I(x, "uid"), 1, Integer::sum);
            activity.remove(0);
            JsonObject r = counts(st, c, day);
            r.addProperty("orderNum30", ords.stream().filter(o -> ms(S(o, "create_time")) > from30 && ms(S(o, "create_time")) <= end).count());
            r.addProperty("totalPatient", st.mine("patients", c).size());
            r.addProperty("activePatient", activity.size());
            r.addProperty("highActivePatient", activity.values().stream().filter(n -> n >= 3).count());
            r.addProperty("countTotalPrice", String.valueOf(ords.stream().filter(o -> S(o, "pay_finished_time").startsWith(day)).mapToDouble(o -> D(o, "total_price")).sum()));
            r.addProperty("countCost", String.valueOf(cons.stream().filter(x -> S(x, "create_time").startsWith(day)).mapToDouble(x -> D(x, "money")).sum()));
            return r;
        });
        s.on("api/data/monthData", c -> {
            String month = c.s("time").isEmpty() ? now().substring(0, 7) : c.s("time");
            JsonObject r = counts(st, c, month);
            List<JsonObject> rec = st.mine("prescriptions", c).stream().filter(p -> I(p, "type") == 0 && S(p, "create_time").startsWith(month)).collect(Collectors.toList());
            long buy = rec.stream().filter(p -> orders(st, c).stream().anyMatch(o -> I(o, "pre_id") == I(p, "id") && !S(o, "pay_finished_time").isEmpty())).count();
            r.addProperty("consulationRevert", st.mine("consults", c).stream().filter(x -> S(x, "end_time").startsWith(month)).count());
            r.addProperty("recommendNum", rec.size());
            r.addProperty("buyNum", buy);
            r.addProperty("conversion", rec.isEmpty() ? 0 : (int) (buy * 100 / rec.size()));
            return r;
        });
    }

    /** Counts of one day or month (a time prefix) shared by the day and month data. */
    static JsonObject counts(Store st, Ctx c, String when) {
        Predicate<JsonObject> in = x -> S(x, "create_time").startsWith(when);
        List<JsonObject> cons = st.mine("consults", c).stream().filter(in).collect(Collectors.toList()), led = st.mine("credits", c).stream().filter(in).collect(Collectors.toList());
        Set<Integer> consPat = cons.stream().map(x -> I(x, "patient_id")).collect(Collectors.toSet());
        return obj("newPatient", st.mine("patients", c).stream().filter(in).count(), "consulationPatient", consPat.size(), "consulationNum", cons.size(),
                "serverPatient", st.mine("services", c).stream().filter(in).map(x -> S(x, "patient_id")).distinct().count(),
                "orderNum", orders(st, c).stream().filter(in).count(),
                "orderCredits", (int) led.stream().filter(e -> I(e, "type") == 3 || I(e, "type") == 6).mapToDouble(Orders::signed).sum(),
                "consulationCredits", (int) led.stream().filter(e -> I(e, "type") == 2).mapToDouble(Orders::signed).sum(),
                "serverCredits", (int) led.stream().filter(e -> I(e, "type") == 4).mapToDouble(Orders::signed).sum());
    }

    static double signed(JsonObject e) { return I(e, "add") == 1 ? D(e, "credits") : -D(e, "credits"); }

    static double sum(Store st, Ctx c, String prefix) {
        return st.mine("credits", c).stream().filter(e -> S(e, "create_time").startsWith(prefix)).mapToDouble(Orders::signed).sum();
    }

    /** The doctor's orders, newest first; unpaid ones older than 24 h are closed first. */
    static List<JsonObject> orders(Store st, Ctx c) {
        long old = System.currentTimeMillis() - DAY;
        for (JsonObject o : st.list("orders")) if (I(o, "state") == 1001 && ms(S(o, "create_time")) < old) o.addProperty("state", 1005);
        return st.mine("orders", c).stream().sorted(newest()).collect(Collectors.toList());
    }

    static JsonObject order(Store st, Ctx c, int id) {
        return orders(st, c).stream().filter(o -> I(o, "id") == id).findFirst().orElseThrow(() -> fail("订单不存在"));
    }

    static JsonObject logistic(Store st, String code) {
        return st.list("logistics").stream().filter(l -> S(l, "code").equals(code)).findFirst().orElse(new JsonObject());
    }

    /** Creates an unpaid order (1001) from drugsList JSON or from the doctor's cart. */
    static Object create(Store st, Ctx c) {
        JsonArray items = new JsonArray();
        List<JsonObject> used = new ArrayList<>();
        if (!c.s("drugsList").isEmpty()) {
            try { for (JsonElement e : new JsonParser().parse(c.s("drugsList")).getAsJsonArray()) items.add(e); } catch (RuntimeException e) { throw fail("药品数据格式错误"); }
        } else {
            List<Integer> pick = ids(c.s("cartIds"));
            for (JsonObject l : st.mine("cart", c)) if (pick.isEmpty() || pick.contains(I(l, "id"))) {
                used.add(l);
                items.add(obj("drugs_id", I(l, "drugs_id"), "number", I(l, "num")));
            }
        }
        if (items.size() == 0) throw fail("请选择药品");
        for (JsonElement e : items) {
            JsonObject x = e.getAsJsonObject();
            int id = I(x, "drugs_id") > 0 ? I(x, "drugs_id") : I(x, "drugId");
            if (I(Drugs.drug(st, id), "out_of_stock") != 0) throw fail(S(Drugs.drug(st, id), "title") + " 暂时缺货");
            x.addProperty("drugs_id", id);
            if (!x.has("number")) x.addProperty("number", Math.max(1, I(x, "num")));
        }
        JsonObject a = c.i("addressId") > 0 ? st.own("addresses", c, c.i("addressId"), "地址不存在") : null;
        JsonObject o = obj("doc_id", c.did, "relation", c.i("relation"), "state", 1001, "payment", 0, "delivery", c.i("delivery"),
                "express_code", c.s("express_code").isEmpty() ? new String[]{"SF", "SF", "DBL", "EMS"}[Math.max(0, Math.min(3, c.i("logisticsType")))] : c.s("express_code"),
                "rec_name", a != null ? S(a, "rec_name") : c.req("rec_name"), "rec_mobile", a != null ? S(a, "rec_mobile") : c.req("rec_mobile"),
                "rec_address", a != null ? S(a, "province") + S(a, "city") + S(a, "region") + S(a, "detailed_address") : c.req("rec_address"),
                "remark", c.s("remark"), "items", items);
        int uid = c.i("patientId", c.i("patient_id", c.i("uid")));
        if (uid > 0) o.addProperty("uid", I(Patients.patient(st, c, uid), "id"));
        JsonObject pr = c.i("pre_id", c.i("preId")) > 0 ? st.own("prescriptions", c, c.i("pre_id", c.i("preId")), "处方不存在") : null;
        if (pr != null) o.addProperty("pre_id", I(pr, "id"));
        o.addProperty("patientName", pr != null ? S(pr, "patientName") : c.s("patientName"));
        o.addProperty("patientInfo", pr != null ? S(pr, "patientInfo") : c.s("patientInfo"));
        o.add("patientSex", pr != null ? pr.get("patientSex") : Drugs.num(c, "patientSex"));
        o.add("patientAge", pr != null ? pr.get("patientAge") : Drugs.num(c, "patientAge"));
        st.add("orders", o);
        fill(st, o);
        st.list("cart").removeAll(used);
        c.desc = "下单成功";
        JsonObject v = view(st, o);
        v.addProperty("totalPrice", D(o, "total_price"));
        return v;
    }

    /** Completes an order row: oid, drug fields of its items, totals, carrier and the times its state implies. */
    static void fill(Store st, JsonObject o) {
        if (!o.has("create_time")) o.addProperty("create_time", now());
        if (!o.has("oid")) o.addProperty("oid", "D" + S(o, "create_time").replaceAll("\\D", "") + I(o, "id"));
        double total = 0, ayzs = 0;
        int n = 0;
        for (JsonElement e : o.getAsJsonArray("items")) {
            JsonObject it = e.getAsJsonObject(), d = Drugs.drug(st, I(it, "drugs_id"));
            it.addProperty("id", ++n);
            for (String[] k : new String[][]{{"drugs_title", "title"}, {"drugs_image", "show_image"}, {"drugs_spec", "spec"}, {"rx", "rx"}, {"ayzs", "ayzs"},
                    {"manu_enterprise", "manu_enterprise"}, {"price", "price"}, {"out_of_stock", "out_of_stock"}}) it.add(k[0], d.get(k[1]));
            it.addProperty("usago", Drugs.usago(it));
            total += D(d, "price") * I(it, "number");
            ayzs += I(d, "ayzs") * I(it, "number");
        }
        JsonObject l = logistic(st, S(o, "express_code"));
        o.addProperty("express_company", S(l, "company"));
        o.addProperty("express_cost", D(l, "cost"));
        o.addProperty("total_price", Math.round((total + D(l, "cost")) * 100) / 100.0);
        o.addProperty("total_ayzs", String.valueOf((int) ayzs));
        long t = ms(S(o, "create_time")), now = System.currentTimeMillis();
        int state = I(o, "state");
        if (state >= 1002 && state <= 1004 && !o.has("pay_finished_time")) o.addProperty("pay_finished_time", time(Math.min(now, t + 600000)));
        if (state >= 1003 && state <= 1004 && !o.has("deliver_good_time")) o.addProperty("deliver_good_time", time(Math.min(now, t + DAY)));
        if (state == 1004 && !o.has("deal_finished_time")) o.addProperty("deal_finished_time", time(Math.min(now, t + 3 * DAY)));
        if (state >= 1002 && state <= 1004) credit(st, o);
    }

    /** A paid patient order earns its 爱医指数 as credits (ledger type 3). */
    static void credit(Store st, JsonObject o) {
        if (I(o, "relation") != 1 || st.list("credits").stream().anyMatch(e -> I(e, "order_id") == I(o, "id"))) return;
        st.add("credits", obj("doc_id", I(o, "doc_id"), "add", 1, "credits", I(o, "total_ayzs"), "reason", "患者购药", "type", 3,
                "patient_id", S(o, "uid"), "order_id", I(o, "id"), "create_time", S(o, "pay_finished_time")));
    }

    static boolean paid(Store st, String oid) {
        JsonObject o = st.list("orders").stream().filter(x -> S(x, "oid").equals(oid) && I(x, "state") == 1001).findFirst().orElse(null);
        if (o == null) return false;
        o.addProperty("state", 1002);
        o.addProperty("pay_finished_time", now());
        if (I(o, "payment") == 0) o.addProperty("payment", 1001);
        for (JsonObject p : st.list("payments")) if (S(p, "oid").equals(oid)) p.addProperty("state", 1);
        credit(st, o);
        return true;
    }

    /** An order as both Order and MedicationRecord read it. */
    static JsonObject view(Store st, JsonObject o) {
        JsonObject v = o.deepCopy(), p = st.find("patients", I(o, "uid"));
        v.remove("items");
        JsonArray l = new JsonArray();
        for (JsonElement e : o.getAsJsonArray("items")) {
            JsonObject it = e.getAsJsonObject().deepCopy();
            it.addProperty("doc_order_id", S(o, "id"));
            it.addProperty("order_id", S(o, "id"));
            l.add(it);
        }
        v.add("list", l);
        v.addProperty("doctor_id", S(o, "doc_id"));
        v.addProperty("uid", I(o, "uid"));
        v.addProperty("patient_id", I(o, "uid"));
        v.addProperty("temp_order_id", I(o, "pre_id"));
        v.addProperty("address", S(o, "rec_address"));
        v.addProperty("nowTime", now());
        v.addProperty("remarks", p == null ? S(o, "patientName") : S(Patients.patient(st, p), "remarks"));
        if (p != null) {
            v.addProperty("nick", S(p, "nick"));
            v.add("patient", obj("real_name", S(p, "realName"), "portrait", S(p, "avatar"), "nickname", S(p, "nick"), "age", p.get("age"),
                    "sex", p.get("sex"), "remarks", S(Patients.patient(st, p), "remarks")));
        }
        return v;
    }

    static JsonObject address(Ctx c, JsonObject a) {
        if (!c.req("mobile").matches("1\\d{10}")) throw fail("请输入正确的手机号");
        for (String[] k : new String[][]{{"rec_name", "name"}, {"rec_mobile", "mobile"}, {"province", "sheng"}, {"city", "shi"}, {"region", "qu"}, {"detailed_address", "address"}})
            a.addProperty(k[0], c.req(k[1]));
        return a;
    }

    static final Pattern PHONE = Pattern.compile("1\\d{10}"),
            AREA = Pattern.compile("^(.*?(?:省|自治区|北京市|上海市|天津市|重庆市))?(.*?(?:市|自治州|地区|盟))?(.*?(?:区|县|旗))?(.*?(?:街道|镇|乡))?(.*)$");

    /** Splits pasted text into person, phone and address parts. */
    static JsonObject autoAddress(Store st, String text) {
        Matcher m = PHONE.matcher(text);
        String phone = m.find() ? m.group() : "", name = "", addr = "";
        for (String t : text.replace(phone, " ").split("[\\s,，;；:：]+|收货人|手机号?|电话|地址")) {
            if (t.isEmpty()) continue;
            if (name.isEmpty() && t.length() <= 4 && !t.matches(".*[\\d省市区县路街号].*")) name = t;
            else if (t.length() > addr.length()) addr = t;
        }
        Matcher a = AREA.matcher(addr);
        a.matches();
        String[] g = new String[5];
        for (int i = 0; i < 5; i++) g[i] = a.group(i + 1) == null ? "" : a.group(i + 1);
        if (g[0].matches("(北京|上海|天津|重庆)市") && g[1].isEmpty()) g[1] = g[0];
        return obj("person", name, "phonenum", phone, "province", g[0], "city", g[1], "county", g[2], "town", g[3], "detail", g[4], "text", text,
                "province_code", g[0].isEmpty() ? "" : st.areaId(g[0]), "city_code", g[1].isEmpty() ? "" : st.areaId(g[1]),
                "county_code", g[2].isEmpty() ? "" : st.areaId(g[2]), "town_code", "", "log_id", "", "lat", 0, "lng", 0);
    }
}
