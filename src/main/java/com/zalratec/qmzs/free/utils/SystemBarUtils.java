/*
 * Shows, hides or makes transparent an activity's status and navigation bars. The status bar is
 * shown and hidden through a window flag; layout and navigation bar behavior go through the decor
 * view's system UI flags. These flags are added with OR and removed with AND-NOT, so each call
 * keeps the flags it does not touch.
 */
package com.zalratec.qmzs.free.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

/**
 * 显示、隐藏状态栏和导航栏
 */
public class SystemBarUtils {
    public static void transparentStatusBar(Activity activity) {
        // setStatusBarColor needs API 21, and the color applies only while the window draws system
        // bar backgrounds; the layout flags let content extend under the now transparent bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
            addUiFlags(activity, View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    public static void hideStatusBar(Activity activity) {
        // FLAG_FULLSCREEN is a window flag, separate from the decor view flags, so the navigation
        // bar methods neither set nor clear it.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public static void showStatusBar(Activity activity) {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public static void hideNavBar(Activity activity) {
        // With immersive sticky, a swipe shows the bar only for a short time, and the hide flag
        // stays set.
        addUiFlags(activity, View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    public static void showNavBar(Activity activity) {
        clearUiFlags(activity, View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /**
     * Shows the navigation bar and keeps the layout from jumping when it comes and goes.
     */
    public static void showStableNavBar(Activity activity) {
        showNavBar(activity);
        // Added after showNavBar has cleared its flags; with layout stable, the content insets
        // stay the same whether or not the bar is visible.
        addUiFlags(activity, View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    private static void addUiFlags(Activity activity, int flags) {
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | flags);
    }

    private static void clearUiFlags(Activity activity, int flags) {
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~flags);
    }
}
