package com.zalratec.qmzs.free.bean;

/**
 * 手机登录
 */
public class LoginByPhoneEntity {
}
