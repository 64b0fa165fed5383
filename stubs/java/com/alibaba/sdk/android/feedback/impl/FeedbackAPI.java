/* Stand-in for Alibaba's feedback SDK (com.alibaba.sdk.android.feedback), which no registry serves: feedback
 * is a service that can't be had here, so opening it tells the user that it is unavailable. */
package com.alibaba.sdk.android.feedback.impl;

import android.app.Application;
import android.widget.Toast;

import org.json.JSONObject;

public class FeedbackAPI {
    private static Application application;

    public static void init(Application app, String appKey, String appSecret) {
        application = app;
    }

    public static void setTranslucent(boolean translucent) {
    }

    public static void setBackIcon(int resId) {
    }

    public static void setAppExtInfo(JSONObject info) {
    }

    public static void openFeedbackActivity() {
        if (application != null) {
            Toast.makeText(application, "意见反馈暂不可用", Toast.LENGTH_SHORT).show();
        }
    }
}
