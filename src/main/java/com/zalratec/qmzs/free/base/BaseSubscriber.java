/*
 * Observes one single-result request. onSubscribe may record the request in a caller's
 * CompositeDisposable and create a loading dialog; onSuccess and onError both dismiss that dialog,
 * and onError also logs the throwable under the tag.
 */
package com.zalratec.qmzs.free.base;

import android.app.Activity;
import android.content.Context;

import com.zalratec.qmzs.free.utils.LogUtils;
import com.zalratec.qmzs.free.widget.LoadingDialog;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 网络请求观察者：请求期间显示加载框（showLoading 为 false 时不显示），出错时记录日志。
 */
public class BaseSubscriber<T> implements SingleObserver<T> {
    private final Context loadingContext;
    private final String tag;
    private final boolean showLoading;
    private CompositeDisposable compositeDisposable;
    private LoadingDialog loadingDialog;

    public BaseSubscriber(Context context, String tag) {
        this(context, tag, true);
    }

    public BaseSubscriber(Context context, String tag, boolean showLoading) {
        this.loadingContext = context;
        this.tag = tag;
        this.showLoading = showLoading;
    }

    /**
     * The request is added to compositeDisposable, so its owner can cancel it.
     */
    public BaseSubscriber(Context context, CompositeDisposable compositeDisposable) {
        // Tags the log with the context's class name.
        this(context, context.getClass().getSimpleName(), true);
        this.compositeDisposable = compositeDisposable;
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (compositeDisposable != null) {
            compositeDisposable.add(d);
        }
        // The dialog is only created for an Activity that is not finishing; an application context
        // or a closing screen gets none.
        if (showLoading && loadingContext instanceof Activity && !((Activity) loadingContext).isFinishing()) {
            loadingDialog = new LoadingDialog(loadingContext);
        }
    }

    @Override
    public void onSuccess(T t) {
        dismissLoading();
    }

    @Override
    public void onError(Throwable e) {
        dismissLoading();
        LogUtils.error(tag, String.valueOf(e));
    }

    private void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // Cleared in every case, so a second callback finds nothing to dismiss.
        loadingDialog = null;
    }
}
