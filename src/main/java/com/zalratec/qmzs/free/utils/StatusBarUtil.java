/*
 * Switches the status bar icon color by toggling only the light-status-bar bit in the decor view's
 * system UI flags, leaving every other flag as it was.
 */
package com.zalratec.qmzs.free.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;

/**
 * 状态栏文字颜色：深色背景用浅色文字，浅色背景用深色文字
 */
public class StatusBarUtil {
    public static void setDarkStatusBar(Activity activity) {
        setLightIcons(activity, true);
    }

    public static void setLightStatusBar(Activity activity) {
        setLightIcons(activity, false);
    }

    private static void setLightIcons(Activity activity, boolean lightIcons) {
        // The flag exists from API 23; on older versions both public methods do nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            int flags = decor.getSystemUiVisibility();
            // A dark bar needs light icons, so the bit is cleared; a light bar sets it to get dark
            // icons.
            decor.setSystemUiVisibility(lightIcons ? flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    : flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
