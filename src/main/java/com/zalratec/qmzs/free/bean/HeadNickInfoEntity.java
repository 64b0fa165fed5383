package com.zalratec.qmzs.free.bean;

/**
 * 修改昵称和头像结果
 */
public class HeadNickInfoEntity {
}
