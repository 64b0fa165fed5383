/*
 * A lazily created singleton over the app's private preferences file. Each getter and setter looks
 * the file up again through the application context, so the context must exist before first use.
 * Setters save with apply.
 */
package com.zalratec.qmzs.free.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.zalratec.qmzs.free.LekuApplication;

/**
 * 应用的 SharedPreferences
 */
public class SharedPreUtils {
    private static final String SHARED_NAME = "leku_pref";
    /**
     * Created by the first getInstance call; the synchronized method keeps two threads from each
     * building one.
     */
    private static SharedPreUtils instance;

    private SharedPreUtils() {
    }

    public static synchronized SharedPreUtils getInstance() {
        if (instance == null) {
            instance = new SharedPreUtils();
        }
        return instance;
    }

    /**
     * Looked up on every call rather than cached; repeated lookups by the same name return the
     * same preferences object.
     */
    private SharedPreferences sharedPreferences() {
        return LekuApplication.getAppContext().getSharedPreferences(SHARED_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Returns "" when the key is not stored.
     */
    public String getString(String key) {
        return sharedPreferences().getString(key, "");
    }

    public void putString(String key, String value) {
        // apply returns at once: the next get already sees the new value, while the disk write
        // happens in the background.
        sharedPreferences().edit().putString(key, value).apply();
    }

    public int getInt(String key, int def) {
        return sharedPreferences().getInt(key, def);
    }

    public void putInt(String key, int value) {
        sharedPreferences().edit().putInt(key, value).apply();
    }

    public boolean getBoolean(String key, boolean def) {
        return sharedPreferences().getBoolean(key, def);
    }

    public void putBoolean(String key, boolean value) {
        sharedPreferences().edit().putBoolean(key, value).apply();
    }
}
