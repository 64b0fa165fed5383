/*
 * Carries the single Qiniu upload token string, read through getToken.
 */
package com.zalratec.qmzs.free.bean;

/**
 * 七牛上传凭证
 */
public class QiniuTokenEntity {
    private String token;

    public String getToken() {
        return token;
    }
}
