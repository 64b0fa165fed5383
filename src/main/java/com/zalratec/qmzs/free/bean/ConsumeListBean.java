/*
 * One spending entry with book and chapter titles, separate coin and coupon costs, and a long
 * timestamp.
 */
package com.zalratec.qmzs.free.bean;

/**
 * 消费记录
 */
public class ConsumeListBean {
    private String bookTitle;
    private String chapterTitle;
    private int coinCost;
    private int couponCost;
    /**
     * Held as long; this class fixes no unit for it.
     */
    private long timestamp;

    public String getBookTitle() {
        return bookTitle;
    }

    public String getChapterTitle() {
        return chapterTitle;
    }

    public int getCoinCost() {
        return coinCost;
    }

    public int getCouponCost() {
        return couponCost;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
