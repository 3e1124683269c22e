package com.bralanex.aywz.alipay;

import java.util.Map;

/**
 * 支付宝支付结果，取自 PayTask.payV2 返回的 resultStatus 与 result
 */
public class PayResult {
    private String resultStatus = "";
    private String result = "";

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) return;
        if (rawResult.get("resultStatus") != null) resultStatus = rawResult.get("resultStatus");
        if (rawResult.get("result") != null) result = rawResult.get("result");
    }

    /**
     * "" when the map has no status, so callers can compare without a null check.
     */
    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
