/*
 * Wraps a single busCode String under data; check data for null before reading it.
 */
package com.zalratec.qmzs.free.bean;

/**
 * 删除结果
 */
public class EditReplyEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * 结果
     */
    public static class DataBean {
        private String busCode;

        public String getBusCode() {
            return busCode;
        }
    }
}
