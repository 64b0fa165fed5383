/*
 * Bean for one chapter: string chapterId, title and auth; int read, order, isBuy and isCharge; and
 * long totalWords and startWords. Each field has a getter and setter.
 */
package com.zalratec.qmzs.free.bean;

/**
 * 章节bean
 */

public class ChapterBean {
    /**
     * chapterId : 354936
     * read : 4
     * title : 1 御剑崖
     */

    private String chapterId;
    private int read;
    private String title;
    /**
     * order : 3
     * auth : 1
     * isBuy : 0
     * isCharge : 1
     * totalWords : 6550
     */

    private int order;
    private String auth;
    /**
     * isBuy and isCharge are plain ints; the samples show 0 and 1, but nothing here limits them to
     * those values.
     */
    private int isBuy;
    private int isCharge;
    //总字数
    private long totalWords;
    //起始字数
    private long startWords;

    /**
     * The id is text even though the sample is numeric, so compare ids with equals, not ==.
     */
    public String getChapterId() {
        return chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public int getRead() {
        return read;
    }

    public void setRead(int read) {
        this.read = read;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public String getAuth() {
        return auth;
    }

    public void setAuth(String auth) {
        this.auth = auth;
    }

    public int getIsBuy() {
        return isBuy;
    }

    public void setIsBuy(int isBuy) {
        this.isBuy = isBuy;
    }

    public int getIsCharge() {
        return isCharge;
    }

    public void setIsCharge(int isCharge) {
        this.isCharge = isCharge;
    }

    /**
     * The word counts are longs, so they hold values past the int limit of 2147483647; an unset
     * count reads 0.
     */
    public long getTotalWords() {
        return totalWords;
    }

    public void setTotalWords(long totalWords) {
        this.totalWords = totalWords;
    }

    public long getStartWords() {
        return startWords;
    }

    public void setStartWords(long startWords) {
        this.startWords = startWords;
    }
}
