/*
 * Reads a reply body, unwraps the server envelope and hands the JSON to a Gson TypeAdapter. The
 * envelope carries encode, data, reCode and reMsg. A zero reCode with encode set to "true" has
 * data AES-decrypted before parsing, and any other zero-reCode reply is parsed whole. A non-zero
 * code or empty data shows reMsg as a toast. Any failure inside the envelope handling falls back
 * to parsing the raw text.
 */
package com.zalratec.qmzs.free.network.converter;

import android.text.TextUtils;

import com.google.gson.TypeAdapter;
import com.zalratec.qmzs.free.codec.Aes;
import com.zalratec.qmzs.free.utils.JSONUtils;
import com.zalratec.qmzs.free.utils.ToastUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

final class EncryptResponseBodyConverter<T> implements Converter<ResponseBody, T> {

    private final TypeAdapter<T> adapter;

    @Override
    public T convert(ResponseBody value) throws IOException {
        return parseBody(value);
    }

    EncryptResponseBodyConverter(TypeAdapter<T> adapter) {
        this.adapter = adapter;
    }

    /**
     * 能够统一 判断 服务器（域名）返回的数据.
     *
     * 能 捕获服务器返回给客户端的信息，并拦截处理
     * @param value 服务器返回的响应体
     * @return 解析结果
     */
    public T parseBody(ResponseBody value) throws IOException {
        try {
            String content = readToString(value.charStream());

            JSONObject jsonObject;
            try {
                //获取JSon
                jsonObject = new JSONObject(content);
                String encode = JSONUtils.getString(jsonObject, "encode", "");
                String data = JSONUtils.getString(jsonObject, "data", "");
                // A missing reCode defaults to "0", so a reply without one counts as success if
                // data is present.
                String reCode = JSONUtils.getString(jsonObject, "reCode", "0");
                String reMsg = JSONUtils.getString(jsonObject, "reMsg", "");
                if (!TextUtils.equals("0", reCode) || TextUtils.isEmpty(data)) {
                    ToastUtil.show(reMsg);
                } else {
                    if (encode.equals("true") && !TextUtils.isEmpty(data)) {
                        data = new String(Aes.decrypt(data, "bmpsZW1lbmcyMDE4MjAxNw==", "MTIzNDU2NzgxMjM0NTY3OA=="));
                    } else {
                        data = content;
                    }
                }
                // After a toast, data is still used if it was non-empty; an empty value becomes
                // "{}", so the adapter parses an empty object rather than empty text.
                String json = TextUtils.isEmpty(data) ? "{}" : data;
                return adapter.fromJson(json);
            } catch (JSONException e) {
                //不是标准 {} java 特定JSONObject 无法解析，则使用Gson解析
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Reached when the text is not a JSON object or when decryption or adapter parsing
            // threw. The unprocessed body is then parsed directly, and an error here propagates to
            // Retrofit.
            return adapter.fromJson(content);
        } finally {
            value.close();
        }
    }

    /**
     * Line breaks are dropped as lines are joined, and a read failure returns whatever was read so
     * far.
     */
    private String readToString(Reader reader) {
        BufferedReader br = new BufferedReader(reader);
        String line;
        StringBuffer sb = new StringBuffer();
        try {
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

}
