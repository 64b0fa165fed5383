/*
 * Connects the views of a comment dialog to its fields and sends clicks on the reload text and the
 * comments row to the dialog's onViewClicked. unbind undoes all of it. The one-argument
 * constructor searches the dialog window's decor view, so the content view must already be set
 * when binding runs. Each lookup throws at bind time if an id is missing or its view has the wrong
 * type. A binding can be unbound only once; a second call throws.
 */
package com.zalratec.qmzs.free.dialog;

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

public class ReadCommentDialog_ViewBinding implements Unbinder {
    private ReadCommentDialog target;
    /**
     * Held so unbind can still remove the reload listener after the dialog's tvReload field has
     * been set to null.
     */
    private View tvReloadView;
    private View linCommentsView;

    @UiThread
    public ReadCommentDialog_ViewBinding(ReadCommentDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReadCommentDialog_ViewBinding(final ReadCommentDialog target, View source) {
        this.target = target;

        target.recyclerviewComments = Utils.findRequiredViewAsType(source, R.id.recyclerview_dialog_comments, "field 'recyclerviewComments'", RecyclerView.class);
        target.mRefreshComments = Utils.findRequiredViewAsType(source, R.id.refresh_dialog_comments, "field 'mRefreshComments'", SmartRefreshLayout.class);
        target.ivFailed = Utils.findRequiredViewAsType(source, R.id.iv_failed, "field 'ivFailed'", ImageView.class);
        target.searchNothing = Utils.findRequiredViewAsType(source, R.id.search_nothing, "field 'searchNothing'", TextView.class);
        // The reload view both fills a field and takes a listener, so it is found untyped first
        // and cast in a separate step.
        View view = Utils.findRequiredView(source, R.id.tv_reload, "field 'tvReload' and method 'onViewClicked'");
        target.tvReload = Utils.castView(view, R.id.tv_reload, "field 'tvReload'", TextView.class);
        this.tvReloadView = view;
        // Both clickable views call the same onViewClicked with the clicked view, so that method
        // has to tell them apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.linLayoutFailed = Utils.findRequiredViewAsType(source, R.id.lin_layout_failed, "field 'linLayoutFailed'", LinearLayout.class);
        // The comments row has no field on the dialog; only this binding keeps it, so unbind can
        // reach it.
        view = Utils.findRequiredView(source, R.id.lin_comments, "method 'onViewClicked'");
        this.linCommentsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ReadCommentDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so a repeat call fails the check above.
        this.target = null;

        target.recyclerviewComments = null;
        target.mRefreshComments = null;
        target.ivFailed = null;
        target.searchNothing = null;
        target.tvReload = null;
        target.linLayoutFailed = null;

        // Removing the listeners drops the references these views hold to the dialog.
        this.tvReloadView.setOnClickListener(null);
        this.tvReloadView = null;
        this.linCommentsView.setOnClickListener(null);
        this.linCommentsView = null;
    }
}
