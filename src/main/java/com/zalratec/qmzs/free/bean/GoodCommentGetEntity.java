package com.zalratec.qmzs.free.bean;

/**
 * 好评送券
 */
public class GoodCommentGetEntity {
}
