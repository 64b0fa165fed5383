/*
 * Finds the five views of one recharge option row under a source view, stores them in a
 * RechargeAdapter.ViewHolder, and clears them again in unbind. Fields must be bound before the
 * holder uses them. A second unbind throws because the target has already been cleared.
 */
package com.zalratec.qmzs.free.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratec.qmzs.free.R;

public class RechargeAdapter$ViewHolder_ViewBinding implements Unbinder {
    private RechargeAdapter.ViewHolder target;

    @UiThread
    public RechargeAdapter$ViewHolder_ViewBinding(RechargeAdapter.ViewHolder target, View source) {
        this.target = target;

        // A missing id or a wrong view type makes this lookup fail, and the quoted field name
        // appears in the error.
        target.mHotLabelImg = Utils.findRequiredViewAsType(source, R.id.iv_hot_label, "field 'mHotLabelImg'", ImageView.class);
        target.mRechargeMoney = Utils.findRequiredViewAsType(source, R.id.tv_recharge_money, "field 'mRechargeMoney'", TextView.class);
        target.tvMoreGive = Utils.findRequiredViewAsType(source, R.id.tv_more_give, "field 'tvMoreGive'", TextView.class);
        target.mRechargeDesTv = Utils.findRequiredViewAsType(source, R.id.tv_recharge_des, "field 'mRechargeDesTv'", TextView.class);
        target.mItemView = Utils.findRequiredViewAsType(source, R.id.rl_check, "field 'mItemView'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RechargeAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared first, so only the first unbind gets past the null check.
        this.target = null;

        target.mHotLabelImg = null;
        target.mRechargeMoney = null;
        target.tvMoreGive = null;
        target.mRechargeDesTv = null;
        target.mItemView = null;
    }
}
