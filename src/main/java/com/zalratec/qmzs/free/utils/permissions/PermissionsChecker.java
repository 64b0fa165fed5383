/*
 * Reports whether any permission in a list is currently denied to the app, checking each one with
 * ContextCompat against the application context.
 */
package com.zalratec.qmzs.free.utils.permissions;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

/**
 * 功能:权限检测工具类
 */

public class PermissionsChecker {

    /**
     * The application context rather than the caller's, so an activity passed to the constructor
     * is not retained.
     */
    private final Context appContext;

    public PermissionsChecker(Context context) {
        appContext = context.getApplicationContext();
    }

    /**
     * 判断权限集合是否禁止
     */
    public boolean isAnyPermissionDenied(String... permissions) {
        // Stops at the first denied permission; an empty list returns false, meaning nothing is
        // denied.
        for (String permission : permissions) {
            if (isDenied(permission)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断是否禁止权限
     */
    private boolean isDenied(String permission) {
        return ContextCompat.checkSelfPermission(appContext, permission) ==
                PackageManager.PERMISSION_DENIED;
    }
}
