/*
 * Handles two ways to log in. One asks a social platform's app for the user's details through the
 * UMShareAPI and shows the result in a toast. The other sends a mobile number and password to the
 * server. On a successful phone login it stores the number, posts an account-change event and
 * tells the optional listener.
 */
package com.zalratec.qmzs.free.utils;

import android.app.Activity;
import android.content.Context;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zalratec.qmzs.free.R;
import com.zalratec.qmzs.free.base.BaseSubscriber;
import com.zalratec.qmzs.free.bean.EventBusMessage;
import com.zalratec.qmzs.free.bean.LoginByPhoneEntity;
import com.zalratec.qmzs.free.constant.SharedPreConstants;
import com.zalratec.qmzs.free.listener.OnUserLoginListener;
import com.zalratec.qmzs.free.network.RetrofitHelper;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 登录：微信/QQ 授权，手机号登录
 */
public class LoginUtils {
    /**
     * This context supplies the string resources and is handed to the subscriber.
     */
    private final Context context;
    /**
     * The listener may be unset, so every use checks it for null first.
     */
    private OnUserLoginListener loginListener;

    public LoginUtils(Context context) {
        this.context = context;
    }

    public void setLoginListener(OnUserLoginListener loginListener) {
        this.loginListener = loginListener;
    }

    /**
     * Asks the platform's app for the user; the answer is told in a toast.
     */
    public void authorize(Activity activity, UMShareAPI shareApi, SHARE_MEDIA platform) {
        // Each callback only shows a toast; nothing from it is saved or passed to the listener.
        shareApi.getPlatformInfo(activity, platform, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA media) {
            }

            @Override
            public void onComplete(SHARE_MEDIA media, int action, Map<String, String> data) {
                // The returned user data is not used; only the success message is shown.
                ToastUtil.show(context.getString(R.string.auth_success));
            }

            @Override
            public void onError(SHARE_MEDIA media, int action, Throwable t) {
                ToastUtil.show(t.getMessage());
            }

            @Override
            public void onCancel(SHARE_MEDIA media, int action) {
                ToastUtil.show("已取消授权");
            }
        });
    }

    /**
     * Logs the mobile's account in on this device; on success the account is stored, the change
     * posted (2004) and the listener told.
     */
    public void login(String mobile, String password) {
        // The device uid goes with the credentials, and the call is made on the io scheduler with
        // the result handled on the main thread, where toasts and the listener run.
        RetrofitHelper.getUserService().loginByPhone(SystemUtils.getUid(), mobile, password)
                .map(new RetrofitHelper.HttpResultFunc<LoginByPhoneEntity>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<LoginByPhoneEntity>(context, "LoginUtils") {
                    @Override
                    public void onSuccess(LoginByPhoneEntity entity) {
                        // The base handling runs first, before the account is stored and the event
                        // is posted.
                        super.onSuccess(entity);
                        SharedPreUtils.getInstance().putString(SharedPreConstants.userAccountKey, mobile);
                        EventBus.getDefault().post(new EventBusMessage(EventBusMessage.CHANGE_ACCOUNT));
                        if (loginListener != null) {
                            // The listener gets the device uid, not the mobile number.
                            loginListener.onLoginSuccess(SystemUtils.getUid());
                        }
                    }
                });
    }
}
