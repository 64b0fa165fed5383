/*
 * Wraps a PopupBean and a BookItemBean list under data; each may be null, so callers check them
 * separately.
 */
package com.zalratec.qmzs.free.bean;

import java.util.List;

/**
 * 退出推荐
 */
public class ExitBookEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * 推荐
     */
    public static class DataBean {
        private PopupBean popup;
        private List<BookItemBean> bookList;

        public PopupBean getPopup() {
            return popup;
        }

        public List<BookItemBean> getBookList() {
            return bookList;
        }
    }
}
