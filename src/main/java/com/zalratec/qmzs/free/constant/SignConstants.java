package com.zalratec.qmzs.free.constant;

/**
 * 签到常量定义
 */
public class SignConstants {
    /**
     * 每日签到
     */
    public static final String dailySignLabel = "每日签到";
    /**
     * 本周已签到
     */
    public static final String weekSignedLabel = "本周已签到";
    /**
     * 待领取
     */
    public static final String toReceiveLabel = "待领取";
    /**
     * 已领取
     */
    public static final String receivedLabel = "已领取";
    /**
     * 已签到
     */
    public static final String signedLabel = "已签到";
    /**
     * 签到
     */
    public static final String signLabel = "签到";
    /**
     * 今日已完成
     */
    public static final String todayFinishedLabel = "今日已完成";
    /**
     * 马上去
     */
    public static final String goNowLabel = "马上去";
    /**
     * 马上去抽奖
     */
    public static final String goLotteryNowLabel = "马上去抽奖";
    /**
     * 已抽奖
     */
    public static final String lotteryDoneLabel = "已抽奖";
    /**
     * 抽奖
     */
    public static final String lotteryLabel = "抽奖";
}
