package com.bralanex.aywz.url;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.bralanex.aywz.bean.Account;
import com.bralanex.aywz.bean.base.BaseBean;
import com.bralanex.aywz.bean.base.DataBean;
import com.bralanex.aywz.url.http.HttpTool;
import com.cn.ql.frame.net.HttpResultListener;
import com.cn.ql.frame.tool.gson.GsonTool;
import com.google.gson.JsonElement;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import stubserver.StubServer;

/**
 * Sign-in through the app's HttpTool and GsonTool against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SignInApiTest {
    /** the approved doctor of the stand-in's seed */
    private static final String MOBILE = "13800000001";
    private static final String PASSWORD = "abc12345";
    public static class Host extends RxAppCompatActivity {
    }

    private StubServer server;
    private RxAppCompatActivity activity;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        HttpTool.Companion.setBaseUrl(server.baseUrl());
        HttpTool.Companion.setBaseUrlV3(server.baseUrl());
        activity = Robolectric.buildActivity(Host.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private String call(Consumer<HttpTool> request) throws InterruptedException {
        final JsonElement[] result = new JsonElement[1];
        final Throwable[] error = new Throwable[1];
        request.accept(new HttpTool(activity, new HttpResultListener() {
            public void onStart(int urlId) { }
            public void onEnd(int urlId) { }
            public void onError(int urlId, Throwable e) { error[0] = e; }
            public void onNetWorkError(int urlId) { }
            public void onSuccess(int urlId, JsonElement value) { result[0] = value; }
        }));
        long deadline = System.currentTimeMillis() + 10_000;
        while (result[0] == null && error[0] == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull("no reply: " + error[0], result[0]);
        return result[0].toString();
    }

    private static Map<String, String> map(String... kv) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put(kv[i], kv[i + 1]);
        return map;
    }

    private String code(String mobile, String type) throws InterruptedException {
        call(t -> t.getApiV3().accountgetVerificationCode(map("key", mobile, "type", type)));
        return server.lastSmsCode(mobile);
    }

    private Account account(String json) {
        DataBean<?> bean = GsonTool.INSTANCE.getBean(json, DataBean.class, Account.class);
        assertEquals(bean.desc, Result.success, bean.code);
        return (Account) bean.data;
    }

    private BaseBean base(String json) {
        return GsonTool.INSTANCE.getBean(json, BaseBean.class);
    }

    private String login(String mobile, String password) throws InterruptedException {
        return call(t -> t.getApiV3().accountloginByMobile(map("mobile", mobile, "password", password, "phoneType", "test")));
    }

    @Test
    public void registrationStaysInReview() throws Exception {
        String code = code("13900000001", "1");
        Account account = account(call(t -> t.getApiV3().accountregister(map("mobile", "13900000001", "password", "abc123",
                "realName", "张医生", "sex", "1", "shengId", "1", "shiId", "2", "quId", "3", "hospital", "人民医院",
                "dept", "内科", "titles", "主治医师", "code", code))));
        assertEquals(0, account.auditStatus);
        // a doctor in review can't pass the login's audit check either
        assertEquals(0, account(login("13900000001", "abc123")).auditStatus);
    }

    @Test
    public void seededDoctorLogsInByPasswordAndByCode() throws Exception {
        Account byPassword = account(login(MOBILE, PASSWORD));
        assertEquals(1, byPassword.auditStatus);
        assertFalse(byPassword.sessionId.isEmpty());
        String code = code(MOBILE, "0");
        Account byCode = account(call(t -> t.getApiV3().accountloginByMobileCode(
                map("mobile", MOBILE, "code", code, "phoneType", "test"))));
        assertEquals(byPassword.id, byCode.id);
        assertNotEquals(byPassword.sessionId, byCode.sessionId);
    }

    @Test
    public void wrongPasswordAndWrongCodeAreRefused() throws Exception {
        BaseBean wrongPassword = base(login(MOBILE, "wrong"));
        assertNotEquals(Result.success, wrongPassword.code);
        assertFalse(wrongPassword.desc.isEmpty());
        String code = code(MOBILE, "0");
        String wrong = code.equals("000000") ? "111111" : "000000";
        BaseBean wrongCode = base(call(t -> t.getApiV3().accountloginByMobileCode(
                map("mobile", MOBILE, "code", wrong, "phoneType", "test"))));
        assertNotEquals(Result.success, wrongCode.code);
        assertFalse(wrongCode.desc.isEmpty());
    }

    @Test
    public void passwordResetBySmsCode() throws Exception {
        String code = code(MOBILE, "2");
        BaseBean reset = base(call(t -> t.getApiV3().accountchangePasswordByMobileVerificationCode(
                map("mobile", MOBILE, "code", code, "password", "new456"))));
        assertEquals(reset.desc, Result.success, reset.code);
        assertNotEquals(Result.success, base(login(MOBILE, PASSWORD)).code);
        assertEquals(1, account(login(MOBILE, "new456")).auditStatus);
    }
}
