package com.zalratec.qmzs.free.bean;

/**
 * 回复列表
 */
public class CommentReplyListEntity {
}
