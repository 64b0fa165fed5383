/*
 * Result of a bookshelf or reading-time request: a business code and message, plus minutes as an
 * int.
 */
package com.zalratec.qmzs.free.bean;

/**
 * 书架、阅读时长结果
 */
public class ReadTimeEntity {
    private String busCode;
    private String busMsg;
    private int minutes;

    public String getBusCode() {
        return busCode;
    }

    public String getBusMsg() {
        return busMsg;
    }

    public int getMinutes() {
        return minutes;
    }
}
