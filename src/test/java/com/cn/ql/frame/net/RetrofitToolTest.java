package com.cn.ql.frame.net;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bralanex.aywz.url.api.v3.ApiV3Interfacce;
import com.google.gson.JsonElement;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import stubserver.StubServer;

/** RetrofitTool's callbacks against the backend stand-in: start, success or error, and end after either. */
@RunWith(RobolectricTestRunner.class)
public class RetrofitToolTest {
    public static class Host extends RxAppCompatActivity {
    }

    private List<String> post(String baseUrl) throws InterruptedException {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        List<String> calls = new ArrayList<>();
        RetrofitTool.POST(7, RetrofitFactory.getInstance(baseUrl, ApiV3Interfacce.class)
                .metagetMetaByKey(Collections.singletonMap("key", "contactCustomerService")), host, new HttpResultListener() {
            public void onStart(int urlId) { calls.add("start " + urlId); }
            public void onEnd(int urlId) { calls.add("end " + urlId); }
            public void onError(int urlId, Throwable e) { calls.add("error " + urlId); }
            public void onNetWorkError(int urlId) { calls.add("network " + urlId); }
            public void onSuccess(int urlId, JsonElement value) { calls.add("success " + urlId); }
        });
        for (int i = 0; i < 500 && !calls.contains("end 7"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return calls;
    }

    @Test
    public void successThenEnd_errorThenEnd() throws Exception {
        StubServer server = StubServer.start(0);
        String baseUrl = server.baseUrl();
        try {
            assertEquals(Arrays.asList("start 7", "success 7", "end 7"), post(baseUrl));
        } finally {
            server.stop();
        }
        assertEquals(Arrays.asList("start 7", "error 7", "end 7"), post(baseUrl));
    }
}
