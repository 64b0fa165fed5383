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

    public static boolean isFileExist(String path) {
        return new File(path).exists();
    }

    public static boolean deleteFile(String path) {
        return new File(path).delete();
    }

    public static File getFile(String path) {
        return new File(path);
    }

    /**
     * The folder, made if it is missing.
     */
    public static File getFolder(String path) {
        File folder = new File(path);
        folder.mkdirs();
        return folder;
    }

    /**
     * The bytes of the files under folder.
     */
    public static long getFolderSize(File folder) {
        long size = 0;
        File[] children = folder.listFiles();
        if (children != null) {
            for (File child : children) {
                size += child.isDirectory() ? getFolderSize(child) : child.length();
            }
        }
        return size;
    }

    /**
     * The file's text (UTF-8), or "" when it can't be read.
     */
    public static String readFile(File file) {
        return NewFileUtil.readFile(file.getPath());
    }
}
