/*
 * Binds the seven annotated views of HandPickFragment. The constructor looks up each view by id in
 * the source view, checks its type and assigns it to the matching field, and unbind sets the
 * fields back to null.
 */
package com.zalratec.qmzs.free.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratec.qmzs.free.R;
import com.zalratec.qmzs.free.widget.EmptyLayout;
import com.zalratec.qmzs.free.widget.FixedRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HandPickFragment_ViewBinding implements Unbinder {
  private HandPickFragment target;

  /**
   * Utils.findRequiredViewAsType throws when an id is missing from source or its view has another
   * class, naming the field in the message, so a layout mismatch fails at bind time.
   */
  @UiThread
  public HandPickFragment_ViewBinding(HandPickFragment target, View source) {
    this.target = target;

    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.home_recyclerView, "field 'mRecyclerView'", FixedRecyclerView.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout_hand_pick, "field 'mEmptyLayout'", EmptyLayout.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.home_refresh, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
    target.rvHomeMore = Utils.findRequiredViewAsType(source, R.id.rv_home_more, "field 'rvHomeMore'", RecyclerView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.nest_scroll_view, "field 'mScrollView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HandPickFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are null, the fragment's null checks on views such as mEmptyLayout and
    // rvHomeMore take their early paths. This is how its network callbacks can tell that the view
    // is gone.
    target.tvSearch = null;
    target.mRecyclerView = null;
    target.mEmptyLayout = null;
    target.mSmartRefreshLayout = null;
    target.spinner = null;
    target.rvHomeMore = null;
    target.mScrollView = null;
  }
}
