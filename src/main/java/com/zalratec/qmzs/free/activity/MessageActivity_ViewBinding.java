/*
 * Binds MessageActivity's annotated views, routes clicks on iv_back and tv_reload to its
 * onViewClicked, and undoes both on unbind. Each id is found under the source view and cast to the
 * field's type, with an exception naming the field if the view is absent or of the wrong type. The
 * two clickable views are also kept in private fields, because unbind needs them to remove the
 * listeners after the activity's own fields are nulled.
 */
package com.zalratec.qmzs.free.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratec.qmzs.free.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MessageActivity_ViewBinding implements Unbinder {
    private MessageActivity target;

    private View ivBackView;
    private View tvReloadView;

    @UiThread
    public MessageActivity_ViewBinding(MessageActivity target) {
        // Lookups start at the decor view, so views are only found once the layout has been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MessageActivity_ViewBinding(final MessageActivity target, View source) {
        this.target = target;

        View view;
        // Finding and casting are separate steps here, so the same view can both fill the field
        // and receive the listener.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // The debouncing listener suppresses rapid repeat clicks before passing one on to
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivFailed = Utils.findRequiredViewAsType(source, R.id.iv_failed, "field 'ivFailed'", ImageView.class);
        target.searchNothing = Utils.findRequiredViewAsType(source, R.id.search_nothing, "field 'searchNothing'", TextView.class);
        // Same pattern as iv_back: tv_reload gets its field, a kept reference for unbind, and a
        // listener into onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_reload, "field 'tvReload' and method 'onViewClicked'");
        target.tvReload = Utils.castView(view, R.id.tv_reload, "field 'tvReload'", TextView.class);
        tvReloadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.linLayoutFailed = Utils.findRequiredViewAsType(source, R.id.lin_layout_failed, "field 'linLayoutFailed'", LinearLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_root, "field 'mRecyclerView'", RecyclerView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_root, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is cleared first, so a second unbind throws instead of touching views that are
        // already gone.
        MessageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.ivFailed = null;
        target.searchNothing = null;
        target.tvReload = null;
        target.linLayoutFailed = null;
        target.mRecyclerView = null;
        target.mSmartRefreshLayout = null;

        // Removing the listeners drops the activity reference that the anonymous listener classes
        // hold.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvReloadView.setOnClickListener(null);
        tvReloadView = null;
    }
}
