package com.zalratec.qmzs.free.listener;

/**
 * 用户登录回调接口
 */
public interface OnUserLoginListener {
    /**
     * 登录成功回调
     *
     * @param uid 用户ID
     */
    void onLoginSuccess(String uid);
}
