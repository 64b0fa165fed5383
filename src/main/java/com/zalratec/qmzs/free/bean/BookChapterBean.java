/*
 * Stores one chapter as a greenDAO row keyed by its String id, with bookId linking it to its book
 * and start/end placing local chapters inside their file. The class only copies values: neither
 * constructor nor any setter checks its argument, so null strings and zero or negative positions
 * are kept exactly as given.
 */
package com.zalratec.qmzs.free.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 书籍章节；本地书籍的章节以 start、end 标出它在文件中的字节位置
 */
@Entity
public class BookChapterBean {
    /**
     * The key is supplied by the caller, not by this class, so it must be set before saving; two
     * chapters with the same id map to one row.
     */
    @Id
    private String id;
    private String link;
    private String title;
    private String bookId;
    private boolean unreadble;
    private int isBuy;
    private int isCharge;
    /**
     * totalWords and startWords are long here while BookChapterDetailEntity declares the same
     * names as int, so copying from that class widens without loss.
     */
    private long totalWords;
    private long startWords;
    private String chapterId;
    private String auth;
    private long start;
    private long end;

    /**
     * Leaves every String null, unreadble false and every number 0, so start and end both read 0
     * until set.
     */
    public BookChapterBean() {
    }

    /**
     * Arguments follow field order; the long pairs totalWords/startWords and start/end sit side by
     * side, so swapping either pair compiles and silently stores wrong values.
     */
    public BookChapterBean(String id, String link, String title, String bookId, boolean unreadble, int isBuy,
                           int isCharge, long totalWords, long startWords, String chapterId, String auth,
                           long start, long end) {
        this.id = id;
        this.link = link;
        this.title = title;
        this.bookId = bookId;
        this.unreadble = unreadble;
        this.isBuy = isBuy;
        this.isCharge = isCharge;
        this.totalWords = totalWords;
        this.startWords = startWords;
        this.chapterId = chapterId;
        this.auth = auth;
        this.start = start;
        this.end = end;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public boolean isUnreadble() {
        return unreadble;
    }

    public void setUnreadble(boolean unreadble) {
        this.unreadble = unreadble;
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

    public String getChapterId() {
        return chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public String getAuth() {
        return auth;
    }

    public void setAuth(String auth) {
        this.auth = auth;
    }

    public long getStart() {
        return start;
    }

    public void setStart(long start) {
        this.start = start;
    }

    public long getEnd() {
        return end;
    }

    public void setEnd(long end) {
        this.end = end;
    }
}
