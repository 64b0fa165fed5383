/*
 * Wraps two String lists under data, wordList and titleList; both are read-only and may be null
 * when not filled.
 */
package com.zalratec.qmzs.free.bean;

import java.util.List;

/**
 * 热词
 */
public class HotWordsEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * 热词和搜索提示
     */
    public static class DataBean {
        private List<String> wordList;
        private List<String> titleList;

        public List<String> getWordList() {
            return wordList;
        }

        public List<String> getTitleList() {
            return titleList;
        }
    }
}
