/*
 * Butter Knife binding for ClickListActivity: it finds the back arrow, title, refresh layout,
 * RecyclerView and empty layout in a root view and stores them in the activity's fields.
 * Back-arrow clicks are routed to the activity's onClick. unbind nulls those fields and detaches
 * the click listener, and may be called only once.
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

public class ClickListActivity_ViewBinding implements Unbinder {
  private ClickListActivity target;

  private View viewBack;

  @UiThread
  public ClickListActivity_ViewBinding(ClickListActivity target) {
    // With no explicit root view, the views are looked up in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClickListActivity_ViewBinding(final ClickListActivity target, View source) {
    this.target = target;

    View view;
    // This lookup throws if iv_back is missing; the quoted text names both the field and the click
    // method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // The back view is kept so that unbind can remove its listener.
    viewBack = view;
    // DebouncingOnClickListener ignores a click that comes while an earlier one is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Every view here is required; a missing id or a view of another class makes construction
    // throw rather than leave a field null.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_click_list, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rvClickList = Utils.findRequiredViewAsType(source, R.id.rv_click_book_list, "field 'rvClickList'", RecyclerView.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout_type, "field 'mEmptyLayout'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClickListActivity target = this.target;
    // A second unbind call throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these fields are nulled, ClickListActivity's load callback sees smartRefreshLayout as
    // null and stops before updating any views.
    target.ivBack = null;
    target.mTitleTv = null;
    target.smartRefreshLayout = null;
    target.rvClickList = null;
    target.mEmptyLayout = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
