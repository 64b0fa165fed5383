/*
 * Connects a BookCategoryActivity's list, title and two header images to its fields and sends taps
 * on the back and order images to its onClick. The constructor throws if any required id is
 * missing under the source view. unbind clears the target first, so a second call throws, then
 * nulls the fields and detaches both listeners.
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

public class BookCategoryActivity_ViewBinding implements Unbinder {
  private BookCategoryActivity target;

  private View ivHeadOrderView;

  private View ivBackView;

  @UiThread
  public BookCategoryActivity_ViewBinding(BookCategoryActivity activity) {
    // Searches the whole window through its decor view.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public BookCategoryActivity_ViewBinding(final BookCategoryActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_category, "field 'recyclerView'", RecyclerView.class);
    // The description text appears in the exception thrown when the view is missing.
    view = Utils.findRequiredView(source, R.id.iv_head_order, "field 'ivHeadOrder' and method 'onClick'");
    target.ivHeadOrder = Utils.castView(view, R.id.iv_head_order, "field 'ivHeadOrder'", ImageView.class);
    // Kept so unbind can detach the listener without going through the target.
    ivHeadOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call the same onClick, which switches on the view id.
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BookCategoryActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.ivHeadOrder = null;
    target.tvTitle = null;
    target.ivBack = null;

    // The views may outlive the activity's fields, so their listeners are cleared explicitly.
    ivHeadOrderView.setOnClickListener(null);
    ivHeadOrderView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
