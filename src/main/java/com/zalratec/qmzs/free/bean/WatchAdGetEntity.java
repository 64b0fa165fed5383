package com.zalratec.qmzs.free.bean;

/**
 * 看广告送券
 */
public class WatchAdGetEntity {
}
