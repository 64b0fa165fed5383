/*
 * Holds one BookItemBean list directly, with no data wrapper.
 */
package com.zalratec.qmzs.free.bean;

import java.util.List;

/**
 * 书籍列表
 */
public class BookTagEntity {
    private List<BookItemBean> bookList;

    public List<BookItemBean> getBookList() {
        return bookList;
    }
}
