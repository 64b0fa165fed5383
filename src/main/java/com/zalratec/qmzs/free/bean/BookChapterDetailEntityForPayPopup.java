/*
 * Saves, per chapter, the price and purchase details a pay prompt shows, as a greenDAO row keyed
 * by chapterId. Its fields match BookChapterDetailEntity except that content is absent, so chapter
 * text is never stored in this row; unlike that class it adds setters and two constructors so
 * values can be copied in and changed.
 */
package com.zalratec.qmzs.free.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 付费章节的购买弹窗信息，按章节 id 保存
 */
@Entity
public class BookChapterDetailEntityForPayPopup {
    /**
     * The key is chapterId, so there is one row per chapter; bookId is plain data and many rows
     * can share it.
     */
    @Id
    private String chapterId;
    private String bookId;
    private String busCode;
    private String busMsg;
    private String title;
    private String auth;
    /**
     * Counts and prices are int, as in BookChapterDetailEntity, so its getters copy straight into
     * these setters without casts.
     */
    private int startWords;
    private int totalWords;
    private int index;
    private int coin;
    private int coupon;
    private int isCharge;
    private int isBuy;
    private int order;
    private int price;
    private int status;

    /**
     * Leaves every String null and every int 0 until the setters run.
     */
    public BookChapterDetailEntityForPayPopup() {
    }

    /**
     * The first six parameters are all String (chapterId through auth) and the next ten are all
     * int (startWords through status), so any two within a run can be swapped with no compile
     * error; keep the exact order. It also differs from BookChapterDetailEntity's field order,
     * where busCode comes first and chapterId later.
     */
    public BookChapterDetailEntityForPayPopup(String chapterId, String bookId, String busCode, String busMsg, String title, String auth, int startWords, int totalWords, int index, int coin, int coupon, int isCharge, int isBuy, int order, int price, int status) {
        this.chapterId = chapterId;
        this.bookId = bookId;
        this.busCode = busCode;
        this.busMsg = busMsg;
        this.title = title;
        this.auth = auth;
        this.startWords = startWords;
        this.totalWords = totalWords;
        this.index = index;
        this.coin = coin;
        this.coupon = coupon;
        this.isCharge = isCharge;
        this.isBuy = isBuy;
        this.order = order;
        this.price = price;
        this.status = status;
    }

    public String getChapterId() {
        return chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAuth() {
        return auth;
    }

    public void setAuth(String auth) {
        this.auth = auth;
    }

    public int getStartWords() {
        return startWords;
    }

    public void setStartWords(int startWords) {
        this.startWords = startWords;
    }

    public int getTotalWords() {
        return totalWords;
    }

    public void setTotalWords(int totalWords) {
        this.totalWords = totalWords;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public int getCoupon() {
        return coupon;
    }

    public void setCoupon(int coupon) {
        this.coupon = coupon;
    }

    public int getIsCharge() {
        return isCharge;
    }

    public void setIsCharge(int isCharge) {
        this.isCharge = isCharge;
    }

    public int getIsBuy() {
        return isBuy;
    }

    public void setIsBuy(int isBuy) {
        this.isBuy = isBuy;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
