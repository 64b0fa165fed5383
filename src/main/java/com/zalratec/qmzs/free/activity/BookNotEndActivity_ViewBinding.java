/*
 * Connects a BookNotEndActivity to its layout. tvIsUpdate, tvBookName, mRecyclerView and tvChange
 * are looked up by id into the activity's fields, and each lookup throws if the id is absent. The
 * change, back and back-to-shelf views get debounced listeners that all call onViewClicked.
 * unbind() clears the fields and listeners and may be called only once.
 */
package com.zalratec.qmzs.free.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratec.qmzs.free.R;

/**
 * BookNotEndActivity 绑定
 *
 */
public class BookNotEndActivity_ViewBinding implements Unbinder {
    private BookNotEndActivity activity;
    private View changeView;
    private View backView;
    /**
     * The three click targets are kept so unbind() can remove their listeners, which capture the
     * activity.
     */
    private View backShelfView;

    @UiThread
    public BookNotEndActivity_ViewBinding(BookNotEndActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public BookNotEndActivity_ViewBinding(final BookNotEndActivity target, View source) {
        this.activity = target;
        target.tvIsUpdate = Utils.findRequiredViewAsType(source, R.id.tv_is_update, "field 'tvIsUpdate'", TextView.class);
        target.tvBookName = Utils.findRequiredViewAsType(source, R.id.tv_book_name, "field 'tvBookName'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_same_type, "field 'mRecyclerView'", RecyclerView.class);
        // tv_change is both a field and a click target, so it is found once and then cast, and the
        // same instance receives the listener.
        View view = Utils.findRequiredView(source, R.id.tv_change, "field 'tvChange' and method 'onViewClicked'");
        target.tvChange = Utils.castView(view, R.id.tv_change, "field 'tvChange'", TextView.class);
        changeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // iv_back and tv_back_shelf have no activity field and only get the listener;
        // onViewClicked tells the three views apart by id.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_back_shelf, "method 'onViewClicked'");
        backShelfView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BookNotEndActivity target = this.activity;
        // A second call throws, because the binding was already cleared and the kept views are
        // null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;

        target.tvIsUpdate = null;
        target.tvBookName = null;
        target.mRecyclerView = null;
        target.tvChange = null;

        // Removing each listener drops the view's reference to the activity held through the
        // listener.
        changeView.setOnClickListener(null);
        changeView = null;
        backView.setOnClickListener(null);
        backView = null;
        backShelfView.setOnClickListener(null);
        backShelfView = null;
    }
}
