package com.bralanex.aywz.alipay;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

public class PayResultTest {

    @Test
    public void readsStatusAndResult() {
        Map<String, String> raw = new HashMap<>();
        raw.put("resultStatus", "6001");
        raw.put("result", "");
        raw.put("memo", "用户取消");
        PayResult r = new PayResult(raw);
        assertEquals("6001", r.getResultStatus());
        assertEquals("", r.getResult());
        // A reply without a status reads as "" so the caller's equals checks do not throw.
        assertEquals("", new PayResult(new HashMap<String, String>()).getResultStatus());
    }
}
