package com.zalratec.qmzs.free.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Base of the main tabs: onCreateView starts the hint rotation flag, then hands over to
 * initBundle, where the subclass sets its layout with setContentView, binds it and fills it.
 */
public abstract class LazyFragment extends NewBaseFragment {
    /** Requests made with BaseSubscriber(context, mCompositeDisposable) end with the fragment. */
    protected final CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    private ViewGroup container;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        this.container = container;
        startHintRotation();
        initBundle(savedInstanceState);
        return rootView;
    }

    protected void setContentView(int layoutResId) {
        rootView = inflater.inflate(layoutResId, container, false);
    }

    protected void initBundle(Bundle bundle) {
    }

    protected void initData(Bundle bundle) {
    }

    protected void initView(Bundle bundle) {
    }

    protected void initListener(Bundle bundle) {
    }

    protected void startHintRotation() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mCompositeDisposable.clear();
    }

    protected void openActivity(Class<?> cls, String key, String value) {
        Intent intent = new Intent(context, cls);
        intent.putExtra(key, value);
        startActivity(intent);
    }
}
