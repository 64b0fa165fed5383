/*
 * Butter Knife binding for ClassifyListActivity: it looks up the title and back-arrow views in a
 * root view, stores them in the activity's fields, and sends back-arrow clicks to the activity's
 * onClick. unbind reverses this and may run only once.
 */
package com.zalratec.qmzs.free.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratec.qmzs.free.R;

public class ClassifyListActivity_ViewBinding implements Unbinder {
  private ClassifyListActivity target;

  private View viewBack;

  @UiThread
  public ClassifyListActivity_ViewBinding(ClassifyListActivity target) {
    // With no explicit root view, the views are looked up in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassifyListActivity_ViewBinding(final ClassifyListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or has the wrong type; the quoted text
    // names the field in that error.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // The back view is kept here so that unbind can detach its click listener later.
    viewBack = view;
    // DebouncingOnClickListener drops a second click that arrives before the first one has been
    // handled, so a fast double tap calls finish once.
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
    ClassifyListActivity target = this.target;
    // A second unbind call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.ivBack = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
