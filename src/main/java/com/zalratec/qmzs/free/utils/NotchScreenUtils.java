/*
 * Detects a display cutout through the Activity window's root insets.
 */
package com.zalratec.qmzs.free.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.WindowInsets;

/**
 * 刘海屏检测
 */
public class NotchScreenUtils {
    public static boolean hasNotchScreen(Context context) {
        // getDisplayCutout first exists in Android P, and the insets can only be reached through
        // an Activity's window.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P || !(context instanceof Activity)) {
            return false;
        }
        WindowInsets insets = ((Activity) context).getWindow().getDecorView().getRootWindowInsets();
        // The root insets are null until the decor view is attached, which also gives false.
        return insets != null && insets.getDisplayCutout() != null;
    }
}
