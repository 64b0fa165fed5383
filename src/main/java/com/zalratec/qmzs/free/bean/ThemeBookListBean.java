/*
 * A named book list: a theme title with its BookItemBean entries, shaped like
 * NewHandPickEntity.ThemeListBean but without type.
 */
package com.zalratec.qmzs.free.bean;

import java.util.List;

/**
 * 主题书单
 */
public class ThemeBookListBean {
    private String theme;
    private List<BookItemBean> bookList;

    public String getTheme() {
        return theme;
    }

    public List<BookItemBean> getBookList() {
        return bookList;
    }
}
