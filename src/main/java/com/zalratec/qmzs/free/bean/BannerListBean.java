/*
 * Plain bean for one banner with four string fields and their getters and setters; every field
 * starts null.
 */
package com.zalratec.qmzs.free.bean;

/**
 * banner bean
 */

public class BannerListBean {

    /**
     * relaId : 48251
     * html : test
     * showType : 0
     */

    private String img;
    /**
     * relaId and showType are strings even though the sample values are numeric, so compare them
     * as text.
     */
    private String relaId;
    private String html;
    private String showType;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getRelaId() {
        return relaId;
    }

    public void setRelaId(String relaId) {
        this.relaId = relaId;
    }

    public String getHtml() {
        return html;
    }

    public void setHtml(String html) {
        this.html = html;
    }

    public String getShowType() {
        return showType;
    }

    public void setShowType(String showType) {
        this.showType = showType;
    }
}
