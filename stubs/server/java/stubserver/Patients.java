// Stand-in backend: patients, groups, labels, medical records, fees, services, consultations, schedule, quick replies, group messages.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import stubserver.StubServer.Ctx;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import static stubserver.Store.*;
import static stubserver.StubServer.fail;

class Patients {
    static void routes(StubServer s) {
        Store st = s.store;
        s.on("api/pantient/detail", c -> patient(st, patient(st, c, c.i("id"))));
        s.on("api/pantient/update", c -> {
            JsonObject p = patient(st, c, c.i("id"));
            if (c.p.containsKey("remarks")) p.addProperty("remarks", c.s("remarks"));
            if (c.p.containsKey("rSex")) p.addProperty("rSex", c.i("rSex", -1) < 0 ? 2 : c.i("rSex"));
            if (c.p.containsKey("rAge")) p.add("rAge", c.i("rAge", -1) < 0 ? null : new JsonPrimitive(c.i("rAge")));
            if (c.p.containsKey("rPhone")) p.addProperty("rPhone", c.s("rPhone"));
            if (c.p.containsKey("shengId")) {
                String sh = c.s("shengId");
                p.addProperty("rLocal", sh.isEmpty() || sh.equals("-1") ? "" : st.areaName(sh) + "/" + st.areaName(c.s("shiId")) + "/" + st.areaName(c.s("quId")));
            }
            c.desc = "修改成功";
            return null;
        });
        s.on("api/pantient/setGroups", c -> {
            JsonObject p = patient(st, c, c.i("id"));
            List<Integer> ids = ids(c.s("groupIds"));
            for (int g : ids) own(st, c, "groups", g);
            p.add("groupIds", StubServer.GSON.toJsonTree(ids.stream().filter(g -> I(st.find("groups", g), "defaulted") == 0).collect(Collectors.toList())));
            c.desc = "设置成功";
            return null;
        });
        s.on("api/pantient/setLabel", c -> {
            JsonObject p = patient(st, c, c.i("id"));
            List<Integer> ids = ids(c.s("labIds"));
            for (int l : ids) own(st, c, "labels", l);
            p.add("labIds", StubServer.GSON.toJsonTree(ids));
            c.desc = "设置成功";
            return null;
        });
        s.on("api/pantient/setLabelRemark", c -> {
            patient(st, c, c.i("id")).addProperty("label", c.s("label"));
            c.desc = "保存成功";
            return null;
        });
        StubServer.H groups = c -> st.mine("groups", c).stream().sorted(Comparator.comparingInt(g -> I(g, "sort"))).map(g -> group(st, g)).collect(Collectors.toList());
        s.on("api/group/groupList", groups);
        s.on("api/group/list", groups);
        s.on("api/group/labelList", c -> st.mine("labels", c).stream().map(l -> {
            JsonArray m = arr(st.mine("patients", c).stream().filter(p -> ids(p, "labIds").contains(I(l, "id"))).map(p -> patient(st, p)).collect(Collectors.toList()));
            return obj("id", S(l, "id"), "name", S(l, "name"), "labelId", S(l, "id"), "accountId", String.valueOf(c.did), "isShow", false,
                    "patientList", m, "userLabels", m, "list", m);
        }).collect(Collectors.toList()));
        s.on("api/group/searchList", c -> page(c, st.mine("patients", c).stream()
                .filter(p -> (S(p, "remarks") + "|" + S(p, "realName") + "|" + S(p, "nick") + "|" + S(p, "phone")).contains(c.s("keyword")))
                .map(p -> patient(st, p)).collect(Collectors.toList())));
        s.on("api/group/saveGroup", c -> {
            String name = c.req("name");
            JsonObject g = c.i("groupId") > 0 ? own(st, c, "groups", c.i("groupId")) : null;
            if (g != null && I(g, "defaulted") == 1) throw fail("默认分组不能编辑");
            if (st.mine("groups", c).stream().anyMatch(x -> S(x, "name").equals(name) && x != st.find("groups", c.i("groupId")))) throw fail("分组名称已存在");
            if (g == null) g = st.add("groups", obj("doc_id", c.did, "name", name, "defaulted", 0, "type", "0", "state", "1",
                    "sort", st.mine("groups", c).stream().mapToInt(x -> I(x, "sort")).max().orElse(0) + 1));
            g.addProperty("name", name);
            int gid = I(g, "id");
            List<Integer> dels = ids(c.s("dels")), adds = ids(c.s("adds"));
            for (int id : adds) patient(st, c, id);
            for (JsonObject p : st.mine("patients", c)) {
                List<Integer> gs = ids(p, "groupIds");
                if (dels.contains(I(p, "id"))) gs.remove((Integer) gid);
                if (adds.contains(I(p, "id")) && !gs.contains(gid)) gs.add(gid);
                p.add("groupIds", StubServer.GSON.toJsonTree(gs));
            }
            c.desc = "保存成功";
            return null;
        });
        s.on("api/group/delGroup", c -> {
            JsonObject g = own(st, c, "groups", c.i("groupId"));
            if (I(g, "defaulted") == 1) throw fail("默认分组不能删除");
            st.list("groups").remove(g);
            unlink(st, c, "groupIds", I(g, "id"));
            c.desc = "删除成功";
            return null;
        });
        s.on("api/group/groupDetail", c -> group(st, own(st, c, "groups", c.i("groupId"))));
        s.on("api/group/groupSort", c -> {
            JsonArray a;
            try { a = new JsonParser().parse(c.req("groupList")).getAsJsonArray(); } catch (RuntimeException e) { throw fail("排序数据格式错误"); }
            for (JsonElement e : a) own(st, c, "groups", I(e.getAsJsonObject(), "id")).addProperty("sort", I(e.getAsJsonObject(), "sort"));
            c.desc = "排序成功";
            return null;
        });
        s.on("api/group/addLog", c -> st.mine("patients", c).stream().sorted(newest()).limit(20).map(p -> patient(st, p)).collect(Collectors.toList()));
        s.on("api/label/labelList", c -> st.mine("labels", c).stream().map(l -> label(l)).collect(Collectors.toList()));
        s.on("api/label/addLabel", c -> {
            String name = c.req("name");
            if (st.mine("labels", c).stream().anyMatch(l -> S(l, "name").equals(name))) throw fail("标签已存在");
            st.add("labels", obj("doc_id", c.did, "name", name, "type", "0", "defaulted", 0, "state", "1"));
            c.desc = "添加成功";
            return null;
        });
        s.on("api/label/del", c -> {
            JsonObject l = own(st, c, "labels", c.i("id"));
            st.list("labels").remove(l);
            unlink(st, c, "labIds", I(l, "id"));
            c.desc = "删除成功";
            return null;
        });

        s.on("api/datail/medical/record/detail", c -> own(st, c, "records", c.i("id")));
        s.on("api/datail/medical/record/page", c -> page(c, st.mine("records", c).stream()
                .filter(r -> I(r, "patient_id") == c.i("pid", c.i("patientId", c.i("id")))).sorted(newest()).collect(Collectors.toList())));
        s.on("api/datail/medical/record/add", c -> {
            JsonObject p = patient(st, c, c.i("pid"));
            JsonObject r = obj("doc_id", c.did, "patient_id", I(p, "id"), "type", "1", "intro", c.s("intro"), "update_time", now());
            for (int i = 1; i <= 6; i++) r.addProperty("order_p" + i, "");
            images(c, r);
            st.add("records", r);
            c.desc = "保存成功";
            return null;
        });
        s.on("api/datail/medical/record/update", c -> {
            JsonObject r = own(st, c, "records", c.i("id"));
            List<String> del = new ArrayList<>();
            for (String u : c.s("delImgs").split(",")) del.add(u.trim());
            for (int i = 1; i <= 6; i++) if (del.contains(S(r, "order_p" + i))) r.addProperty("order_p" + i, "");
            r.addProperty("intro", c.s("intro"));
            r.addProperty("update_time", now());
            images(c, r);
            c.desc = "保存成功";
            return null;
        });
        s.on("api/report/save", c -> {
            st.add("reports", Account.params(c));
            c.desc = "提交成功";
            return null;
        });

        s.on("api/pantient/setMoney", c -> {
            JsonObject p = patient(st, c, c.i("id"));
            double m = c.d("money");
            if (m < 0) throw fail("请输入正确的金额");
            p.addProperty("money", m);
            c.desc = "设置成功";
            return null;
        });
        s.on("api/pantient/setCost", c -> {
            double m = c.d("money");
            if (m < 0) throw fail("请输入正确的金额");
            List<JsonObject> ps = new ArrayList<>();
            for (int id : ids(c.s("ids"))) ps.add(patient(st, c, id));
            for (JsonObject p : ps) p.addProperty("money", m);
            c.doc.addProperty("fee", m);
            c.desc = "设置成功";
            return null;
        });
        s.on("api/pantient/getCost", c -> obj("id", String.valueOf(c.did), "money", D(c.doc, "fee")));
        s.on("api/order/service/push", c -> {
            JsonObject p = patient(st, c, c.i("pid"));
            double price = c.d("price");
            if (price < 0) throw fail("请输入正确的金额");
            JsonObject sv = st.add("services", obj("doc_id", c.did, "patient_id", String.valueOf(I(p, "id")), "user_id", String.valueOf(c.did),
                    "service_name", c.req("name"), "service_price", price, "service_details", c.s("details"), "state", "0"));
            sv.addProperty("order_num", "S" + System.currentTimeMillis() + I(sv, "id"));
            sv.addProperty("created_date", S(sv, "create_time"));
            c.desc = "发送成功";
            return sv;
        });

        s.on("api/consultation/cost/stateList", c -> st.mine("patients", c).stream()
                .map(p -> obj("patient_id", I(p, "id"), "defaulted", active(st, c.did, I(p, "id")) != null ? 1 : 0, "wait", 0)).collect(Collectors.toList()));
        s.on("api/consultation/cost/getStartTime", c -> {
            JsonObject a = active(st, c.did, I(patient(st, c, c.i("patientId")), "id"));
            return obj("start_time", a == null ? "" : S(a, "create_time"), "nowTime", now());
        });
        s.on("api/consultation/cost/start", c -> {
            JsonObject p = patient(st, c, c.i("patientId"));
            if (active(st, c.did, I(p, "id")) != null) throw fail("会话进行中");
            st.add("consults", obj("doc_id", c.did, "patient_id", I(p, "id"), "money", D(p, "money"), "end_time", ""));
            return null;
        });
        s.on("api/consultation/cost/shutDown", c -> {
            JsonObject a = active(st, c.did, I(patient(st, c, c.i("patientId")), "id"));
            if (a == null) throw fail("会话已结束");
            a.addProperty("end_time", now());
            c.desc = "会话已结束";
            return null;
        });
        s.on("api/doc/sche/list", c -> {
            Account.defaults(st, c.doc);
            return st.where("sche", r -> I(r, "doctor_id") == c.did).stream().sorted(Comparator.comparingInt(r -> I(r, "day"))).collect(Collectors.toList());
        });
        s.on("api/doc/sche/save", c -> {
            JsonArray a;
            try { a = new JsonParser().parse(c.req("data")).getAsJsonArray(); } catch (RuntimeException e) { throw fail("数据格式错误"); }
            Account.defaults(st, c.doc);
            for (JsonElement e : a) {
                JsonObject x = e.getAsJsonObject();
                JsonObject r = st.where("sche", y -> I(y, "doctor_id") == c.did && I(y, "day") == I(x, "day")).stream().findFirst().orElseThrow(() -> fail("日期不正确"));
                for (String k : new String[]{"am", "pm", "night"}) r.addProperty(k, I(x, k) == 1 ? 1 : 0);
            }
            c.desc = "保存成功";
            return null;
        });

        s.on("api/quick/reply/page", c -> page(c, st.mine("replies", c).stream().sorted(newest()).map(r -> obj("id", S(r, "id"), "content", S(r, "content"))).collect(Collectors.toList())));
        s.on("api/quick/reply/add", c -> {
            st.add("replies", obj("doc_id", c.did, "content", c.req("content")));
            c.desc = "添加成功";
            return null;
        });
        s.on("api/quick/reply/dels", c -> {
            List<Integer> ids = ids(c.req("ids"));
            st.list("replies").removeIf(r -> I(r, "doc_id") == c.did && ids.contains(I(r, "id")));
            c.desc = "删除成功";
            return null;
        });

        s.on("api/message/groupSend", c -> {
            List<JsonObject> gs = new ArrayList<>();
            for (int g : ids(c.req("labIds"))) gs.add(own(st, c, "groups", g));
            st.add("groupMsgs", obj("doc_id", c.did, "content", c.req("content"), "label_id", c.s("labIds"), "title", "",
                    "labelList", gs.stream().map(g -> obj("id", S(g, "id"), "name", S(g, "name"))).collect(Collectors.toList())));
            c.desc = "发送成功";
            return null;
        });
        s.on("api/message/groupHistory", c -> page(c, st.mine("groupMsgs", c).stream().sorted(newest()).collect(Collectors.toList())));
    }

