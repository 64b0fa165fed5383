/*
 * Holds a reCode String next to data, which carries the user's nick, userId, memberID and header.
 */
package com.zalratec.qmzs.free.bean;

/**
 * 游客登录结果
 */
public class LoginEntity {
    /**
     * reCode sits outside data, so it can be read even when data is null.
     */
    private String reCode;
    private DataBean data;

    public String getReCode() {
        return reCode;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * 登录用户
     */
    public static class DataBean {
        private String nick;
        private String userId;
        private String memberID;
        private String header;

        public String getNick() {
            return nick;
        }

        public String getUserId() {
            return userId;
        }

        public String getMemberID() {
            return memberID;
        }

        public String getHeader() {
            return header;
        }
    }
}
