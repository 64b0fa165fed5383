/*
 * Pairs an image string with a title, both read-only.
 */
package com.zalratec.qmzs.free.bean;

/**
 * 首页图标
 */
public class IconItemBean {
    private String img;
    private String title;

    public String getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }
}
