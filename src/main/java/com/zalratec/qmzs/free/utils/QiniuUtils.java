/*
 * Does the two steps of an image upload. fetchUploadToken asks the server for an upload token for
 * this device's uid and passes it to a TokenListener. The caller then passes that token to
 * uploadPic, which sends the file under a key and reports the stored key or the failure info to an
 * UploadPicListener.
 */
package com.zalratec.qmzs.free.utils;

import android.content.Context;

import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;
import com.zalratec.qmzs.free.base.BaseSubscriber;
import com.zalratec.qmzs.free.bean.QiniuTokenEntity;
import com.zalratec.qmzs.free.network.RetrofitHelper;

import java.io.File;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 七牛上传：凭证从服务器取，文件以表单上传到上传域名。上传域名取系统属性 qiniu.upload.host（如 127.0.0.1:8080，走 http），
 * 未设置时为七牛的 https 上传域名。
 */
public class QiniuUtils {
    /**
     * This host is used, over https, whenever the qiniu.upload.host property is not set.
     */
    private static final String DEFAULT_UPLOAD_HOST = "upload.qiniup.com";

    public static void fetchUploadToken(TokenListener listener, Context context) {
        RetrofitHelper.getUserService().getQiniuToken(SystemUtils.getUid())
                .map(new RetrofitHelper.HttpResultFunc<QiniuTokenEntity>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<QiniuTokenEntity>(context, "QiniuUtils", false) {
                    @Override
                    public void onSuccess(QiniuTokenEntity entity) {
                        super.onSuccess(entity);
                        // A null entity or an empty token counts as a failure, so the listener
                        // hears exactly one of its two callbacks.
                        if (entity != null && !StringUtils.isEmpty(entity.getToken())) {
                            listener.onTokenSuccess(entity.getToken());
                        } else {
                            listener.onTokenFailure();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The base error handling runs first, and then the listener hears the
                        // failure.
                        listener.onTokenFailure();
                    }
                });
    }

    /**
     * Uploads file under key; the listener hears on the main thread.
     */
    public static void uploadPic(File file, String key, String token, UploadPicListener listener) {
        String host = System.getProperty("qiniu.upload.host");
        // The host is read on every call, so a property set while the app runs applies to the next
        // upload.
        Configuration configuration = new Configuration.Builder()
                .zone(new FixedZone(new String[]{host == null ? DEFAULT_UPLOAD_HOST : host}))
                .useHttps(host == null)
                .build();
        // A new UploadManager is built for each upload; the last argument null means no extra
        // upload options.
        new UploadManager(configuration).put(file, key, token, (fileKey, info, response) -> {
            if (info.isOK()) {
                // The key that the upload reports is passed on, not the key given by the caller.
                listener.onUploadSuccess(fileKey);
            } else {
                listener.onUploadFailure(info);
            }
        }, null);
    }

    public interface TokenListener {
        void onTokenSuccess(String token);

        void onTokenFailure();
    }

    public interface UploadPicListener {
        void onUploadSuccess(String key);

        void onUploadFailure(ResponseInfo info);
    }
}
