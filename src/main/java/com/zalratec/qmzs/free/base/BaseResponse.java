/*
 * Holds one server reply: a result code, its message and the typed payload, readable only through
 * getters.
 */
package com.zalratec.qmzs.free.base;

/**
 * 服务端统一返回：reCode 为 "0" 表示成功，data 为业务数据
 */
public class BaseResponse<T> {
    private String reCode;
    private String reMsg;
    private T data;

    public String getRetCode() {
        return reCode;
    }

    public String getRetMsg() {
        return reMsg;
    }

    public T getData() {
        return data;
    }
}
