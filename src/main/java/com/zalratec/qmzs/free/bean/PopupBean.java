/*
 * Describes a popup through six private string fields readable only by getters; showType is a
 * string, not a number, so comparisons need string equality.
 */
package com.zalratec.qmzs.free.bean;

/**
 * 弹窗
 */
public class PopupBean {
    private String img;
    private String title;
    private String desc;
    private String relaId;
    private String showType;
    private String html;

    public String getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getRelaId() {
        return relaId;
    }

    public String getShowType() {
        return showType;
    }

    public String getHtml() {
        return html;
    }
}
