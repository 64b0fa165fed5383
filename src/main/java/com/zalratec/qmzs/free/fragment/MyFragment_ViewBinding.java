/*
 * Connects MyFragment's eight view fields to an inflated layout and routes taps from eight view
 * ids to its single onViewClicked method, each through a debouncing listener. Four of the tappable
 * ids (tv_copy, rl_suggest, rl_clear, rl_about_us) have no fragment field. Those are held only in
 * this class's private references so their listeners can be removed later. unbind runs after the
 * constructor, and only once: it nulls every fragment field and then detaches all eight listeners.
 */
package com.zalratec.qmzs.free.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratec.qmzs.free.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * DES:我的页面
 */
public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, so null here means the bindings were already cleared.
   */
  private MyFragment target;

  /**
   * The private View references let unbind detach listeners after the fragment's own fields have
   * been cleared.
   */
  private View rlLoginView;

  private View rlRecentReadView;

  private View rlSupportView;

  private View rlAddQqView;

  private View tvCopyView;

  private View rlClearView;

  private View rlSuggestView;

  private View rlAboutUsView;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    // One local variable is reused for each tappable view, taking a new value before every
    // listener is attached.
    View view;
    view = Utils.findRequiredView(source, R.id.rl_login, "field 'rlLogin' and method 'onViewClicked'");
    target.rlLogin = Utils.castView(view, R.id.rl_login, "field 'rlLogin'", RelativeLayout.class);
    rlLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType looks up and casts in one step; no listener is attached for
    // display-only views.
    target.circleHeadImage = Utils.findRequiredViewAsType(source, R.id.iv_loginpic, "field 'circleHeadImage'", CircleImageView.class);
    target.mUserNameTv = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mUserNameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_recent_read, "field 'rlRecentRead' and method 'onViewClicked'");
    target.rlRecentRead = Utils.castView(view, R.id.rl_recent_read, "field 'rlRecentRead'", RelativeLayout.class);
    rlRecentReadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_support, "field 'rlSupport' and method 'onViewClicked'");
    target.rlSupport = Utils.castView(view, R.id.rl_support, "field 'rlSupport'", RelativeLayout.class);
    rlSupportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_add_qq, "field 'rlAddQq' and method 'onViewClicked'");
    target.rlAddQq = Utils.castView(view, R.id.rl_add_qq, "field 'rlAddQq'", RelativeLayout.class);
    rlAddQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mAccountTv = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'mAccountTv'", TextView.class);
    target.tvUseDays = Utils.findRequiredViewAsType(source, R.id.tv_use_days, "field 'tvUseDays'", TextView.class);
    // The description names only the method because no fragment field receives this view.
    view = Utils.findRequiredView(source, R.id.tv_copy, "method 'onViewClicked'");
    tvCopyView = view;
    // All eight listeners call the same method, which branches on the view id it is given.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_suggest, "method 'onViewClicked'");
    rlSuggestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_clear, "method 'onViewClicked'");
    rlClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about_us, "method 'onViewClicked'");
    rlAboutUsView = view;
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
    MyFragment target = this.target;
    // A second call throws instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlLogin = null;
    target.circleHeadImage = null;
    target.mUserNameTv = null;
    target.rlRecentRead = null;
    target.rlSupport = null;
    target.rlAddQq = null;
    target.mAccountTv = null;
    target.tvUseDays = null;

    // Removing the listeners breaks the views' hold on the fragment through the anonymous listener
    // classes.
    rlLoginView.setOnClickListener(null);
    rlLoginView = null;
    rlRecentReadView.setOnClickListener(null);
    rlRecentReadView = null;
    rlSupportView.setOnClickListener(null);
    rlSupportView = null;
    rlAddQqView.setOnClickListener(null);
    rlAddQqView = null;
    tvCopyView.setOnClickListener(null);
    tvCopyView = null;
    rlSuggestView.setOnClickListener(null);
    rlSuggestView = null;
    rlClearView.setOnClickListener(null);
    rlClearView = null;
    rlAboutUsView.setOnClickListener(null);
    rlAboutUsView = null;
  }
}
