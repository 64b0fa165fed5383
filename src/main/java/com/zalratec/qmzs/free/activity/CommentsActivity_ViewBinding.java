/*
 * Butter Knife binding for CommentsActivity: it finds the title, failure views, RecyclerView,
 * refresh layout, reload text, comment bar and back arrow in a root view and stores them in the
 * activity's fields. The reload, comment-bar and back-arrow views all route their clicks to the
 * single onViewClicked method, which tells them apart by view id. unbind nulls the fields and
 * detaches all three listeners.
 */
package com.zalratec.qmzs.free.activity;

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

public class CommentsActivity_ViewBinding implements Unbinder {
  private CommentsActivity target;

  private View viewReload;

  private View viewComments;

  private View viewBack;

  @UiThread
  public CommentsActivity_ViewBinding(CommentsActivity target) {
    // With no explicit root view, the views are looked up in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentsActivity_ViewBinding(final CommentsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if its id is missing or has the wrong class; the quoted text
    // names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivFailed = Utils.findRequiredViewAsType(source, R.id.iv_failed, "field 'ivFailed'", ImageView.class);
    target.searchNothing = Utils.findRequiredViewAsType(source, R.id.search_nothing, "field 'searchNothing'", TextView.class);
    target.linLayoutFailed = Utils.findRequiredViewAsType(source, R.id.lin_layout_failed, "field 'linLayoutFailed'", LinearLayout.class);
    target.recyclerviewComments = Utils.findRequiredViewAsType(source, R.id.recyclerview_comments, "field 'recyclerviewComments'", RecyclerView.class);
    target.mRefreshComments = Utils.findRequiredViewAsType(source, R.id.refresh_comments, "field 'mRefreshComments'", SmartRefreshLayout.class);
    // Each clickable view is kept in its own field (viewReload, viewComments, viewBack) so that
    // unbind can remove that view's listener.
    view = Utils.findRequiredView(source, R.id.tv_reload, "field 'tvReload' and method 'onViewClicked'");
    target.tvReload = Utils.castView(view, R.id.tv_reload, "field 'tvReload'", TextView.class);
    viewReload = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so a double tap on reload starts one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_comments, "field 'etComments' and method 'onViewClicked'");
    // etComments is declared as a plain View, so the found view is stored without a cast.
    target.etComments = view;
    viewComments = view;
    // This listener routes comment-bar taps to onViewClicked, which opens the reply dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewBack = view;
    // This listener routes back-arrow taps to onViewClicked, which finishes the activity.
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
    CommentsActivity target = this.target;
    // A second unbind call throws, so unbind must run exactly once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivFailed = null;
    target.searchNothing = null;
    target.linLayoutFailed = null;
    target.recyclerviewComments = null;
    target.mRefreshComments = null;
    target.tvReload = null;
    target.etComments = null;
    target.ivBack = null;

    // Each clickable view's listener is detached before its reference is dropped, so later clicks
    // no longer reach the activity.
    viewReload.setOnClickListener(null);
    viewReload = null;
    viewComments.setOnClickListener(null);
    viewComments = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
