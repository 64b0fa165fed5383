/*
 * Wraps under data the shelf's BookItemBean list, a second list in recomList and a single
 * BookItemBean in recomBook; any of the three may be null.
 */
package com.zalratec.qmzs.free.bean;

import java.util.List;

/**
 * 书架
 */
public class MyCollectionEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * 书架书籍和推荐
     */
    public static class DataBean {
        private List<BookItemBean> bookList;
        private List<BookItemBean> recomList;
        private BookItemBean recomBook;

        public List<BookItemBean> getBookList() {
            return bookList;
        }

        public List<BookItemBean> getRecomList() {
            return recomList;
        }

        public BookItemBean getRecomBook() {
            return recomBook;
        }
    }
}
