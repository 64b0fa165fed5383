package com.zalratec.qmzs.free.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import com.zalratec.qmzs.free.LekuApplication;

/**
 * 用户与设备信息
 */
public class SystemUtils {
    private static final String CHANNEL = "official";

    /**
     * The signed-in user's id, sent as "uid" with every request; "" before the guest login.
     */
    public static String getUid() {
        return SharedPreUtils.getInstance().getString("user_uid");
    }

    public static String getAndroidId() {
        return Settings.Secure.getString(LekuApplication.getAppContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * The device's persistent id (built from IMEI, MAC or ANDROID_ID by DeviceUtils).
     */
    public static String getImei() {
        return DeviceUtils.getDeviceId(LekuApplication.getAppContext());
    }

    public static String getChannel() {
        return CHANNEL;
    }

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 1;
        }
    }

    public static String getPhoneInfo(Context context) {
        return Build.BRAND + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE;
    }
}
