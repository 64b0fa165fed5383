/*
 * Fills the coupon tip's three view fields from the dialog window's decor view, or from a given
 * root, and clears them in unbind. Each lookup throws at construction if an id is missing or its
 * view has the wrong type. No listeners are attached. A binding can be unbound once; a second call
 * throws IllegalStateException.
 */
package com.zalratec.qmzs.free.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratec.qmzs.free.R;

public class watchAdDialog_ViewBinding implements Unbinder {
    private watchAdDialog target;

    @UiThread
    public watchAdDialog_ViewBinding(watchAdDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public watchAdDialog_ViewBinding(watchAdDialog target, View source) {
        this.target = target;

        target.ivDismiss = Utils.findRequiredViewAsType(source, R.id.iv_dismiss, "field 'ivDismiss'", ImageView.class);
        target.rlPopup = Utils.findRequiredViewAsType(source, R.id.rl_popup, "field 'rlPopup'", RelativeLayout.class);
        target.tvGetCoupons = Utils.findRequiredViewAsType(source, R.id.tv_get_coupons, "field 'tvGetCoupons'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        watchAdDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Set to null before the fields are cleared, so a repeat unbind fails the check above.
        this.target = null;

        target.ivDismiss = null;
        target.rlPopup = null;
        target.tvGetCoupons = null;
    }
}
