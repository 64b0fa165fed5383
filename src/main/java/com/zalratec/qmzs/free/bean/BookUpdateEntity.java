package com.zalratec.qmzs.free.bean;

/**
 * 更新书籍
 */
public class BookUpdateEntity {
}
