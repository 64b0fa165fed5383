/*
 * Gives every screen one creation order and a set of shared helpers. onCreate sets the layout,
 * binds views, registers for EventBus and then calls the subclass hooks; onDestroy undoes the
 * registration and the binding. Subclasses receive EventBusMessage events on the main thread
 * through the overridable onEvent.
 */
package com.zalratec.qmzs.free.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalratec.qmzs.free.bean.EventBusMessage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 基础 Activity：preInit → 布局 → 绑定控件 → initView → initData，并在存活期间注册 EventBus。
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Simple class name of the concrete screen, used as a log tag.
     */
    protected final String TAG = getClass().getSimpleName();
    protected Context context;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        preInit(savedInstanceState);
        setContentView(getLayoutId());
        // Binding comes after setContentView because the views must exist before they can be
        // found.
        unbinder = ButterKnife.bind(this);
        // EventBus refuses a second registration of the same object, hence the check. Because
        // onEvent is sticky, the last posted sticky message can arrive during register, after
        // binding but before initView and initData.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
        initData();
    }

    protected abstract int getLayoutId();

    /**
     * Runs before the layout is set: read the intent, set up fields.
     */
    protected void preInit(Bundle savedInstanceState) {
    }

    protected void initView() {
    }

    protected void initData() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(EventBusMessage event) {
    }

    protected void navigateTo(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    protected void navigateTo(Class<?> cls, String key, String value) {
        Intent intent = new Intent(this, cls);
        intent.putExtra(key, value);
        startActivity(intent);
    }

    /**
     * Colours the status bar, darkened by alpha (0 keeps the colour).
     */
    protected void setStatusBarColor(Activity activity, int colorRes, boolean fitsSystemWindows, float alpha) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int color = ContextCompat.getColor(activity, colorRes);
            // Example: colour (200, 100, 50) with alpha 0.2 keeps 0.8 of each channel and gives
            // (160, 80, 40); the colour's own alpha is dropped.
            float keep = 1 - alpha;
            activity.getWindow().setStatusBarColor(Color.rgb((int) (Color.red(color) * keep),
                    (int) (Color.green(color) * keep), (int) (Color.blue(color) * keep)));
        }
        // Applied on every version, even where the colour is not set.
        activity.getWindow().getDecorView().setFitsSystemWindows(fitsSystemWindows);
    }

    protected void setupRecyclerView(RecyclerView recyclerView) {
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Null when onCreate did not reach binding.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
