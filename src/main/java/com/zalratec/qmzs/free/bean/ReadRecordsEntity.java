/*
 * Reading history is nested one level deep: the outer object holds a DataBean, which holds the
 * BookItemBean list.
 */
package com.zalratec.qmzs.free.bean;

import java.util.List;

/**
 * 阅读记录
 */
public class ReadRecordsEntity {
    /**
     * Callers reach the books through getData().getBookList(), and either step may return null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * 记录
     */
    public static class DataBean {
        private List<BookItemBean> bookList;

        public List<BookItemBean> getBookList() {
            return bookList;
        }
    }
}
