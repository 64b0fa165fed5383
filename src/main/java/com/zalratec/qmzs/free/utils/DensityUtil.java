/*
 * Turns dp into whole pixels using the application's display density.
 */
package com.zalratec.qmzs.free.utils;

import com.zalratec.qmzs.free.LekuApplication;

/**
 * dp 与 px 换算
 */
public class DensityUtil {
    public static int dp2px(float dp) {
        float density = LekuApplication.getAppContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds to the nearest pixel: 5dp at density 1.5 is 7.5,
        // plus 0.5 gives 8.
        return (int) (dp * density + 0.5f);
    }
}
