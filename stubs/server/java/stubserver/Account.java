// Stand-in backend: sign-in, registration, user info, meta texts, feedback, invitations, error log.
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import stubserver.StubServer.Ctx;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import javax.imageio.ImageIO;

import static stubserver.Store.*;
import static stubserver.StubServer.fail;

class Account {
    static final SecureRandom RND = new SecureRandom();

    static void routes(StubServer s) {
        Store st = s.store;
        s.onOpen("api/account/getVerificationCode", c -> {
            String mobile = c.req("key"), type = c.s("type");
            if (!mobile.matches("1\\d{10}")) throw fail("请输入正确的手机号");
            boolean known = st.doctor(mobile) != null;
            if (type.equals("1") && known) throw fail("该手机号已注册");
            if (!type.equals("1") && !known) throw fail("该手机号未注册");
            String code = String.format("%06d", RND.nextInt(1000000));
            st.codes.put(mobile + "#" + type, code + "#" + (System.currentTimeMillis() + 300000));
            st.lastCode.put(mobile, code);
            // Unlike the endpoint it imitates, no SMS goes out here: the code is only printed to
            // standard output and kept in the store.
            System.out.println("SMS " + mobile + " type " + type + ": " + code);
            c.desc = "验证码已发送";
            return obj("type", c.i("type"), "time", 300000);
        });
        s.onOpen("api/account/nextStepVerificationCode", c -> {
            check(st, c, c.req("mobile"), c.s("type"), false);
            return null;
        });
        s.onOpen("api/account/register", c -> {
            String mobile = c.req("mobile"), pw = c.req("password");
            if (st.doctor(mobile) != null) throw fail("该手机号已注册");
            if (pw.length() < 6) throw fail("密码不能少于6位");
            check(st, c, mobile, "1", true);
            JsonObject d = obj("mobile", mobile, "password", pw, "realName", c.req("realName"), "sex", c.i("sex", -1),
                    "shengId", c.s("shengId"), "shiId", c.s("shiId"), "quId", c.s("quId"), "hospital", c.s("hospital"),
                    "dept", c.s("dept"), "titles", c.s("titles"), "specialty", "", "avatar", "", "pqc", "", "workCert", "",
                    "auditStatus", 0, "frozen", 0, "createTime", now(), "lastLoginTime", "", "phoneType", "",
                    "accessToken", "rc-" + Long.toHexString(RND.nextLong()));
            d.addProperty("local", st.areaName(c.s("shengId")) + "/" + st.areaName(c.s("shiId")) + "/" + st.areaName(c.s("quId")));
            st.add("doctors", d);
            defaults(st, d);
            c.desc = "注册成功,请等待审核";
            return account(d, "");
        });
        s.onOpen("api/account/loginByMobile", c -> {
            JsonObject d = st.doctor(c.req("mobile"));
            if (d == null || !S(d, "password").equals(c.req("password"))) throw fail("手机号或密码错误");
            return login(st, c, d);
        });
        s.onOpen("api/account/loginByMobileCode", c -> {
            JsonObject d = st.doctor(c.req("mobile"));
            if (d == null) throw fail("该手机号未注册");
            check(st, c, S(d, "mobile"), "0", true);
            return login(st, c, d);
        });
        s.onOpen("api/account/changePasswordByMobileVerificationCode", c -> {
            JsonObject d = st.doctor(c.req("mobile"));
            if (d == null) throw fail("该手机号未注册");
            if (c.req("password").length() < 6) throw fail("密码不能少于6位");
            check(st, c, S(d, "mobile"), "2", true);
            d.addProperty("password", c.s("password"));
            c.desc = "密码修改成功";
            return null;
        });
        s.on("api/account/changePassword", c -> {
            String old = c.s("oldPassword").isEmpty() ? c.s("password") : c.s("oldPassword");
            String nw = c.s("newPassword").isEmpty() ? c.s("newPwd") : c.s("newPassword");
            if (!S(c.doc, "password").equals(old)) throw fail("原密码错误");
            if (nw.length() < 6) throw fail("密码不能少于6位");
            c.doc.addProperty("password", nw);
            c.desc = "密码修改成功";
            return null;
        });
        s.on("api/account/logOut", c -> {
            st.sessions.remove(c.s("sessionId"));
            st.ended.put(c.s("sessionId"), c.did);
            return null;
        });
        s.onOpen("api/account/user/getAccountUserInfo", c -> {
            JsonObject d = c.s("accountId").isEmpty() ? null : st.find("doctors", c.i("accountId"));
            if (d == null) { st.auth(c); d = c.doc; }
            return userNew(st, d);
        });
        s.on("api/account/user/updateAccountInfo", c -> {
            if (c.p.containsKey("specialty")) c.doc.addProperty("specialty", c.s("specialty"));
            for (String k : new String[]{"pqc", "workCert", "avatar"}) if (c.files.containsKey(k)) c.doc.addProperty(k, c.files.get(k));
            if (I(c.doc, "auditStatus") == 3) c.doc.addProperty("auditStatus", 2);
            c.desc = "提交成功";
            return null;
        });
        s.onOpen("api/area/getByName", c -> obj("id", st.areaId(c.req("name")), "name", c.s("name")));
        s.onOpen("api/meta/getMetaByKey", c -> {
            String v = st.meta.get(c.req("key"));
            if (v == null) throw fail("未找到该内容");
            return meta(st, c.s("key"));
        });
        s.onOpen("api/meta/getMetaList", c -> st.meta.keySet().stream().map(k -> meta(st, k)).collect(Collectors.toList()));
        s.onOpen("api/app/err/message/save", c -> {
            st.add("errors", params(c));
            return null;
        });
        StubServer.H version = c -> {
            if (!st.config.has("version")) throw fail("暂无版本信息");
            return st.config.get("version");
        };
        s.onOpen("api/app/err/message/checkVersion", version);
        s.onOpen("api/app/version/getAppNewVersion", version);
        s.on("api/leaveMessage/save", c -> {
            st.add("feedback", obj("doc_id", c.did, "content", c.req("content"), "contact", c.s("contact")));
            c.desc = "提交成功,感谢您的反馈";
            return null;
        });
        s.onOpen("api/operate/database/generateInvitationCodeByAccountId", c -> {
            JsonObject d = st.find("doctors", c.i("accountId"));
            if (d == null) throw fail("账号不存在");
            d.addProperty("invitationCode", I(d, "id"));
            return null;
        });
        s.on("api/distribution/invitingLog", c -> page(c, st.where("doctors", d -> I(d, "inviterId") == c.did).stream()
                .map(d -> obj("id", I(d, "id"), "accountId", I(d, "id"), "auditStatus", I(d, "auditStatus"), "realName", S(d, "realName"),
                        "hospital", S(d, "hospital"), "createTime", S(d, "createTime"))).collect(Collectors.toList())));
    }