    static JsonObject own(Store st, Ctx c, String t, int id) { return st.own(t, c, id, "数据不存在"); }

    static JsonObject patient(Store st, Ctx c, int id) { return st.own("patients", c, id, "患者不存在"); }

    /** Takes a deleted group or label id out of every patient's list k. */
    static void unlink(Store st, Ctx c, String k, int id) {
        for (JsonObject p : st.mine("patients", c)) p.add(k, StubServer.GSON.toJsonTree(ids(p, k).stream().filter(i -> i != id).collect(Collectors.toList())));
    }

    /** The consultation running between a doctor and a patient (24 h from its start), or null. */
    static JsonObject active(Store st, int did, int pid) {
        long from = System.currentTimeMillis() - DAY;
        return st.list("consults").stream().filter(a -> I(a, "doc_id") == did && I(a, "patient_id") == pid && S(a, "end_time").isEmpty()
                && ms(S(a, "create_time")) > from).findFirst().orElse(null);
    }

    static void images(Ctx c, JsonObject r) {
        c.files.entrySet().stream().filter(e -> e.getKey().startsWith("order_p")).sorted(java.util.Map.Entry.comparingByKey()).forEach(e -> {
            String k = e.getKey().matches("order_p[1-6]") ? e.getKey() : null;
            for (int i = 1; k == null && i <= 6; i++) if (S(r, "order_p" + i).isEmpty()) k = "order_p" + i;
            if (k != null) r.addProperty(k, e.getValue());
        });
    }

