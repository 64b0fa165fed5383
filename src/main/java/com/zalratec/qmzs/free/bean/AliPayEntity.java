/*
 * Holds one public string field, param, read and written directly.
 */
package com.zalratec.qmzs.free.bean;

/**
 * 阿里支付的entity
 */

public class AliPayEntity {

    public String param;
}
