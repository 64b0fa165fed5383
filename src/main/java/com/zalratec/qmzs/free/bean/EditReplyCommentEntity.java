/*
 * Holds busCode and busMsg as Strings plus an int num, all read-only and null or 0 when not
 * filled.
 */
package com.zalratec.qmzs.free.bean;

/**
 * 评论结果
 */
public class EditReplyCommentEntity {
    private String busCode;
    private String busMsg;
    private int num;

    public String getBusCode() {
        return busCode;
    }

    public String getBusMsg() {
        return busMsg;
    }

    public int getNum() {
        return num;
    }
}
