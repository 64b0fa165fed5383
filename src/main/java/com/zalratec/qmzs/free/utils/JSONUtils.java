/*
 * Null-tolerant readers for org.json objects. Each returns the caller's default when the object is
 * null, the key is null or empty, or the lookup throws JSONException, as for a missing key or a
 * value of the wrong type. getString fails silently, while the other readers print the stack
 * trace.
 */
package com.zalratec.qmzs.free.utils;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSONUtils {

    public static String getString(JSONObject object, String key, String defVal) {
        if (object != null && !TextUtils.isEmpty(key)) {
            try {
                String value = object.getString(key);
                // An empty string value also yields defVal, so {"k":""} with default "x" returns
                // "x".
                if (!TextUtils.isEmpty(value)) {
                    return value;
                }
            } catch (JSONException e) {
                // 解析失败时返回默认值
            }
        }
        return defVal;
    }

    public static long getLong(JSONObject object, String key, long defVal) {
        if (object != null && !TextUtils.isEmpty(key)) {
            try {
                // The org.json lookup coerces numeric text, so "12" reads as 12; text that is not
                // a number throws and falls back to defVal.
                return object.getLong(key);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return defVal;
    }

    public static JSONObject getJSONObject(JSONObject object, String key, JSONObject defVal) {
        if (object != null && !TextUtils.isEmpty(key)) {
            try {
                // A value that is present but is not an object, such as an array or a number,
                // throws and returns defVal.
                return object.getJSONObject(key);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return defVal;
    }

    public static JSONArray getJSONArray(JSONObject object, String key, JSONArray defVal) {
        if (object != null && !TextUtils.isEmpty(key)) {
            try {
                return object.getJSONArray(key);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return defVal;
    }
}
