/*
 * Three read-only Strings, name, content and time, with time kept as text rather than a number.
 */
package com.zalratec.qmzs.free.bean;

/**
 * 书券
 */
public class EasyBean {
    private String name;
    private String content;
    private String time;

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }
}
