package com.zalratec.qmzs.free.constant;

/**
 * SharedPreference 键常量
 */
public class SharedPreConstants {
    /**
     * 设备宽度 key
     */
    public static final String screenWidthPixelsKey = "screen_width_pixels";
    /**
     * 设备高度 key
     */
    public static final String screenHeightPixelsKey = "screen_height_pixels";
    /**
     * tt视频免费章节开始 key
     */
    public static final String ttVideoFreeChapterBeginOrderKey = "tt_video_free_chapter_begin_order";
    /**
     * tt视频免费章节 key
     */
    public static final String ttVideoFreeChapterBookIdKey = "tt_video_free_chapter_bookid";
    /**
     * 版本号 key
     */
    public static final String versionKey = "version";
    /**
     * preference key
     */
    public static final String preferenceName = "preference";
    /**
     * 用户已注册天数 key
     */
    public static final String registerDaysKey = "registerDays";
    /**
     * app是否是第一次使用 key
     */
    public static final String firstOpenAppKey = "first_open_app";
    /**
     * 打开app的次数 key
     */
    public static final String timesOpenAppKey = "times_open_app";
    /**
     * 退出好评弹窗 key
     */
    public static final String exitPraiseDialogKey = "exit_praise_dialog";
    /**
     * 是否已经给好评 key
     */
    public static final String goodPraiseKey = "good_praise";
    /**
     * 存储版本号 key
     */
    public static final String storedVersionCodeKey = "stored_version_code";
    /**
     * 用户名 key
     */
    public static final String userNameKey = "user_name";
    /**
     * 原用户名 key
     */
    public static final String userOriginNameKey = "user_origin_name";
    /**
     * 用户uid key
     */
    public static final String userUidKey = "user_uid";
    /**
     * 身份id key
     */
    public static final String visualIdKey = "visual_id";
    /**
     * 用户账号 key
     */
    public static final String userAccountKey = "user_account";
    /**
     * 头像路径 key
     */
    public static final String userHeadImageUrlKey = "user_head_image_url";
    /**
     * 用户自动登录 key
     */
    public static final String userAccountAutoLoginKey = "user_account_auto_login";
    /**
     * 自动购买 Key
     */
    public static final String autoBuyKey = "auto_buy";

    /**
     * 是否已经给好评 Key
     */
    public static final String goodReputationKey = "good_reputation";

    /**
     * 好评的版本号 Key
     */
    public static final String goodReputationVersionKey = "good_reputation_version";
    /**
     * 是否提示绑定过手机 key
     */
    public static final String fromBindPhoneAlreadyBindKey = "from_bind_phone_already_bind";
    /**
     * 是否已经设置拨号区号
     */
    public static final String alreadySetDailingquKey = "already_set_dailingqu";
    /**
     * 是否是1.5.0版本的新用户
     */
    public static final String isNewUserForVer1500Key = "is_new_user_for_ver1500";
    /**
     * 剩余金币
     */
    public static final String remainCoinKey = "remain_coin";
    /**
     * 记录剩余阅读券
     */
    public static final String remainCouponKey = "remain_coupon";
    /**
     * 记录类型
     */
    public static final String recordTypeKey = "record_type";
    /**
     * 弹框封面链接 key
     */
    public static final String popupCoverLinkKey = "popup_cover_link";
    /**
     * 弹框跳转链接 key
     */
    public static final String popupJumpLinkKey = "popup_jump_link";
    /**
     * h5标题 key
     */
    public static final String popupHtitleKey = "popup_htitle";
    /**
     * 最后一次显示弹出对话框的时间
     */
    public static final String lastShowPopupTimeKey = "last_show_popup_time";
    /**
     * 是否已显示弹出对话框
     */
    public static final String alreadyShowPopupKey = "already_show_popup";
    /**
     * 最后一次显示最近在读的时间
     */
    public static final String lastShowRecentReadKey = "last_show_recent_read";
    /**
     * 是否首次显示
     */
    public static final String isFirstShowKey = "is_first_show";
    /**
     * 当前系统音量 key
     */
    public static final String currentSystemVolumeIndexKey = "current_system_volume_index";
    /**
     * 今日已看广告次数
     */
    public static final String watchAdCountTodayKey = "watch_ad_count_today";
    /**
     * 上次看广告的日期
     */
    public static final String lastWatchAdDayKey = "last_watch_ad_day";
}
