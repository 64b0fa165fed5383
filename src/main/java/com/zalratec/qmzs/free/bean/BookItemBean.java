/*
 * Describes one listed book and is the element type of the lists in BookListEntity,
 * BookRelatedEntity, BookSearchEntity, BookTagEntity, ExitBookEntity and MyCollectionEntity. Only
 * title, cover, index, line and isShelve have setters, so those five can be changed after the
 * object is filled; every other field is read-only.
 */
package com.zalratec.qmzs.free.bean;

/**
 * 书籍
 */
public class BookItemBean {
    private String bookId;
    private String title;
    private String cover;
    private String author;
    private String desc;
    private String tag;
    private String keyword;
    private String img;
    /**
     * readTime is kept as a String, not a number, so any arithmetic on it needs parsing first.
     */
    private String readTime;
    private int index;
    private int line;
    private int isShelve;
    private int isEnd;
    private int collectNum;
    /**
     * maxOrder and currentOrder have no setters and read 0 when not filled.
     */
    private int maxOrder;
    private int currentOrder;
    /**
     * newChapter defaults to false.
     */
    private boolean newChapter;

    public String getBookId() {
        return bookId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getAuthor() {
        return author;
    }

    public String getDesc() {
        return desc;
    }

    public String getTag() {
        return tag;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getImg() {
        return img;
    }

    public String getReadTime() {
        return readTime;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getLine() {
        return line;
    }

    public void setLine(int line) {
        this.line = line;
    }

    public int getIsShelve() {
        return isShelve;
    }

    public void setIsShelve(int isShelve) {
        this.isShelve = isShelve;
    }

    public int getIsEnd() {
        return isEnd;
    }

    public int getCollectNum() {
        return collectNum;
    }

    public int getMaxOrder() {
        return maxOrder;
    }

    public int getCurrentOrder() {
        return currentOrder;
    }

    public boolean isNewChapter() {
        return newChapter;
    }
}
