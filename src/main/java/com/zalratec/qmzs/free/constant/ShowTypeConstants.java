package com.zalratec.qmzs.free.constant;

/**
 * 显示类型
 */
public class ShowTypeConstants {
    /**
     * H5
     */
    public static final String h5ShowType = "H5";
    /**
     * BK
     */
    public static final String bkShowType = "BK";
    /**
     * CG
     */
    public static final String cgShowType = "CG";
    /**
     * IV
     */
    public static final String ivShowType = "IV";
}
