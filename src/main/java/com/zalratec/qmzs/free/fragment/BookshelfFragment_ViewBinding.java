/*
 * Connects the BookshelfFragment layout to its fields: each required view is looked up by id and
 * cast to the field's type, and the description string names the field and method for the error
 * raised when a view is missing. Six clickable views get a DebouncingOnClickListener that forwards
 * to onViewClick, and each one is kept in its own field so unbind can detach it. unbind clears the
 * fragment's view fields and the listeners, and a second call throws IllegalStateException.
 */
package com.zalratec.qmzs.free.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratec.qmzs.free.R;
import com.zalratec.qmzs.free.widget.EmptyLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BookshelfFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; unbind sets it to null, which is how a repeated unbind is
     * detected.
     */
    private BookshelfFragment target;

    /**
     * Views that received click listeners are held only so unbind can remove those listeners.
     */
    private View viewEmptyLayout;

    private View viewDelete;

    private View viewComplete;

    private View viewEdit;

    private View viewRecommend;

    private View viewLocalFile;

    @UiThread
    public BookshelfFragment_ViewBinding(final BookshelfFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.emptyLayout_book_shelf, "field 'mEmptyLayout' and method 'onViewClick'");
        target.mEmptyLayout = Utils.castView(view, R.id.emptyLayout_book_shelf, "field 'mEmptyLayout'", EmptyLayout.class);
        viewEmptyLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClick'");
        target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        viewDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.complete, "field 'complete' and method 'onViewClick'");
        target.complete = Utils.castView(view, R.id.complete, "field 'complete'", TextView.class);
        viewComplete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_bookshelf, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.edit, "field 'edit' and method 'onViewClick'");
        target.edit = Utils.castView(view, R.id.edit, "field 'edit'", TextView.class);
        viewEdit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_recommend, "field 'recommend' and method 'onViewClick'");
        target.recommend = Utils.castView(view, R.id.tv_recommend, "field 'recommend'", TextView.class);
        viewRecommend = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_bookshelf, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.rlCreateHot = Utils.findRequiredView(source, R.id.hot_book, "field 'rlCreateHot'");
        target.mOriginalRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_original, "field 'mOriginalRecyclerView'", RecyclerView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_detail, "field 'toolbar'", Toolbar.class);
        // tv_local_file has no field in the fragment; it is looked up only to attach the click
        // listener.
        view = Utils.findRequiredView(source, R.id.tv_local_file, "method 'onViewClick'");
        viewLocalFile = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BookshelfFragment target = this.target;
        // target is null only after an earlier unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEmptyLayout = null;
        target.tvDelete = null;
        target.complete = null;
        target.mRecyclerView = null;
        target.edit = null;
        target.recommend = null;
        target.mSmartRefreshLayout = null;
        target.rlCreateHot = null;
        target.mOriginalRecyclerView = null;
        target.toolbar = null;

        viewEmptyLayout.setOnClickListener(null);
        viewEmptyLayout = null;
        viewDelete.setOnClickListener(null);
        viewDelete = null;
        viewComplete.setOnClickListener(null);
        viewComplete = null;
        viewEdit.setOnClickListener(null);
        viewEdit = null;
        viewRecommend.setOnClickListener(null);
        viewRecommend = null;
        viewLocalFile.setOnClickListener(null);
        viewLocalFile = null;
    }
}
