/*
 * Small string helpers: null-safe emptiness checks and splitting, date formatting, app string
 * lookup, and whole-string regex checks for mobile numbers and passwords.
 */
package com.zalratec.qmzs.free.utils;

import com.zalratec.qmzs.free.LekuApplication;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * 字符串工具
 */
public class StringUtils {
    /**
     * Anchored and used with matches, so the entire input must fit: 13800000000 passes, while
     * 12800000000 fails on its second digit and a 10-digit number fails on length.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern PASSWORD = Pattern.compile("^[A-Za-z0-9]{6,16}$");

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    /**
     * Splits text at sep; an empty or null text gives an empty list.
     */
    public static List<String> splitToList(String text, String sep) {
        if (isEmpty(text)) {
            return new ArrayList<>();
        }
        // Pattern.quote makes sep literal, so "." or "|" split as plain characters; split drops
        // trailing empty strings, so "a,b," gives [a, b]. Wrapping the result in an ArrayList lets
        // callers add to or remove from it.
        return new ArrayList<>(Arrays.asList(text.split(Pattern.quote(sep))));
    }

    public static String nullToEmpty(String text) {
        return text == null ? "" : text;
    }

    public static String formatDate(long millis, String pattern) {
        // A new SimpleDateFormat on every call means no formatter instance is shared between
        // threads.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    public static String getString(int resId) {
        return LekuApplication.getAppContext().getString(resId);
    }

    /**
     * 11 digits starting with 1 and a second digit from 3 to 9.
     */
    public static boolean isValidMobile(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }

    /**
     * 6 to 16 letters or digits.
     */
    public static boolean isValidPassword(String password) {
        return password != null && PASSWORD.matcher(password).matches();
    }
}
