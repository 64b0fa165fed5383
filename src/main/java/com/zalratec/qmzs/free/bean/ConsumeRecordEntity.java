/*
 * Holds the spending list directly, with no data wrapper.
 */
package com.zalratec.qmzs.free.bean;

import java.util.List;

/**
 * 消费记录
 */
public class ConsumeRecordEntity {
    private List<ConsumeListBean> consumeList;

    public List<ConsumeListBean> getConsumeList() {
        return consumeList;
    }
}
