/*
 * Builds a fragment's view: inflates its layout without attaching it, binds views to the new root,
 * hands over the arguments and only then lets the subclass set up its views.
 */
package com.zalratec.qmzs.free.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Base of the plain fragments: the layout from getLayoutId, bound by ButterKnife, then initBundle
 * with the arguments and initView.
 */
public abstract class BaseFragment extends NewBaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        // false because the container attaches the returned root itself, so attaching here would
        // add it twice.
        rootView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // getArguments is null for a fragment created without arguments, so overrides must allow
        // null.
        initBundle(getArguments());
        initView(savedInstanceState);
        return rootView;
    }

    protected abstract int getLayoutId();

    protected void initBundle(Bundle bundle) {
    }

    protected void initView(Bundle savedInstanceState) {
    }

    protected void navigateTo(Class<?> cls) {
        startActivity(new Intent(context, cls));
    }
}
