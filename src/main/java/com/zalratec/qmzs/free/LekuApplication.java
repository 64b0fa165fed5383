package com.zalratec.qmzs.free;

import android.app.Application;
import android.content.Context;

import com.zalratec.qmzs.free.utils.LogUtils;

public class LekuApplication extends Application {
    private static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        LogUtils.init(this);
    }

    public static Context getAppContext() {
        return appContext;
    }
}
