package com.zalratec.qmzs.free.utils;

import com.zalratec.qmzs.free.LekuApplication;

import java.io.File;

/**
 * 文件工具
 */
public class FileUtils {
    /**
     * The app's cache directory, on external storage when there is one.
     */
    public static String getCachePath() {
        File dir = LekuApplication.getAppContext().getExternalCacheDir();
        if (dir == null) {
            dir = LekuApplication.getAppContext().getCacheDir();
        }
        return dir.getAbsolutePath();
    }
}
