/*
 * Finds the five text views of one recharge-record row under a source view, stores them in a
 * RechargeRecordAdapter.ViewHolder, and clears them again in unbind. The constructor must run
 * before the holder uses these fields. unbind works only once.
 */
package com.zalratec.qmzs.free.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratec.qmzs.free.R;

public class RechargeRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
    private RechargeRecordAdapter.ViewHolder target;

    @UiThread
    public RechargeRecordAdapter$ViewHolder_ViewBinding(RechargeRecordAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the quoted field if the id is missing or the view
        // is not a TextView.
        target.tvGive = Utils.findRequiredViewAsType(source, R.id.tv_give, "field 'tvGive'", TextView.class);
        target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tvBuy'", TextView.class);
        target.tvBuyNumber = Utils.findRequiredViewAsType(source, R.id.tv_buy_number, "field 'tvBuyNumber'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvOtherDesc = Utils.findRequiredViewAsType(source, R.id.tv_other_desc, "field 'tvOtherDesc'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RechargeRecordAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the target before clearing its fields makes a second unbind throw instead of
        // clearing twice.
        this.target = null;

        target.tvGive = null;
        target.tvBuy = null;
        target.tvBuyNumber = null;
        target.tvDate = null;
        target.tvOtherDesc = null;
    }
}
