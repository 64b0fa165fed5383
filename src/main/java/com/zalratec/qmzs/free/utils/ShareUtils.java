/*
 * Opens the share panel from an activity for either a web link or an image, building a fresh
 * ShareAction that carries one media item per call.
 */
package com.zalratec.qmzs.free.utils;

import android.app.Activity;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * 友盟分享
 */
public class ShareUtils {
    public static void shareWeb(Activity activity, UMWeb web) {
        new ShareAction(activity).withMedia(web).open();
    }

    public static void shareImage(Activity activity, UMImage image) {
        new ShareAction(activity).withMedia(image).open();
    }
}
