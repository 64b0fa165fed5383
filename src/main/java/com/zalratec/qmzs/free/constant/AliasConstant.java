package com.zalratec.qmzs.free.constant;

/**
 * 别名常量
 */
public class AliasConstant {
    /**
     * zhijian id
     */
    public static final String zhijianId = "zhijian_id";
    /**
     * 手机号
     */
    public static final String phoneNumber = "phone_number";
}
