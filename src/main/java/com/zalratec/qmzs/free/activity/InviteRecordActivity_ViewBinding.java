/*
 * Connects InviteRecordActivity's sixteen view fields and five clickable views to the layout. The
 * two-argument constructor looks up each id under the given root, assigns the fields, and routes
 * clicks on back, the logged-in label, reload and both expand arrows to target.onClick. The
 * one-argument form uses the activity's window decor view as the root. unbind clears every field
 * and listener once, and it throws if called again.
 */
package com.zalratec.qmzs.free.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratec.qmzs.free.R;

public class InviteRecordActivity_ViewBinding implements Unbinder {
    private InviteRecordActivity target;

    /**
     * These are references to the five views that receive click listeners, held so that unbind can
     * remove those listeners.
     */
    private View ivBackView;
    private View alreadyLoginView;
    private View reloadView;
    private View noLoginExpandView;
    private View loginExpandView;

    @UiThread
    public InviteRecordActivity_ViewBinding(InviteRecordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InviteRecordActivity_ViewBinding(final InviteRecordActivity target, View source) {
        this.target = target;

        View view;
        // A view that is both a field and a click target is found once with findRequiredView, cast
        // to the field type, then given a listener. A missing id throws at bind time.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // Each listener forwards the clicked view to onClick, which switches on its id.
        // DebouncingOnClickListener drops a repeat click that arrives before it re-enables itself.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // A view used only as a field is found and cast in one call, so a view of another type
        // fails at bind time rather than at first use.
        target.recyclerviewNoLogin = Utils.findRequiredViewAsType(source, R.id.recyclerview_no_login, "field 'recyclerviewNoLogin'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_already_login, "field 'tvAlreadyLogin' and method 'onClick'");
        target.tvAlreadyLogin = Utils.castView(view, R.id.tv_already_login, "field 'tvAlreadyLogin'", TextView.class);
        alreadyLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvAllVoucher = Utils.findRequiredViewAsType(source, R.id.tv_all_voucher, "field 'tvAllVoucher'", TextView.class);
        target.recyclerviewLogin = Utils.findRequiredViewAsType(source, R.id.recyclerview_login, "field 'recyclerviewLogin'", RecyclerView.class);
        target.tvNoLogin = Utils.findRequiredViewAsType(source, R.id.tv_no_login, "field 'tvNoLogin'", TextView.class);
        target.ivFailed = Utils.findRequiredViewAsType(source, R.id.iv_failed, "field 'ivFailed'", ImageView.class);
        target.searchNothing = Utils.findRequiredViewAsType(source, R.id.search_nothing, "field 'searchNothing'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_reload, "field 'tvReload' and method 'onClick'");
        target.tvReload = Utils.castView(view, R.id.tv_reload, "field 'tvReload'", TextView.class);
        reloadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.linLayoutFailed = Utils.findRequiredViewAsType(source, R.id.lin_layout_failed, "field 'linLayoutFailed'", LinearLayout.class);
        target.llNoLogin = Utils.findRequiredViewAsType(source, R.id.ll_no_login, "field 'llNoLogin'", RelativeLayout.class);
        // line is declared as a plain View, so no cast is needed.
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.rlAlreadyLogin = Utils.findRequiredViewAsType(source, R.id.rl_already_login, "field 'rlAlreadyLogin'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_nologin_upexpand, "field 'ivNoLoginUpExpand' and method 'onClick'");
        target.ivNoLoginUpExpand = Utils.castView(view, R.id.iv_nologin_upexpand, "field 'ivNoLoginUpExpand'", ImageView.class);
        noLoginExpandView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_login_upexpand, "field 'ivLoginUpExpand' and method 'onClick'");
        target.ivLoginUpExpand = Utils.castView(view, R.id.iv_login_upexpand, "field 'ivLoginUpExpand'", ImageView.class);
        loginExpandView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        InviteRecordActivity target = this.target;
        // target doubles as the bound flag: null means unbind already ran, so a second call
        // throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the activity's fields drops its references to the views once unbinding is done.
        target.ivBack = null;
        target.tvTitle = null;
        target.recyclerviewNoLogin = null;
        target.tvAlreadyLogin = null;
        target.tvAllVoucher = null;
        target.recyclerviewLogin = null;
        target.tvNoLogin = null;
        target.ivFailed = null;
        target.searchNothing = null;
        target.tvReload = null;
        target.linLayoutFailed = null;
        target.llNoLogin = null;
        target.line = null;
        target.rlAlreadyLogin = null;
        target.ivNoLoginUpExpand = null;
        target.ivLoginUpExpand = null;

        // Removing each listener stops the views from holding the anonymous listeners, which
        // capture target, so the activity is not kept reachable through them.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        alreadyLoginView.setOnClickListener(null);
        alreadyLoginView = null;
        reloadView.setOnClickListener(null);
        reloadView = null;
        noLoginExpandView.setOnClickListener(null);
        noLoginExpandView = null;
        loginExpandView.setOnClickListener(null);
        loginExpandView = null;
    }
}
