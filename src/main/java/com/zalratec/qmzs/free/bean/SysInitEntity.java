/*
 * Holds system start-up data: version and preference strings, registerDays as an int, and an
 * OpenImgBean for the splash ad. That bean keeps img, showType, relaId, htitle and html as
 * strings.
 */
package com.zalratec.qmzs.free.bean;

/**
 * 系统初始化信息
 */
public class SysInitEntity {
    private String version;
    private String preference;
    /**
     * registerDays is a plain int with no bounds or validation in this class.
     */
    private int registerDays;
    /**
     * getOpenImg returns this field unchecked, so it is null whenever no value was assigned.
     */
    private OpenImgBean openImg;

    public String getVersion() {
        return version;
    }

    public String getPreference() {
        return preference;
    }

    public int getRegisterDays() {
        return registerDays;
    }

    public OpenImgBean getOpenImg() {
        return openImg;
    }

    /**
     * 开屏广告
     */
    public static class OpenImgBean {
        private String img;
        private String showType;
        private String relaId;
        private String htitle;
        private String html;

        public String getImg() {
            return img;
        }

        public String getShowType() {
            return showType;
        }

        public String getRelaId() {
            return relaId;
        }

        public String getHtitle() {
            return htitle;
        }

        public String getHtml() {
            return html;
        }
    }
}
