/*
 * Gives dialogs a fixed setup order and EventBus handling. The layout, the bound views and the
 * initView and initData hooks are set up in onCreate, while registration follows visibility: it
 * starts in onStart and ends in onStop, so onEvent only receives messages while the dialog is on
 * screen.
 */
package com.zalratec.qmzs.free.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.ButterKnife;

import com.zalratec.qmzs.free.bean.EventBusMessage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 基础 Dialog：布局 → 绑定控件 → initView → initData，并在显示期间注册 EventBus。
 */
public abstract class BaseDialog extends Dialog {
    protected final String TAG = getClass().getSimpleName();

    public BaseDialog(Context context) {
        super(context);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initView();
        initData();
    }

    protected abstract int getLayoutId();

    protected void initView() {
    }

    protected void initData() {
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Because onEvent is sticky, each showing can deliver the last sticky message again right
        // after registering.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(EventBusMessage event) {
    }

    /**
     * Full width, as tall as its content.
     */
    protected void setWindowStyle() {
        // getWindow can return null, hence the check.
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    protected void navigateTo(Class<?> cls, String key, String value) {
        Intent intent = new Intent(getContext(), cls);
        intent.putExtra(key, value);
        // Starts the activity from the dialog's own context.
        getContext().startActivity(intent);
    }
}
