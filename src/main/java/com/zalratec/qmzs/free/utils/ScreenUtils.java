/*
 * Reads the system status bar and navigation bar heights, in pixels, from the platform's own
 * dimension resources.
 */
package com.zalratec.qmzs.free.utils;

import android.content.res.Resources;

/**
 * 状态栏、导航栏高度
 */
public class ScreenUtils {
    public static int getStatusBarHeight() {
        return dimen("status_bar_height");
    }

    public static int getNavigationBarHeight() {
        return dimen("navigation_bar_height");
    }

    private static int dimen(String name) {
        Resources resources = Resources.getSystem();
        int id = resources.getIdentifier(name, "dimen", "android");
        // getIdentifier returns 0 for an unknown name, so a device without that resource reports a
        // height of 0 instead of failing the lookup.
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
