/*
 * Integer jump-type codes, one constant per code, with each constant's value matching its numeric
 * suffix; ExitDialog hands jumpType51, together with the popup's HTML and title, to
 * JumpUtils.jumpToWebOrType.
 */
package com.zalratec.qmzs.free.constant;

/**
 * 跳转类型常量
 */
public class JumpConstants {
    public static final int jumpType11 = 11;
    public static final int jumpType12 = 12;
    public static final int jumpType13 = 13;
    public static final int jumpType21 = 21;
    public static final int jumpType22 = 22;
    public static final int jumpType23 = 23;
    public static final int jumpType24 = 24;
    public static final int jumpType25 = 25;
    public static final int jumpType26 = 26;
    public static final int jumpType27 = 27;
    public static final int jumpType31 = 31;
    public static final int jumpType32 = 32;
    public static final int jumpType33 = 33;
    public static final int jumpType41 = 41;
    public static final int jumpType42 = 42;
    public static final int jumpType43 = 43;
    public static final int jumpType44 = 44;
    public static final int jumpType51 = 51;
}
