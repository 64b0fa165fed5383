/*
 * Wraps two BookItemBean lists under data; authorBookList and typeBookList are filled
 * independently and either may be null or empty.
 */
package com.zalratec.qmzs.free.bean;

import java.util.List;

/**
 * 相关书籍
 */
public class BookRelatedEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * 作者其他作品和同类书籍
     */
    public static class DataBean {
        private List<BookItemBean> authorBookList;
        private List<BookItemBean> typeBookList;

        public List<BookItemBean> getAuthorBookList() {
            return authorBookList;
        }

        public List<BookItemBean> getTypeBookList() {
            return typeBookList;
        }
    }
}
