/*
 * Reports the type of the active network from the ConnectivityManager, or -1 when there is no
 * connected network.
 */
package com.zalratec.qmzs.free.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.zalratec.qmzs.free.LekuApplication;

/**
 * 网络状态
 */
public class NetWorkUtils {
    /**
     * The active network's ConnectivityManager type, or -1 without a connected network.
     */
    public static int getNetworkType() {
        ConnectivityManager manager = (ConnectivityManager) LekuApplication.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service is treated like having no network at all.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // A network that is present but not connected also gives -1.
        if (info == null || !info.isConnected()) {
            return -1;
        }
        return info.getType();
    }
}
