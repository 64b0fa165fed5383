/*
 * Fills BookShopFragment's indicator and ViewPager fields from the views with matching ids in
 * source, and unbind sets both fields back to null.
 */
package com.zalratec.qmzs.free.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratec.qmzs.free.R;
import com.shizhefei.view.indicator.ScrollIndicatorView;

public class BookShopFragment_ViewBinding implements Unbinder {
    private BookShopFragment target;

    @UiThread
    public BookShopFragment_ViewBinding(BookShopFragment target, View source) {
        this.target = target;

        target.mLinesIndicator = Utils.findRequiredViewAsType(source, R.id.lines_indicator, "field 'mLinesIndicator'", ScrollIndicatorView.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BookShopFragment target = this.target;
        // Unbinding twice throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLinesIndicator = null;
        target.mViewPager = null;
    }
}
