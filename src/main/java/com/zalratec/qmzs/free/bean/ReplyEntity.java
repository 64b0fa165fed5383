/*
 * Generic business result holding a code and a message string, both readable only through getters.
 */
package com.zalratec.qmzs.free.bean;

/**
 * 业务结果
 */
public class ReplyEntity {
    private String busCode;
    private String busMsg;

    public String getBusCode() {
        return busCode;
    }

    public String getBusMsg() {
        return busMsg;
    }
}