    static JsonObject meta(Store st, String k) {
        return obj("id", new ArrayList<>(st.meta.keySet()).indexOf(k) + 1, "key", k, "value", st.meta.get(k), "name", k, "type", 1, "state", 1);
    }

    static JsonObject params(Ctx c) {
        JsonObject o = new JsonObject();
        c.p.forEach(o::addProperty);
        return o;
    }

    /** Checks an SMS code of this type; consume removes it on success. */
    static void check(Store st, Ctx c, String mobile, String type, boolean consume) {
        String k = mobile + "#" + type, v = st.codes.get(k), code = c.req("code");
        if (v == null || !v.startsWith(code + "#")) throw fail("验证码错误");
        if (Long.parseLong(v.substring(v.indexOf('#') + 1)) < System.currentTimeMillis()) throw fail("验证码已过期");
        if (consume) st.codes.remove(k);
    }

    static Object login(Store st, Ctx c, JsonObject d) {
        if (I(d, "frozen") == 1) throw new StubServer.Fail(2003, "账号已被冻结", null);
        if (I(d, "auditStatus") != 1) {
            c.desc = I(d, "auditStatus") == 3 ? "认证失败" : "账号审核中";
            return account(d, "");
        }
        String sid = Long.toHexString(RND.nextLong()) + Long.toHexString(RND.nextLong());
        st.sessions.entrySet().removeIf(e -> {
            if (e.getValue() == I(d, "id")) st.oldSessions.put(e.getKey(), e.getValue());
            return e.getValue() == I(d, "id");
        });
        st.sessions.put(sid, I(d, "id"));
        st.lastSid = sid;
        d.addProperty("lastLoginTime", now());
        d.addProperty("phoneType", c.s("phoneType"));
        c.desc = "登录成功";
        return account(d, sid);
    }

    static JsonObject account(JsonObject d, String sid) {
        return obj("sessionId", sid, "token", sid, "id", I(d, "id"), "account", S(d, "mobile"), "mobile", S(d, "mobile"), "type", 1,
                "state", 1, "registerTime", S(d, "createTime"), "createTime", S(d, "createTime"), "auditStatus", I(d, "auditStatus"),
                "roleType", 1, "phoneType", S(d, "phoneType"), "isExistBandingTag", false, "accessToken", sid.isEmpty() ? "" : S(d, "accessToken"));
    }

    static JsonObject userNew(Store st, JsonObject d) throws Exception {
        JsonObject u = obj("phone", S(d, "mobile"), "nick", S(d, "realName"), "age", "");
        for (String k : new String[]{"id", "mobile", "local", "hospital", "avatar", "realName", "specialty", "titles", "sex", "auditStatus", "pqc",
                "dept", "workCert", "shiId", "quId", "shengId", "phoneType", "lastLoginTime"})
            u.add(k, d.has(k) ? d.get(k) : new JsonPrimitive(""));
        String base = st.srv.baseUrl();
        u.addProperty("invitingPatientsQr", base + "H5/aiDist/getCode.html?code=invitePatient&ids=" + I(d, "id"));
        u.addProperty("invitingDocQr", qr(st, "doc" + I(d, "id"), base + "H5/aiDist/index.html#/StaffRegister?parentId=" + I(d, "id")));
        return u;
    }

    /** The URL of a served QR image of the text (the doctor invite page shows it as a picture). */
    static String qr(Store st, String name, String text) throws Exception {
        String f = "qr-" + name + ".png";
        if (!st.files.containsKey(f)) {
            BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
            BufferedImage img = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < 300; y++) for (int x = 0; x < 300; x++) img.setRGB(x, y, m.get(x, y) ? 0 : 0xffffff);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            st.files.put(f, out.toByteArray());
        }
        return st.srv.baseUrl() + "files/" + f;
    }

    /** What every doctor has: the default group "未分组" and seven schedule rows. */
    static void defaults(Store st, JsonObject d) {
        int id = I(d, "id");
        if (st.where("groups", g -> I(g, "doc_id") == id && I(g, "defaulted") == 1).isEmpty())
            st.add("groups", obj("doc_id", id, "name", "未分组", "defaulted", 1, "sort", 0, "type", "0", "state", "1"));
        List<JsonObject> rows = st.where("sche", r -> I(r, "doctor_id") == id);
        for (int day = rows.size() + 1; day <= 7; day++) st.add("sche", obj("doctor_id", id, "day", day, "am", 0, "pm", 0, "night", 0, "state", "1"));
    }
}
