/*
 * Describes one book type by code, display name and image; unlike the response classes it has
 * setters, so it can be built or edited in code.
 */
package com.zalratec.qmzs.free.bean;

/**
 * 类型
 */
public class BookTypeBean {
    private String img;
    private String type;
    private String typeName;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
