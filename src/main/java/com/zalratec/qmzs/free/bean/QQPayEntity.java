package com.zalratec.qmzs.free.bean;

/**
 * QQ钱包支付的entity
 */
public class QQPayEntity {
    /**
     * The payment parameters as one JSON string; the fields below are filled from it.
     */
    public String param;
    public String app;
    public String nonce;
    public String timestamp;
    public String outorder;
    public String tokenId;
    public String pubAcc;
    public String pubAccHint;
    public String bargainorId;
    public String sigType;
    public String sig;
}
