package com.zalratec.qmzs.free.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * 文件选择结果转为文件路径
 */
public class UriUtils {
    /**
     * The file path of a file: uri, or the path that a content: uri's provider gives in its data
     * column; "" when there is none.
     */
    public static String getPath(Context context, Uri uri) {
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                return cursor.getString(0);
            }
        } catch (IllegalArgumentException e) {
            LogUtils.error("UriUtils", e);
        }
        return "";
    }
}
