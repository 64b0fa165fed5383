/*
 * Models prize records: each nested RecordListBean entry pairs a long timestamp with a description
 * string, exposed through getters only.
 */
package com.zalratec.qmzs.free.bean;

/**
 * 奖品记录
 */
public class MyPrizeRecordEntity {

    /**
     * 奖品
     */
    public static class RecordListBean {
        private long timestamp;
        private String desc;

        public long getTimestamp() {
            return timestamp;
        }

        public String getDesc() {
            return desc;
        }
    }
}
