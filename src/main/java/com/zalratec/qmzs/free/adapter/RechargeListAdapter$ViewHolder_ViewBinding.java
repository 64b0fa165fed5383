/*
 * Finds the three text views of one list row under a source view, stores them in a
 * RechargeListAdapter.ViewHolder, and clears them again in unbind. Binding must happen before use.
 * A second unbind throws.
 */
package com.zalratec.qmzs.free.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratec.qmzs.free.R;

public class RechargeListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private RechargeListAdapter.ViewHolder target;

    @UiThread
    public RechargeListAdapter$ViewHolder_ViewBinding(RechargeListAdapter.ViewHolder target, View source) {
        this.target = target;

        // Fails at once if the id is absent or the view is not a TextView.
        target.tvFirst = Utils.findRequiredViewAsType(source, R.id.tv_first, "field 'tvFirst'", TextView.class);
        target.tvFirstNumber = Utils.findRequiredViewAsType(source, R.id.tv_first_number, "field 'tvFirstNumber'", TextView.class);
        target.tvCoupons = Utils.findRequiredViewAsType(source, R.id.tv_coupons, "field 'tvCoupons'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RechargeListAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so a later unbind throws IllegalStateException.
        this.target = null;

        target.tvFirst = null;
        target.tvFirstNumber = null;
        target.tvCoupons = null;
    }
}
