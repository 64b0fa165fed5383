/*
 * Holds personal-center data, of which only the popup ad is modeled; PopupImgBean keeps htitle,
 * img, showType and relaId as plain strings.
 */
package com.zalratec.qmzs.free.bean;

/**
 * 个人中心
 */
public class PersonInfoEntity {
    /**
     * getPopupImg returns this field unchecked, so callers must handle null.
     */
    private PopupImgBean popupImg;

    public PopupImgBean getPopupImg() {
        return popupImg;
    }

    /**
     * 弹窗广告
     */
    public static class PopupImgBean {
        private String htitle;
        private String img;
        private String showType;
        private String relaId;

        public String getHtitle() {
            return htitle;
        }

        public String getImg() {
            return img;
        }

        public String getShowType() {
            return showType;
        }

        public String getRelaId() {
            return relaId;
        }
    }
}
