/*
 * Message object for EventBus posts: an int id chosen from the constants below, plus an optional
 * untyped payload. Subscribers such as NewBaseFragment.onEvent receive the whole object and can
 * tell messages apart only by getMsgId, so every id must stay distinct, as the ids here are. The
 * one-argument constructor leaves the payload null, and receivers must cast getData to whatever
 * type the sender used.
 */
package com.zalratec.qmzs.free.bean;

public class EventBusMessage {
    //购买章节成功
    public final static int BUY_CHAPTER_SUCCESS = 1001;

    //支付成功
    public final static int PAY_SUCCESS = 1000;

    //微信支付成功
    public final static int WEIXIN_PAY_SUCCESS = 1100;

    //绑定手机号码成功
    public final static int BIND_PHONE_SUCCESS = 2001;

    //添加或者移除收藏书籍成功
    public final static int COLLECT_STATUS_CHANGE = 2002;

    //在书籍详情中改变收藏状态
    public final static int COLLECT_STATUS_CHANGE_FROM_BOOK_DETAIL = 2008;

    //退出阅读
    public final static int EXIT_READ = 2003;

    //切换账号
    public final static int CHANGE_ACCOUNT = 2004;
    //我的书架更多排序顺序
    public final static int BOOK_SHELF_SORT = 2005;
    //昵称更换成功
    public final static int NICK_NAME_MODIFY_SUCCESS = 2006;
    //头像更换成功
    public final static int HEAD_IMAGE_MODIFY_SUCCESS = 2007;

    //计时器发送的时间
    public final static int READ_TIME = 3001;
    //签到的天数
    public final static int SIGN_DAYS = 3002;
    //签到
    public final static int SIGN_UPDATE = 3003;
    //返回书架
    public final static int BACK_SHELF = 3004;


    //弹窗链接获取成功
    public final static int POPUP_LINK_GET_SUCCESS = 4001;

    //文章评论发送成功
    public final static int SEND_COMMENTS = 8001;


    //预加载的章节列表数为0
    public final static int PRE_LOAD_CHAPTER_EMPTY = 7001;
    //跳转到下一章
    public final static int TURN_TO_NEXT_CHAPTER = 7002;
    //跳转到上一章
    public final static int TURN_TO_PRE_CHAPTER = 7003;
    //自动购买开关打开，重新尝试购买新的一章
    public final static int AUTO_BUY_OPEN_BUY = 7004;
    //需要弹出鉴权弹框
    public final static int NEED_SHOW_AUTH_DIALOG = 7005;
    //需要隐藏鉴权弹框
    public final static int NEED_HIDDEN_SHOW_AUTH_DIALOG = 7006;

    //头条广告缓存成功
    public final static int TOUTIAO_AD_CACHED = 6001;
    //头条广告验证成功
    public final static int TOUTIAO_AD_VERIFY_SUCCESS = 6002;
    //头条广告验证成功-免费
    public final static int TOUTIAO_AD_VERIFY_SUCCESS_FREE = 6003;
    //头条广告观看次数已经达到上限
    public final static int TOUTIAO_AD_WATCH_COUNT_ALRELADLY_REATCH_LIMIT = 6004;

    public final static int PERSONAL_TYPE = 9001;


    //选择界面滚动到指定频道
    public final static int SEND_CHOICE_SCROLL = 9002;

    //抽奖成功
    public final static int LUCKY_DRAW = 5001;
    //退出充值
    public final static int EXIT_RECHARGE = 5002;

    /**
     * Mutable through setMsgId, and every subscriber gets the same posted object, so a receiver
     * that changes the id changes what later subscribers see.
     */
    private int msgId;
    private Object busData;

    public EventBusMessage(int msgId) {
        this.msgId = msgId;
    }


    /**
     * busData may be any object or null; nothing checks it against msgId.
     */
    public EventBusMessage(int msgId, Object busData) {
        this.msgId = msgId;
        this.busData = busData;
    }

    public Object getData() {
        return this.busData;
    }

    public void setData(Object data) {
        this.busData = data;
    }

    public int getMsgId() {
        return msgId;
    }

    public void setMsgId(int msgId) {
        this.msgId = msgId;
    }
}
