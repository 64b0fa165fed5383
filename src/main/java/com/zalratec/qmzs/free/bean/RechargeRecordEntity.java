/*
 * Wraps recharge history as a list of the top-level RecordListBean, not the nested class of that
 * name in MyPrizeRecordEntity.
 */
package com.zalratec.qmzs.free.bean;

import java.util.List;

/**
 * 充值记录
 */
public class RechargeRecordEntity {
    private List<RecordListBean> recordList;

    public List<RecordListBean> getRecordList() {
        return recordList;
    }
}
