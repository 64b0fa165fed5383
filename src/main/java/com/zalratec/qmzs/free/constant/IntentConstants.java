package com.zalratec.qmzs.free.constant;

/**
 * intent传值的key
 */
public class IntentConstants {
    /**
     * bookId
     */
    public static final String bookIdExtra = "book_id";
    /**
     * 是否在书架
     */
    public static final String isShelveExtra = "is_shelve";
    /**
     * 类型名称
     */
    public static final String typeNameExtra = "type_name";
    /**
     * 类型名称编号
     */
    public static final String typeNameNumExtra = "type_name_num";
    /**
     * 类型书籍列表
     */
    public static final String typeBookListExtra = "type_book_list";
    /**
     * 标签书籍列表
     */
    public static final String tagBookListExtra = "tag_book_list";
    /**
     * 标题名
     */
    public static final String titleNameExtra = "title_name";
    /**
     * 是否需要更新
     */
    public static final String isUpdateExtra = "is_update";
    /**
     * 充值来源
     */
    public static final String rechargeSourceExtra = "recharge_source";
    /**
     * 充值类型
     */
    public static final String rechargeTypeExtra = "recharge_type";
}
