package com.zalratec.qmzs.free.bean;

/**
 * 阅读进度
 */
public class DataEntity {
}
