/*
 * One message: id, showType, jumpId and path Strings plus its text and image, all read-only and
 * null when not filled.
 */
package com.zalratec.qmzs.free.bean;

/**
 * 消息
 */
public class MessageBean {
    private String id;
    private String showType;
    private String jumpId;
    private String path;
    private String msg;
    private String msgImg;

    public String getId() {
        return id;
    }

    public String getShowType() {
        return showType;
    }

    public String getJumpId() {
        return jumpId;
    }

    public String getPath() {
        return path;
    }

    public String getMsg() {
        return msg;
    }

    public String getMsgImg() {
        return msgImg;
    }
}
