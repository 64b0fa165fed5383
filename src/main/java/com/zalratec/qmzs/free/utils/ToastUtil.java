package com.zalratec.qmzs.free.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.zalratec.qmzs.free.LekuApplication;

/**
 * Toasts from any thread; the toast itself is shown on the main thread.
 */
public class ToastUtil {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void show(String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        MAIN.post(() -> Toast.makeText(LekuApplication.getAppContext(), message, Toast.LENGTH_SHORT).show());
    }
}
