/*
 * Holds a busCode and the MessageBean list directly, without a data wrapper.
 */
package com.zalratec.qmzs.free.bean;

import java.util.List;

/**
 * 消息
 */
public class MessageEntity {
    private String busCode;
    private List<MessageBean> messList;

    public String getBusCode() {
        return busCode;
    }

    public List<MessageBean> getMessList() {
        return messList;
    }
}
