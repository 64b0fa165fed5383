/*
 * Turns Base64 ciphertext into plain bytes. The key, IV and data each arrive as Base64 text and
 * are decoded with android.util.Base64 DEFAULT flags before the cipher runs.
 */
package com.zalratec.qmzs.free.codec;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC/PKCS5Padding of the server's encrypted replies.
 */
public class Aes {
    /**
     * Decrypts base64Data with the base64-encoded key and IV.
     */
    public static byte[] decrypt(String base64Data, String base64Key, String base64Iv) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // The decoded key length selects AES-128, 192 or 256, and the IV must decode to 16 bytes;
        // otherwise init throws.
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(Base64.decode(base64Key, Base64.DEFAULT), "AES"),
                new IvParameterSpec(Base64.decode(base64Iv, Base64.DEFAULT)));
        // Malformed Base64 throws IllegalArgumentException, and a wrong key or corrupt data
        // usually fails here as a padding error; the method declares Exception, so callers handle
        // every failure alike.
        return cipher.doFinal(Base64.decode(base64Data, Base64.DEFAULT));
    }
}
