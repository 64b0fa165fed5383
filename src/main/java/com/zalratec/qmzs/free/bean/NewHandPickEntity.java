/*
 * Holds the curated front page as four lists: theme cards, banners, icons and books. Each getter
 * returns its field as is, with no copy and no null check, so a list that was never assigned comes
 * back as null.
 */
package com.zalratec.qmzs.free.bean;

import java.util.List;

/**
 * 精选首页
 */
public class NewHandPickEntity {
    private List<ThemeListBean> themeCard;
    private List<BannerListBean> banner;
    private List<IconItemBean> icon;
    private List<BookItemBean> bookList;

    public List<ThemeListBean> getThemeCard() {
        return themeCard;
    }

    public List<BannerListBean> getBanner() {
        return banner;
    }

    public List<IconItemBean> getIcon() {
        return icon;
    }

    public List<BookItemBean> getBookList() {
        return bookList;
    }

    /**
     * 主题
     */
    public static class ThemeListBean {
        /**
         * The meaning of each type value is not defined in this class; each theme carries its own
         * BookItemBean list, separate from the page-level bookList.
         */
        private int type;
        private String theme;
        private List<BookItemBean> bookList;

        public int getType() {
            return type;
        }

        public String getTheme() {
            return theme;
        }

        public List<BookItemBean> getBookList() {
            return bookList;
        }
    }
}
