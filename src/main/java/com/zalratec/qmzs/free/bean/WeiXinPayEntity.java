package com.zalratec.qmzs.free.bean;

/**
 * 微信支付的entity
 */
public class WeiXinPayEntity {
    /**
     * The payment parameters as one JSON string; the fields below are filled from it.
     */
    public String param;
    public String app;
    public String partner;
    public String prepay;
    public String pkg;
    public String nonce;
    public String timestamp;
    public String sign;
}
