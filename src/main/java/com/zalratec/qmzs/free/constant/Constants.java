package com.zalratec.qmzs.free.constant;

import android.os.Environment;

import com.zalratec.qmzs.free.utils.FileUtils;

import java.io.File;

/**
 * 全局属性常量
 */
public class Constants {
    /**
     * 0
     */
    public static final String zeroString = "0";

    // -----------------------------服务端相关---------------------------------
    /**
     * 时间格式标准
     */
    public static final String timeFormat = "HH:mm";

    /**
     * 日期时间格式标准
     */
    public static final String dateTimeFormat = "yyyy-MM-dd'T'HH:mm:ss";
    /**
     * base url
     */
    public static final String baseUrl = "https://api.example/app/";
    /**
     * 图片 url
     */
    public static String picBaseUrl = "http://img.example";
    /**
     * UserAgent
     */
    public static final String userAgent = "Dalvik/1.6.0 (Linux; U; Android 4.4.2; GT-I9500 MIUI/4.11.28)";
    /**
     * androidId key
     */
    public static final String androidIdKey = "user_androidId";
    /**
     * imeiKey
     */
    public static final String imeiKey = "user_imei";
    /**
     * Base64 编码值
     */
    public static final String base64Value = "MTIzNDU2NzgxMjM0NTY3OA==";
    /**
     * 默认utf-8字符集
     */
    public static final String utf8Charset = "UTF-8";

    /**
     * Base64 编码值
     */
    public static final String extraBase64Value = "bmpsZW1lbmcyMDE4MjAxNw==";

    // -----------------------------APP应用相关---------------------------------
    /**
     * 微信 appId
     */
    public static final String wechatAppId = "YOUR_WECHAT_APP_ID";
    /**
     * 福利界面
     */
    public static final String welfarePageUrl = "http://h5.example/welfare.html";
    /**
     * 领取阅读券
     */
    public static final String ticketsPageUrl = "http://h5.example/getTickets.html";
    /**
     * 抽奖界面
     */
    public static final String lotteryPageUrl = "http://h5.example/lottery.html";
    /**
     * 分享码页面链接
     */
    public static final String zjCodeShareUrl = "https://h5.example/activities/zj-codeshare.html";
    /**
     * 来自搜索界面
     */
    public static final String fromSearchKey = "fromSearch";
    /**
     * 来自书籍详情界面
     */
    public static final String fromBookDetailKey = "fromBookDetail";
    //---------------------------- 文件存储相关-----------------------------------
    /**
     * 本地书籍缓存目录
     */
    public static String bookCacheDir = FileUtils.getCachePath() + File.separator + "book_cache" + File.separator;
    /**
     * 外部存储路径
     */
    public static final String externalStoragePath = Environment.getExternalStorageDirectory().getAbsolutePath();
}
