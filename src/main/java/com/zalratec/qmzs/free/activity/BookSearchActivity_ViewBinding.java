/*
 * Binds a BookSearchActivity's views to its fields and sends clicks on five views to its onClick
 * method. The one-argument constructor searches the activity's window decor view, and the
 * two-argument one accepts any root view. Binding fills six typed fields plus the empty layout.
 * Each clickable view is kept in a field of its own, so unbind can detach its listener later.
 * unbind may run only once per binding, because a second call throws.
 */
package com.zalratec.qmzs.free.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratec.qmzs.free.R;
import com.zalratec.qmzs.free.widget.EmptyLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BookSearchActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; unbind sets this to null, which also marks the binding as
   * cleared.
   */
  private BookSearchActivity target;

  /**
   * Clickable views are held only so unbind can remove their listeners; the empty layout is both
   * an activity field and one of these.
   */
  private View viewEmptyLayout;

  private View viewSearchCancel;

  private View viewBack;

  private View viewSearch;

  private View viewClearList;

  @UiThread
  public BookSearchActivity_ViewBinding(BookSearchActivity target) {
    // Uses the whole window as the lookup root, so this must run after the activity has set its
    // content view, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookSearchActivity_ViewBinding(final BookSearchActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with its quoted description when the id is absent from the
    // layout, so a missing view surfaces at bind time instead of as a later null field.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.layoutBeforeSearch = Utils.findRequiredView(source, R.id.layout_before_search, "field 'layoutBeforeSearch'");
    target.recyclerViewSearch = Utils.findRequiredViewAsType(source, R.id.recyclerview_search, "field 'recyclerViewSearch'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_search, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.svSearchContent = Utils.findRequiredViewAsType(source, R.id.sv_search_content, "field 'svSearchContent'", EditText.class);
    target.recyclerLabels = Utils.findRequiredViewAsType(source, R.id.recycler_labels, "field 'recyclerLabels'", RecyclerView.class);
    // The empty layout is found once as a plain View, then cast for the field, and that same
    // object receives the click listener.
    view = Utils.findRequiredView(source, R.id.emptyLayout_search, "field 'mEmptyLayout' and method 'onClick'");
    target.mEmptyLayout = Utils.castView(view, R.id.emptyLayout_search, "field 'mEmptyLayout'", EmptyLayout.class);
    viewEmptyLayout = view;
    // The debouncing listener ignores a click that follows another before the main thread moves
    // on, so a fast double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onClick'");
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clearlist, "method 'onClick'");
    viewClearList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search_cancle, "method 'onClick'");
    viewSearchCancel = view;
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
    BookSearchActivity target = this.target;
    // The null target doubles as the already-unbound flag, so a second unbind throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    target.layoutBeforeSearch = null;
    target.recyclerViewSearch = null;
    target.mSmartRefreshLayout = null;
    target.svSearchContent = null;
    target.recyclerLabels = null;
    target.mEmptyLayout = null;

    // The anonymous listeners capture the activity, so detaching them stops the views from keeping
    // a finished activity reachable.
    viewEmptyLayout.setOnClickListener(null);
    viewEmptyLayout = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewClearList.setOnClickListener(null);
    viewClearList = null;
    viewSearchCancel.setOnClickListener(null);
    viewSearchCancel = null;
  }
}
