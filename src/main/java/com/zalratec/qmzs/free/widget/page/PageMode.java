/*
 * Lists the page-turn animations that PageView draws; SCROLL also makes swipes count on the
 * vertical axis.
 */
package com.zalratec.qmzs.free.widget.page;

/**
 * 翻页模式
 */
public enum PageMode {
    SIMULATION, COVER, SLIDE, NONE, SCROLL
}
