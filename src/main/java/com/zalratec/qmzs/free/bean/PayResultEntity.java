/*
 * Wraps a raw payment-result map by copying two of its keys into fields.
 */
package com.zalratec.qmzs.free.bean;

import java.util.Map;

/**
 * 支付宝支付结果
 */
public class PayResultEntity {
    private String resultStatus;
    private String result;

    public PayResultEntity(Map<String, String> rawResult) {
        // A null map leaves both fields null instead of throwing; a missing key also yields null,
        // since Map.get returns null for absent keys.
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
