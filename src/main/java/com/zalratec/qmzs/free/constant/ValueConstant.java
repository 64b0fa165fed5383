package com.zalratec.qmzs.free.constant;

/**
 * 数值常量
 */
public class ValueConstant {
    /**
     * value 2
     */
    public static final int valueTwo = 2;
    /**
     * value 3
     */
    public static final int valueThree = 3;
    /**
     * value 4
     */
    public static final int valueFour = 4;
    /***
     * 微信充值
     */
    public static final String weixinRechargeToKey = "weixin_recharge_to";
    /***
     * 标志位，从绑定手机号界面到欢迎界面
     */
    public static final String fromBindPhoneToWelcomeKey = "from_bind_phone_to_welcome";
    /***
     * 欢迎界面绑定手机号
     */
    public static final String welcomeStartBindphoneKey = "welcome_start_bindphone";
}
