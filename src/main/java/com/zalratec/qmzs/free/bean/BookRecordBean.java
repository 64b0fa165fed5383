/*
 * Saves reading progress as a greenDAO row keyed by bookId, so each book maps to one record and a
 * second record for the same book uses the same key.
 */
package com.zalratec.qmzs.free.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 阅读进度：书籍的第几章、第几页
 */
@Entity
public class BookRecordBean {
    @Id
    private String bookId;
    private int chapter;
    private int pagePos;

    /**
     * Leaves bookId null and both positions 0; bookId must be set before saving since it is the
     * key.
     */
    public BookRecordBean() {
    }

    public BookRecordBean(String bookId, int chapter, int pagePos) {
        this.bookId = bookId;
        this.chapter = chapter;
        this.pagePos = pagePos;
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public int getChapter() {
        return chapter;
    }

    public void setChapter(int chapter) {
        this.chapter = chapter;
    }

    public int getPagePos() {
        return pagePos;
    }

    public void setPagePos(int pagePos) {
        this.pagePos = pagePos;
    }
}
