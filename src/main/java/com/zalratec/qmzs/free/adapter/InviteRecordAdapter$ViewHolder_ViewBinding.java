/*
 * Connects the four views of an InviteRecordAdapter row holder (nickname, coupon detail, invite
 * date and icon) to its inflated layout, and releases them again. The constructor sets each field
 * once, and unbind nulls them all and drops the holder reference, so a binding can be unbound only
 * once.
 */
package com.zalratec.qmzs.free.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratec.qmzs.free.R;

public class InviteRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
    private InviteRecordAdapter.ViewHolder target;

    @UiThread
    public InviteRecordAdapter$ViewHolder_ViewBinding(InviteRecordAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if source has no view with that id or the view is
        // not of the requested class.
        target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_invite_name, "field 'tvNickName'", TextView.class);
        target.tvCouponDetail = Utils.findRequiredViewAsType(source, R.id.tv_invite_detail, "field 'tvCouponDetail'", TextView.class);
        target.tvInviteDate = Utils.findRequiredViewAsType(source, R.id.tv_invite_date, "field 'tvInviteDate'", TextView.class);
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InviteRecordAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvNickName = null;
        target.tvCouponDetail = null;
        target.tvInviteDate = null;
        target.ivIcon = null;
    }
}
