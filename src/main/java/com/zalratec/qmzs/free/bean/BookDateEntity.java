package com.zalratec.qmzs.free.bean;

/**
 * 书籍日期
 */
public class BookDateEntity {
}
