/*
 * Gives each screen a presenter that lives for the screen's whole life and a shared bin for Rx
 * subscriptions, which are all disposed together at the end.
 */
package com.zalratec.qmzs.free.base;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.zalratec.qmzs.free.R;
import com.zalratec.qmzs.free.utils.SystemBarUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * MVP Activity：创建 presenter 并绑定视图，布局中的 toolbar_read 交给 onToolbarReady，数据准备好后调用 initEvents。
 */
public abstract class BaseMVPActivity<T extends BaseContract.BasePresenter> extends BaseActivity {
    protected T presenter;
    private CompositeDisposable disposables;

    protected abstract T createPresenter();

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Created and attached before super.onCreate, so initView, initData and any sticky event
        // delivered during setup already find a presenter.
        presenter = createPresenter();
        presenter.attachView(this);
        super.onCreate(savedInstanceState);
        // Runs once the views are set up and data loading has started.
        initEvents();
    }

    @Override
    protected void initView() {
        super.initView();
        Toolbar toolbar = findViewById(R.id.toolbar_read);
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(v -> onBackPressed());
            onToolbarReady(toolbar);
        }
    }

    protected void onToolbarReady(Toolbar toolbar) {
    }

    protected void initEvents() {
    }

    protected void setStatusBarEnabled(boolean enabled) {
        if (enabled) {
            SystemBarUtils.showStatusBar(this);
        } else {
            SystemBarUtils.hideStatusBar(this);
        }
    }

    protected void addDisposable(Disposable disposable) {
        // The bin is created lazily on the first add.
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // By this point super.onDestroy has already unregistered from EventBus and unbound the
        // views.
        presenter.detachView();
        if (disposables != null) {
            disposables.dispose();
        }
    }
}
