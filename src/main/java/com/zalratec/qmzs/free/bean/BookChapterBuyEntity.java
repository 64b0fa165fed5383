/*
 * Bean for a chapter purchase result: two strings for the business code and message, and four int
 * fields, each with a getter and setter.
 */
package com.zalratec.qmzs.free.bean;

/**
 * bookChapterBuyEntity
 */

public class BookChapterBuyEntity {


    /**
     * busCode : buy
     * busMsg : 购买成功
     * isBuy : 1
     * coinCost : 0
     * couponCost : 0
     * status : 0
     */

    private String busCode;
    private String busMsg;
    /**
     * The int fields default to 0 when never set, the same as the zero costs and status in the
     * sample, so an unset field cannot be told from a real 0.
     */
    private int isBuy;
    private int coinCost;
    private int couponCost;
    private int status;

    public String getBusCode() {
        return busCode;
    }

    public void setBusCode(String busCode) {
        this.busCode = busCode;
    }

    public String getBusMsg() {
        return busMsg;
    }

    public void setBusMsg(String busMsg) {
        this.busMsg = busMsg;
    }

    public int getIsBuy() {
        return isBuy;
    }

    public void setIsBuy(int isBuy) {
        this.isBuy = isBuy;
    }


    public int getCoinCost() {
        return coinCost;
    }

    public void setCoinCost(int coinCost) {
        this.coinCost = coinCost;
    }

    public int getCouponCost() {
        return couponCost;
    }

    public void setCouponCost(int couponCost) {
        this.couponCost = couponCost;
    }


    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
