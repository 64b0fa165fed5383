/*
 * Wraps one book's details under data: text fields for title, author, cover, desc, type and tag,
 * plus int counts and flags. Getters only, so every value comes from whatever fills the object.
 */
package com.zalratec.qmzs.free.bean;

/**
 * 书籍详情
 */
public class BookDetailEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * 详情
     */
    public static class DataBean {
        private String bookId;
        private String title;
        private String author;
        private String cover;
        private String desc;
        private String type;
        private String tag;
        /**
         * isEnd and isShelve are ints, not booleans, so callers compare numbers; both read 0 when
         * not filled.
         */
        private int isEnd;
        private int isShelve;
        private int collectNum;
        /**
         * words and chapterNum are int counts that read 0 when not filled.
         */
        private int words;
        private int chapterNum;

        public String getBookId() {
            return bookId;
        }

        public String getTitle() {
            return title;
        }

        public String getAuthor() {
            return author;
        }

        public String getCover() {
            return cover;
        }

        public String getDesc() {
            return desc;
        }

        public String getType() {
            return type;
        }

        public String getTag() {
            return tag;
        }

        public int getIsEnd() {
            return isEnd;
        }

        public int getIsShelve() {
            return isShelve;
        }

        public int getCollectNum() {
            return collectNum;
        }

        public int getWords() {
            return words;
        }

        public int getChapterNum() {
            return chapterNum;
        }
    }
}
