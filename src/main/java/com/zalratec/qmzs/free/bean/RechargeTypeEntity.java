/*
 * Describes the recharge tiers on offer: a business code, an int first-charge marker and a list of
 * GoodsListBean entries. Each entry has gid, type, gname, desc and extraInfo strings plus two int
 * markers.
 */
package com.zalratec.qmzs.free.bean;

import java.util.List;

/**
 * 充值档位
 */
public class RechargeTypeEntity {
    private String busCode;
    private List<GoodsListBean> goodsList;
    /**
     * isFirstCharge is an int, not a boolean, and this class does not define which values it
     * takes.
     */
    private int isFirstCharge;

    public String getBusCode() {
        return busCode;
    }

    public List<GoodsListBean> getGoodsList() {
        return goodsList;
    }

    public int getIsFirstCharge() {
        return isFirstCharge;
    }

    /**
     * 档位
     */
    public static class GoodsListBean {
        private String gid;
        private String type;
        /**
         * isHot and isRecom are ints as well, so any test against them is numeric rather than
         * boolean.
         */
        private int isHot;
        private int isRecom;
        private String gname;
        private String desc;
        private String extraInfo;

        public String getGid() {
            return gid;
        }

        public String getType() {
            return type;
        }

        public int getIsHot() {
            return isHot;
        }

        public int getIsRecom() {
            return isRecom;
        }

        public String getGname() {
            return gname;
        }

        public String getDesc() {
            return desc;
        }

        public String getExtraInfo() {
            return extraInfo;
        }
    }
}
