package com.zalratec.qmzs.free.utils;

import com.zalratec.qmzs.free.LekuApplication;
import com.zalratec.qmzs.free.bean.CollBookBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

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

    /**
     * Local books made from txt files: a local book's id is its file's path, which the reader
     * reads its text from; its title is the file name without ".txt".
     */
    public static List<CollBookBean> convertToCollBooks(List<File> files) {
        List<CollBookBean> books = new ArrayList<>();
        for (File file : files) {
            if (file.isFile()) {
                CollBookBean book = new CollBookBean();
                book.set_id(file.getAbsolutePath());
                book.setTitle(file.getName().replaceAll("\\.txt$", ""));
                book.setIsLocal(true);
                book.setLastRead(StringUtils.formatDate(file.lastModified(), "yyyy-MM-dd'T'HH:mm:ss"));
                books.add(book);
            }
        }
        return books;
    }
}
