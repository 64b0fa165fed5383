/*
 * Reads a whole file into a UTF-8 string and writes a string to a file as UTF-8. Both swallow
 * IOExceptions: reading then returns "", and writing logs the error.
 */
package com.zalratec.qmzs.free.utils;

import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Reads and writes small text files on external storage.
 */
public class NewFileUtil {
    public static String getRootPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /**
     * The file's text, or "" when it can't be read.
     */
    public static String readFile(String path) {
        // Try-with-resources closes the stream on every path, including a failed read.
        try (FileInputStream in = new FileInputStream(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int n;
            // The stream is copied in 1024-byte chunks until read returns -1 at the end of the
            // file.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }

    public static void writeFile(String path, String content) {
        // FileOutputStream without append replaces any existing content of the file.
        try (FileOutputStream out = new FileOutputStream(path)) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            // Write errors are logged and not thrown, so callers are never told that a write
            // failed.
            LogUtils.error("NewFileUtil", e);
        }
    }
}
