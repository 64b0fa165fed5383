/*
 * One recharge-history row: a payment type, a long timestamp, cost as an int, and two description
 * strings.
 */
package com.zalratec.qmzs.free.bean;

/**
 * 充值记录
 */
public class RecordListBean {
    private String payType;
    private long timestamp;
    private int cost;
    private String desc;
    private String exDesc;

    public String getPayType() {
        return payType;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getCost() {
        return cost;
    }

    public String getDesc() {
        return desc;
    }

    public String getExDesc() {
        return exDesc;
    }
}