    static JsonObject label(JsonObject l) {
        return obj("id", S(l, "id"), "doctor_id", S(l, "doc_id"), "name", S(l, "name"), "type", S(l, "type"), "defaulted", S(l, "defaulted"),
                "state", S(l, "state"), "create_time", S(l, "create_time"), "update_time", S(l, "create_time"));
    }

    /** A group with its members (the default group holds the patients in no other group). */
    static JsonObject group(Store st, JsonObject g) {
        int id = I(g, "id"), did = I(g, "doc_id");
        boolean def = I(g, "defaulted") == 1;
        JsonArray m = arr(st.where("patients", p -> I(p, "doc_id") == did && (def ? ids(p, "groupIds").isEmpty() : ids(p, "groupIds").contains(id)))
                .stream().map(p -> patient(st, p)).collect(Collectors.toList()));
        JsonObject o = g.deepCopy();
        o.addProperty("doctor_id", did);
        o.addProperty("accountId", String.valueOf(did));
        o.addProperty("isShow", false);
        o.addProperty("update_time", S(g, "create_time"));
        o.add("userLabels", m);
        o.add("patientList", m);
        o.add("list", m);
        return o;
    }

    /** A patient as PatientByV3 reads it, with its labels and groups. */
    static JsonObject patient(Store st, JsonObject p) {
        JsonObject o = p.deepCopy();
        o.remove("labIds");
        o.remove("groupIds");
        o.addProperty("patient_id", I(p, "id"));
        o.addProperty("accountId", I(p, "id"));
        if (S(p, "remarks").isEmpty()) o.addProperty("remarks", "未备注");
        if (!p.has("rSex")) o.addProperty("rSex", 2);
        List<JsonObject> labels = new ArrayList<>(), groups = new ArrayList<>();
        for (int l : ids(p, "labIds")) if (st.find("labels", l) != null) labels.add(label(st.find("labels", l)));
        for (int g : ids(p, "groupIds")) if (st.find("groups", g) != null) groups.add(obj("id", S(st.find("groups", g), "id"), "name", S(st.find("groups", g), "name")));
        o.add("labelList", arr(labels));
        o.add("groupList", arr(groups));
        o.addProperty("group", groups.stream().map(g -> S(g, "name")).collect(Collectors.joining(",")));
        o.addProperty("doc_id", S(p, "doc_id"));
        return o;
    }
}
