/*
 * Wraps a table of contents: data holds a title and the ChapterBean list, and data, the title and
 * the list each stay null when not filled.
 */
package com.zalratec.qmzs.free.bean;

import java.util.List;

/**
 * 章节目录
 */
public class BookChapterListEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * 目录
     */
    public static class DataBean {
        private String title;
        private List<ChapterBean> chapterList;

        public String getTitle() {
            return title;
        }

        public List<ChapterBean> getChapterList() {
            return chapterList;
        }
    }
}
