/*
 * Sets up process-wide state once when the app starts: keeps the application context for static
 * access, starts logging and initialises the feedback library with its key and secret.
 */
package com.zalratec.qmzs.free;

import android.app.Application;
import android.content.Context;

import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.zalratec.qmzs.free.utils.LogUtils;

public class LekuApplication extends Application {
    private static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        LogUtils.init(this);
        FeedbackAPI.init(this, "YOUR_FEEDBACK_APP_KEY", "YOUR_FEEDBACK_APP_SECRET");
    }

    /**
     * Null until onCreate has run.
     */
    public static Context getAppContext() {
        return appContext;
    }
}
