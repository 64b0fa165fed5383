/*
 * Bean of coupon and balance data: strings coupon, couponTemp, balance and expiryDate, an int
 * timestamp and a list of EasyBean.
 */
package com.zalratec.qmzs.free.bean;

import java.util.List;

public class DetailListBean {

    private String couponTemp;

    public String getCouponTemp() {
        return couponTemp;
    }

    public void setCouponTemp(String couponTemp) {
        this.couponTemp = couponTemp;
    }

    /**
     * coupon : 0
     * timestamp : 1530786692
     * balance : 0.00
     * expiryDate : 2018-10-10 20:20:20
     */

    private String coupon;
    /**
     * An int holds values only up to 2147483647; anything larger does not fit.
     */
    private int timestamp;
    /**
     * Kept as text such as 0.00, so any arithmetic needs parsing first.
     */
    private String balance;
    private String expiryDate;

    public String getCoupon() {
        return coupon;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public int getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    /**
     * Declared among the accessors but an ordinary field all the same; null until set.
     */
    private List<EasyBean> couponList;

    public List<EasyBean> getCouponList() {
        return couponList;
    }

    public void setCouponList(List<EasyBean> couponList) {
        this.couponList = couponList;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

}
