/*
 * Wraps, under data, the list of invited users, each carrying a name, header, coupon count, status
 * and time.
 */
package com.zalratec.qmzs.free.bean;

import java.util.List;

/**
 * 邀请记录
 */
public class InviteFriendRecordEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * 记录
     */
    public static class DataBean {
        private List<UserListBean> userList;

        public List<UserListBean> getUserList() {
            return userList;
        }

        /**
         * 被邀请的用户
         */
        public static class UserListBean {
            /**
             * coupon and status are ints and time is a long; all read 0 when not filled, and this
             * class fixes no unit for time.
             */
            private int coupon;
            private String header;
            private String name;
            private int status;
            private long time;

            public int getCoupon() {
                return coupon;
            }

            public String getHeader() {
                return header;
            }

            public String getName() {
                return name;
            }

            public int getStatus() {
                return status;
            }

            public long getTime() {
                return time;
            }
        }
    }
}
