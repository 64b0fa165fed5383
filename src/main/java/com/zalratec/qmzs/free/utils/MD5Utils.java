/*
 * Computes MD5 digests of UTF-8 text as lower-case hex strings, either the full 32 characters or a
 * 16-character middle slice.
 */
package com.zalratec.qmzs.free.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 摘要
 */
public class MD5Utils {
    /**
     * The 32-character lower-case hex MD5 of text; null gives "".
     */
    public static String md5(String text) {
        if (text == null) {
            return "";
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking turns the signed byte into 0 to 255, so each byte gives exactly two
                // digits; byte -1 becomes "ff".
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // MD5 is an algorithm every Java platform must support, so this exception is not
            // expected.
            throw new IllegalStateException(e);
        }
    }

    /**
     * The middle 16 characters of md5(text).
     */
    public static String md5Half(String text) {
        // Characters 8 through 23 of the 32-character digest.
        return md5(text).substring(8, 24);
    }
}
