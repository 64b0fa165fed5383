/*
 * Connects the icon and name views of a HomeIconItemAdapter row holder to the views of its
 * inflated layout, and releases them again. The constructor fills the holder's two fields once,
 * and unbind clears them.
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

public class HomeIconItemAdapter$ViewHolder_ViewBinding implements Unbinder {
    private HomeIconItemAdapter.ViewHolder target;

    @UiThread
    public HomeIconItemAdapter$ViewHolder_ViewBinding(HomeIconItemAdapter.ViewHolder target, View source) {
        this.target = target;

        target.iconImageView = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iconImageView'", ImageView.class);
        target.iconName = Utils.findRequiredViewAsType(source, R.id.tv_icon_name, "field 'iconName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeIconItemAdapter.ViewHolder target = this.target;
        // Unbind works only once per binding: a second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iconImageView = null;
        target.iconName = null;
    }
}
