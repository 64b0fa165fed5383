/*
 * Mutable holder for one chapter's book id, title, auth and text source, filled in field by field
 * through setters that check nothing.
 */
package com.zalratec.qmzs.free.widget.page;

/**
 * 阅读器中的一章：网络书籍以 link 取正文，本地书籍以 start、end 在文件中取正文
 */
public class TxtChapter {
    private String bookId;
    private String link;
    private String title;
    private String auth;
    /**
     * start and end default to 0 until set, and nothing here checks that start comes before end.
     */
    private long start;
    private long end;

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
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
