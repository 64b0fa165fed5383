package com.zalratec.qmzs.free.bean;

/**
 * 章节点击统计
 */
public class ChpClickStatisticsEntity {
}
