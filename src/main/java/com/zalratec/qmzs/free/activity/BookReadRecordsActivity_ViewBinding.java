/*
 * Connects the layout's views to BookReadRecordsActivity. The constructor looks up each view by id
 * in the given source and stores it in the activity's matching field. For the back, edit,
 * complete, delete and empty views, it also attaches a debouncing listener that forwards to the
 * activity's onClick. Those clickable views are kept here so that unbind can detach their
 * listeners and null every field, and unbind may run only once.
 */
package com.zalratec.qmzs.free.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratec.qmzs.free.R;
import com.zalratec.qmzs.free.widget.EmptyLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BookReadRecordsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, which marks the binding as
   * cleared.
   */
  private BookReadRecordsActivity target;

  private View emptyLayoutView;

  private View tvCompleteView;

  private View tvDeleteView;

  private View tvEditView;

  private View ivListBackView;

  @UiThread
  public BookReadRecordsActivity_ViewBinding(BookReadRecordsActivity target) {
    // With no source given, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookReadRecordsActivity_ViewBinding(final BookReadRecordsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description text names the field and
    // method in that message; castView then checks the view's type.
    view = Utils.findRequiredView(source, R.id.iv_list_back, "field 'ivListBack' and method 'onClick'");
    target.ivListBack = Utils.castView(view, R.id.iv_list_back, "field 'ivListBack'", ImageView.class);
    ivListBackView = view;
    // The debouncing listener drops further clicks until the main thread has handled the current
    // one, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onClick'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    tvEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_complete, "field 'tvComplete' and method 'onClick'");
    target.tvComplete = Utils.castView(view, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    tvCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClick'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The list and the refresh layout get no click handler, so no reference to them is kept for
    // unbind.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_read_record, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_read_record, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.emptyLayout_read_record, "field 'mEmptyLayout' and method 'onClick'");
    target.mEmptyLayout = Utils.castView(view, R.id.emptyLayout_read_record, "field 'mEmptyLayout'", EmptyLayout.class);
    emptyLayoutView = view;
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
    BookReadRecordsActivity target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivListBack = null;
    target.tvEdit = null;
    target.tvComplete = null;
    target.tvDelete = null;
    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
    target.mEmptyLayout = null;

    // Removing the listeners drops their references back to the activity.
    ivListBackView.setOnClickListener(null);
    ivListBackView = null;
    tvEditView.setOnClickListener(null);
    tvEditView = null;
    tvCompleteView.setOnClickListener(null);
    tvCompleteView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    emptyLayoutView.setOnClickListener(null);
    emptyLayoutView = null;
  }
}
