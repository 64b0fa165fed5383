/*
 * Binds a BookTagActivity's title, list, refresh layout, back button and empty layout to its
 * fields, and sends clicks on the back button and the empty layout to its onClick. The
 * one-argument constructor searches the window decor view. unbind clears the fields and the click
 * listeners, and it may be called only once.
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

public class BookTagActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it is nulled by unbind to mark the binding as cleared.
   */
  private BookTagActivity target;

  private View viewEmptyLayout;

  private View viewBack;

  @UiThread
  public BookTagActivity_ViewBinding(BookTagActivity target) {
    // Needs the content view to be set already, since every lookup here is required and fails when
    // its id is missing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookTagActivity_ViewBinding(final BookTagActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    // The back button and the empty layout are each fetched once, cast for their field, and kept
    // so unbind can remove their listeners.
    view = Utils.findRequiredView(source, R.id.emptyLayout_type, "field 'mEmptyLayout' and method 'onClick'");
    target.mEmptyLayout = Utils.castView(view, R.id.emptyLayout_type, "field 'mEmptyLayout'", EmptyLayout.class);
    viewEmptyLayout = view;
    // The listener is debounced, so a rapid double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_type, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshType = Utils.findRequiredViewAsType(source, R.id.refresh_type, "field 'mRefreshType'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookTagActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mEmptyLayout = null;
    target.ivBack = null;
    target.mRecyclerView = null;
    target.mRefreshType = null;

    // Removing the listeners drops their captured reference to the activity.
    viewEmptyLayout.setOnClickListener(null);
    viewEmptyLayout = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
