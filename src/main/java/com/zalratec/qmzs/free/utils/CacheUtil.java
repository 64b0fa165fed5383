package com.zalratec.qmzs.free.utils;

import java.io.File;

/**
 * 缓存清理
 */
public class CacheUtil {
    private static final CacheUtil INSTANCE = new CacheUtil();

    public static CacheUtil getInstance() {
        return INSTANCE;
    }

    /**
     * Deletes everything under path; with deleteSelf the file or directory itself goes too.
     */
    public void clearCache(String path, boolean deleteSelf) {
        delete(new File(path), deleteSelf);
    }

    private void delete(File file, boolean deleteSelf) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child, true);
            }
        }
        if (deleteSelf) {
            file.delete();
        }
    }
}
