/*
 * Builds an encoded reply the way the server would send one and passes it through
 * EncryptConverterFactory's response converter. The inner JSON is AES/CBC/PKCS5 encrypted with the
 * test's key and IV, Base64 encoded, and put as a string in "data" beside "encode":"true". The
 * assertions then read the decrypted fields from the converted BaseResponse.
 */
package com.zalratec.qmzs.free.network;

import android.util.Base64;

import com.google.gson.reflect.TypeToken;
import com.zalratec.qmzs.free.base.BaseResponse;
import com.zalratec.qmzs.free.bean.BookChapterDetailEntity;
import com.zalratec.qmzs.free.network.converter.EncryptConverterFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.annotation.Annotation;
import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import static org.junit.Assert.assertEquals;

/**
 * The reply protocol of EncryptConverterFactory: an encoded reply's data is AES-decrypted.
 */
@RunWith(RobolectricTestRunner.class)
public class ReplyProtocolTest {
    @Test
    @SuppressWarnings("unchecked")
    public void encodedDataIsDecryptedIntoTheReply() throws Exception {
        // The plaintext is itself a whole reply with its own reCode and data; the assertions show
        // that its inner data object becomes the converted reply's data.
        String inner = "{\"reCode\":\"0\",\"data\":{\"busCode\":\"0\",\"title\":\"第一章\",\"content\":\"正文\"}}";
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE,
                new SecretKeySpec(Base64.decode("bmdjRR1iirsgCLG4BtRjAv==", Base64.DEFAULT), "AES"),
                new IvParameterSpec(Base64.decode("MTIzNDU2NzgxMjM0NTY3OA==", Base64.DEFAULT)));
        // NO_WRAP keeps line breaks out of the Base64 text; DEFAULT breaks lines every 76
        // characters, which would put raw newlines inside the JSON string.
        String data = Base64.encodeToString(cipher.doFinal(inner.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        String body = "{\"reCode\":\"0\",\"reMsg\":\"\",\"encode\":\"true\",\"data\":\"" + data + "\"}";

        // The Retrofit argument is passed as null, so only the type and the body drive the
        // conversion here.
        BaseResponse<BookChapterDetailEntity> reply = (BaseResponse<BookChapterDetailEntity>) EncryptConverterFactory.createDefault()
                .responseBodyConverter(new TypeToken<BaseResponse<BookChapterDetailEntity>>() {}.getType(), new Annotation[0], null)
                .convert(ResponseBody.create(MediaType.parse("application/json"), body));

        assertEquals("0", reply.getRetCode());
        assertEquals("第一章", reply.getData().getTitle());
        assertEquals("正文", reply.getData().getContent());
    }
}
