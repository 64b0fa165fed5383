/*
 * Connects the preference screen's annotated fields to views found by id in a source view, which
 * is the window's decor view by default. Clicks on the back icon, the confirm text and the two
 * gender panels go to onViewClicked. unbind must be called once; it nulls every field and removes
 * all four click listeners.
 */
package com.zalratec.qmzs.free.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratec.qmzs.free.R;

public class SexTypeActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind call is detected.
   */
  private SexTypeActivity target;

  /**
   * The four click sources are kept so unbind can clear their listeners.
   */
  private View viewIvBack;

  private View viewTvStartMain;

  private View viewLinBoyBook;

  private View viewLinGirlBook;

  @UiThread
  public SexTypeActivity_ViewBinding(SexTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SexTypeActivity_ViewBinding(final SexTypeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // No cast is needed because the field's declared type is View.
    target.ivBack = view;
    viewIvBack = view;
    // Clicks are debounced and then passed to onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerviewChoiceType = Utils.findRequiredViewAsType(source, R.id.recyclerview_choice_type, "field 'recyclerviewChoiceType'", RecyclerView.class);
    // The view with id tv_start_main is stored in the field named tvChoiceType.
    view = Utils.findRequiredView(source, R.id.tv_start_main, "field 'tvChoiceType' and method 'onViewClicked'");
    target.tvChoiceType = Utils.castView(view, R.id.tv_start_main, "field 'tvChoiceType'", TextView.class);
    viewTvStartMain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_boy_book, "field 'linBoyBook' and method 'onViewClicked'");
    target.linBoyBook = Utils.castView(view, R.id.lin_boy_book, "field 'linBoyBook'", LinearLayout.class);
    viewLinBoyBook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_girl_book, "field 'linGirlBook' and method 'onViewClicked'");
    target.linGirlBook = Utils.castView(view, R.id.lin_girl_book, "field 'linGirlBook'", LinearLayout.class);
    viewLinGirlBook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvNowBoy = Utils.findRequiredViewAsType(source, R.id.tv_now_boy, "field 'tvNowBoy'", TextView.class);
    target.tvNowGirl = Utils.findRequiredViewAsType(source, R.id.tv_now_girl, "field 'tvNowGirl'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SexTypeActivity target = this.target;
    // Calling unbind twice throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.recyclerviewChoiceType = null;
    target.tvChoiceType = null;
    target.linBoyBook = null;
    target.linGirlBook = null;
    target.tvNowBoy = null;
    target.tvNowGirl = null;

    // Removing the listeners stops the views from holding on to the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvStartMain.setOnClickListener(null);
    viewTvStartMain = null;
    viewLinBoyBook.setOnClickListener(null);
    viewLinBoyBook = null;
    viewLinGirlBook.setOnClickListener(null);
    viewLinGirlBook = null;
  }
}
