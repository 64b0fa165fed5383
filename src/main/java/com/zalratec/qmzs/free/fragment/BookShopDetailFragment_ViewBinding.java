/*
 * Connects BookShopDetailFragment's four view fields to the views with matching ids inside source,
 * and disconnects them again. The constructor uses Utils.findRequiredViewAsType, which throws if a
 * view is missing or of the wrong type. It keeps the fragment so that unbind can set those same
 * fields back to null.
 */
package com.zalratec.qmzs.free.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratec.qmzs.free.R;
import com.zalratec.qmzs.free.widget.EmptyLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BookShopDetailFragment_ViewBinding implements Unbinder {
    private BookShopDetailFragment target;

    @UiThread
    public BookShopDetailFragment_ViewBinding(BookShopDetailFragment target, View source) {
        this.target = target;

        target.mRecyclerViewClassify = Utils.findRequiredViewAsType(source, R.id.rv_book_classify, "field 'mRecyclerViewClassify'", RecyclerView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_book_shop, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_book_shop, "field 'mRecyclerView'", RecyclerView.class);
        target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout_shop, "field 'mEmptyLayout'", EmptyLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BookShopDetailFragment target = this.target;
        // The first unbind clears target, so a second call throws instead of clearing the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerViewClassify = null;
        target.mSmartRefreshLayout = null;
        target.mRecyclerView = null;
        target.mEmptyLayout = null;
    }
}
