/*
 * Reads device and app facts for the rest of the app: phone number, a stable device ID, version
 * code, root and light-sensor checks, and package and UID lookups. The device ID is resolved once
 * and then kept in a static field, a file under NewFileUtil's root path and SharedPreUtils.
 * getDeviceId checks these stores before deriving a new ID, then writes the result back to both
 * persistent stores. Several lookups catch their failures and return fallbacks such as an empty
 * string, 1 or -1.
 */
package com.zalratec.qmzs.free.utils;

import com.zalratec.qmzs.free.LekuApplication;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.io.File;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.List;
import java.util.UUID;

public class DeviceUtils {
    public static String value="";
    private static final String devIdKey = "lk_devid";
    private static String cachedDeviceId;
    private static final String devIdFilePath = NewFileUtil.getRootPath() + File.separator + ".LKDEVID";

    /**
     * 获得手机号码
     */
    public static String getPhoneNumber(Context context) {
        String phoneNum = "";
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (null != telephonyManager) {
                // getLine1Number can return null, which is turned into an empty string; a thrown
                // exception also leaves the empty string.
                phoneNum = telephonyManager.getLine1Number();
                if (null == phoneNum)
                    phoneNum = "";
            }
        } catch (Exception e) {

        }
        return phoneNum;
    }

    /**
     * 获得设备的唯一标识
     */
    public static String getDeviceId(Context context) {
        // Lookup order is memory, then the file, then SharedPreUtils; a new ID is built only when
        // all three are empty.
        if (!TextUtils.isEmpty(cachedDeviceId)) {
            return cachedDeviceId;
        }
        String storedDeviceId = readDevIdFile();
        StringBuilder sb = new StringBuilder("");
        try {
            if (!StringUtils.isEmpty(storedDeviceId)) {
                cachedDeviceId = storedDeviceId;
                return cachedDeviceId;
            }
            // 生成设备的唯一标识
            cachedDeviceId = SharedPreUtils.getInstance().getString(devIdKey);
            if (!TextUtils.isEmpty(cachedDeviceId)) {
                // An ID found only in preferences is copied to the file so later lookups find it
                // there.
                saveDevIdFile(cachedDeviceId);
                return cachedDeviceId;
            }
            // The IMEI and the MAC address are concatenated when present; ANDROID_ID is tried only
            // if both are empty.
            String tmp = getImei(context);
            if (!StringUtils.isEmpty(tmp)) {
                sb.append(tmp);
            }
            tmp = getMacAddress();
            if (!StringUtils.isEmpty(tmp)) {
                sb.append(tmp);
            }
            if (sb.length() <= 0) {
                tmp = Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                if (!StringUtils.isEmpty(tmp)) {
                    sb.append(tmp);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A random UUID plus the current time is the last resort, so an ID made this way cannot be
        // rebuilt once both stores are lost.
        if (sb.length() <= 0) {
            sb.append(UUID.randomUUID().toString() + System.currentTimeMillis());
        }
        // Whatever the source, its text passes through MD5Utils.md5 before being cached and
        // written to both stores.
        cachedDeviceId = MD5Utils.md5(sb.toString());
        SharedPreUtils.getInstance().putString(devIdKey, cachedDeviceId);
        saveDevIdFile(cachedDeviceId);
        return cachedDeviceId;
    }

    private static String readDevIdFile() {
        File file = new File(devIdFilePath);
        if (file.exists()) {
            return NewFileUtil.readFile(devIdFilePath);
        }
        return "";
    }

    public static boolean devIdFileExists() {
        try {
            File file = new File(devIdFilePath);
            // Returns true both when the file exists and when the check itself throws.
            if (!file.exists()) {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    private static String getImei(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        assert manager != null;
        try {
            return manager.getDeviceId();
        } catch (SecurityException e) {
            // Current Android refuses the IMEI to apps; the MAC address and ANDROID_ID follow.
            return "";
        }
    }

    private static String getMacAddress() {
        StringBuffer buf = new StringBuffer();
        try {
            // eth1 is tried before wlan0; with neither interface present, an empty string is
            // returned.
            NetworkInterface netInter = NetworkInterface.getByName("eth1");
            if (netInter == null) {
                netInter = NetworkInterface.getByName("wlan0");
            }
            if (netInter == null) {
                return "";
            }
            byte[] macAddr = netInter.getHardwareAddress();
            for (byte b : macAddr) {
                // Each byte becomes two uppercase hex digits and a colon. Bytes 0x0A and 0xFF give
                // "0A:FF:", and the trailing colon is then removed.
                buf.append(String.format("%02X:", b));
            }
            if (buf.length() > 0) {
                buf.deleteCharAt(buf.length() - 1);
            }
            return buf.toString();
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return "";
    }

    private static void saveDevIdFile(String did) {
        NewFileUtil.writeFile(devIdFilePath, did);
    }

    /**
     * 获取App版本号
     *
     * @return >=1
     */
    public static int getAppVersionCode() {
        Context ctx = LekuApplication.getAppContext();
        PackageManager manager = ctx.getPackageManager();
        try {
            PackageInfo info = manager.getPackageInfo(ctx.getPackageName(), 0);
            // 1 is the fallback when the package info is null or the lookup fails.
            return info != null ? info.versionCode : 1;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return 1;
    }

    public static boolean isRooted() {
        // Root is assumed when an su binary exists in any of these directories.
        String[] paths = {"/system/bin/", "/system/xbin/", "/system/sbin/", "/sbin/", "/vendor/bin/"};
        try {
            for (String path : paths) {
                if (new File(path + "su").exists())
                    return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static Boolean isLightSensorMissing(Context context) {
        SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        Sensor lightSensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
        // A device with no default light sensor reports true.
        if (lightSensor == null) {
            return true;
        }
        return false;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getPackageName() {
        return LekuApplication.getAppContext().getPackageName();
    }

    /**
     * 检查UID是否正在运行服务
     */
    public static boolean isUidRunningService(int uid) {
        ActivityManager am = (ActivityManager) LekuApplication.getAppContext().getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        // Integer.MAX_VALUE puts no cap on how many services are returned; the first service whose
        // uid matches ends the search.
        List<ActivityManager.RunningServiceInfo> list = am.getRunningServices(Integer.MAX_VALUE);
        if (list.size() > 0) {
            for (ActivityManager.RunningServiceInfo info : list) {
                if (uid == info.uid) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 获取应用的uid
     *
     * @param packageName
     * @return 获取失败时为-1
     */
    public static int getAppUid(String packageName) {
        // Stays -1 when the package lookup throws or returns no info.
        int ret = -1;
        try {
            ApplicationInfo info = LekuApplication.getAppContext().getPackageManager().getApplicationInfo(packageName, 0);
            if (info != null) {
                ret = info.uid;
            }
        } catch (Exception ignored) {
        }
        return ret;
    }
}
