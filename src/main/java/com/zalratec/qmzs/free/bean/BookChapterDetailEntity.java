/*
 * Carries one chapter's text together with its price and purchase state as received. It has
 * getters only, so every field is filled from outside the class, and any field not filled stays
 * null for Strings and 0 for ints.
 */
package com.zalratec.qmzs.free.bean;

/**
 * 章节内容
 */
public class BookChapterDetailEntity {
    private String busCode;
    private String busMsg;
    private String bookId;
    private String title;
    /**
     * The chapter text; null when not filled, so check it before measuring or splitting it.
     */
    private String content;
    /**
     * Kept as int, while BookChapterBean stores the same-named counts as long.
     */
    private int startWords;
    private int totalWords;
    private int index;
    private String auth;
    private String chapterId;
    /**
     * coin and coupon are separate ints, and no total of them is kept here.
     */
    private int coin;
    private int coupon;
    private int isCharge;
    private int isBuy;
    private int order;
    private int price;
    private int status;

    public String getBusCode() {
        return busCode;
    }

    public String getBusMsg() {
        return busMsg;
    }

    public String getBookId() {
        return bookId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getStartWords() {
        return startWords;
    }

    public int getTotalWords() {
        return totalWords;
    }

    public int getIndex() {
        return index;
    }

    public String getAuth() {
        return auth;
    }

    public String getChapterId() {
        return chapterId;
    }

    public int getCoin() {
        return coin;
    }

    public int getCoupon() {
        return coupon;
    }

    public int getIsCharge() {
        return isCharge;
    }

    public int getIsBuy() {
        return isBuy;
    }

    public int getOrder() {
        return order;
    }

    public int getPrice() {
        return price;
    }

    public int getStatus() {
        return status;
    }
}
