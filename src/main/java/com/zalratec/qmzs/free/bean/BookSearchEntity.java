/*
 * Wraps search results under data as two BookItemBean lists, bookList and moreList; they are read
 * separately and either may be null.
 */
package com.zalratec.qmzs.free.bean;

import java.util.List;

/**
 * 搜索结果
 */
public class BookSearchEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * 结果
     */
    public static class DataBean {
        private List<BookItemBean> bookList;
        private List<BookItemBean> moreList;

        public List<BookItemBean> getBookList() {
            return bookList;
        }

        public List<BookItemBean> getMoreList() {
            return moreList;
        }
    }
}
