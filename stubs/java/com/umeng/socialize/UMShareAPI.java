/* Stand-in for Umeng share's UMShareAPI (com.umeng.socialize), which no registry serves. Sign-in through
 * WeChat or QQ is a service that can't be had here: every authorization answers that the app is not installed. */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    public static final int ACTION_AUTHORIZE = 0;

    public static UMShareAPI get(Context context) {
        return new UMShareAPI();
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        listener.onError(platform, ACTION_AUTHORIZE, new IllegalStateException(platform + " 客户端未安装"));
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
