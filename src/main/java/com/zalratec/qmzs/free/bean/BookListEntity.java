/*
 * Wraps a single BookItemBean list under data; either level may be null when not filled.
 */
package com.zalratec.qmzs.free.bean;

import java.util.List;

/**
 * 书籍列表
 */
public class BookListEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * 列表
     */
    public static class DataBean {
        private List<BookItemBean> bookList;

        public List<BookItemBean> getBookList() {
            return bookList;
        }
    }
}
