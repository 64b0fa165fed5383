/*
 * Runs runtime permission requests for an activity and reports success through a single static
 * listener. checkPermissions stores the listener and calls it at once when nothing is denied;
 * otherwise it asks the system for the permissions with request code 0. The activity must forward
 * its onRequestPermissionsResult here. That method notifies the listener only when every result is
 * granted, and otherwise shows a dialog that either opens the app settings screen or exits the
 * process. Because the listener is static, a second call replaces the listener of any request
 * still pending.
 */
package com.zalratec.qmzs.free.utils.permissions;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.Toast;

import com.zalratec.qmzs.free.LekuApplication;
import com.zalratec.qmzs.free.R;
import com.zalratec.qmzs.free.dialog.PermissionsDialog;

/**
 * 功能:动态权限申请
 */

public class PermissionsUtils {
    private static PermissionsChecker checker;
    /**
     * Shared by every call; each checkPermissions overwrites it, and the dialog and the result
     * handler read it later.
     */
    public static PermissionsListener listener;
    private static final int REQUEST_CODE = 0; // 请求码
    private static final String PACKAGE_SCHEME = "package:"; // 方案


    /**
     * 入口
     */
    public static void checkPermissions(final Activity activity, PermissionsListener listener
            , String... permissions) {
        // With a null activity the listener is not stored, so no callback ever fires.
        if (activity == null) return;
        PermissionsUtils.listener = listener;
        checker = new PermissionsChecker(LekuApplication.getAppContext());
        if (!checker.isAnyPermissionDenied(permissions)) {
            if (PermissionsUtils.listener!=null){
                PermissionsUtils.listener.onGranted();
            }
            return;
        }

        if (checker.isAnyPermissionDenied(permissions)){
            // Reached when some permission is denied; the answer arrives later through
            // onRequestPermissionsResult.
            requestPermissions(activity, permissions);
        } else notifyPermissionsGranted();
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode
            , @NonNull String[] permissions, @NonNull int[] grantResults) {
        // An empty results array counts as all granted, since allGranted finds no denial in it.
        // Any other request code, or any denied result, shows the settings dialog instead.
        if (requestCode == REQUEST_CODE && allGranted(grantResults)) {
            notifyPermissionsGranted();
        } else showPermissionDialog(activity);
    }


    private static void showPermissionDialog(final Activity activity) {
        try {
            PermissionsDialog.Builder builder = new PermissionsDialog.Builder(activity);
            builder.setNegativeButton(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The toast appears only if a listener was registered, but the process exits
                    // either way.
                    if (listener != null) {
                        Toast.makeText(activity, "没有此权限,无法开启这个功能", Toast.LENGTH_SHORT).show();
                    }
                    System.exit(0);
                }
            }).setPositiveButton(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    openAppSettings(activity);
                }
            });
            SpannableString spannableString = new SpannableString("为了让您更好的体验全民追书\n\n下面将请您开启获取存储，网络状态等权限以\n保证正常阅读体验\n\n点击“确定”继续");
            // Offsets count characters in the message text: the first 13 are drawn at 13dp,
            // characters 0 to 44 take the updatalist color, and 45 to 53 take light_blue. Editing
            // the text means recomputing these ranges.
            spannableString.setSpan(new AbsoluteSizeSpan(13, true), 0,13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.updatalist)), 0,45, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.light_blue)), 45,54, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            builder.setMessage(spannableString);
            builder .create().show();
        } catch (Exception e) {
            // Any failure while building or showing the dialog is only logged, and the listener is
            // never called.
            e.printStackTrace();
        }
    }

    private static void openAppSettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // Builds a "package:" URI with this app's name, so the settings screen opens this app's
        // details page.
        intent.setData(Uri.parse(PACKAGE_SCHEME + activity.getPackageName()));
        activity.startActivity(intent);
    }

    private static boolean allGranted(@NonNull int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }


    private static void notifyPermissionsGranted() {
        if (listener != null) {
            listener.onGranted();
        }
    }

    /**
     * 请求权限：内部方法
     */
    private static void requestPermissions(Activity activity, String... permissions) {
        // The request code must equal REQUEST_CODE, or onRequestPermissionsResult treats the
        // answer as a refusal.
        ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);
    }


    /**
     * 功能:动态权限申请的回调接口.
     */
    public interface PermissionsListener {

        void onGranted();
    }

}
