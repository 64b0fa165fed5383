/*
 * Butter Knife binding for the recharge screen: the constructor looks up each annotated view by id
 * and stores it in the activity's field. For the seven clickable views, it also installs a
 * debouncing listener that forwards to onViewClicked, keeping each of those views in its own
 * field. unbind must run at most once after binding; it nulls the activity's fields, then detaches
 * and drops the listeners.
 */
package com.zalratec.qmzs.free.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratec.qmzs.free.R;

public class RechargeActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private RechargeActivity target;

  /**
   * The clickable views are held here as well as in the target, so unbind can still remove their
   * listeners after the target's fields have been nulled.
   */
  private View viewTvConfirm;

  private View viewLinWeixin;

  private View viewIvBack;

  private View viewRlIsRegister;

  private View viewRlFirstRecharge;

  private View viewLinQQ;

  private View viewLinZhifubao;

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target) {
    // This overload uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type. The quoted description names the field in that error.
    target.recyclerRecharge = Utils.findRequiredViewAsType(source, R.id.recycler_recharge, "field 'recyclerRecharge'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // For clickable views, the lookup and the cast are split so the found view can also receive a
    // listener. The description names both the field and onViewClicked.
    view = Utils.findRequiredView(source, R.id.lin_weixin, "field 'linWeixin' and method 'onViewClicked'");
    target.linWeixin = Utils.castView(view, R.id.lin_weixin, "field 'linWeixin'", LinearLayout.class);
    viewLinWeixin = view;
    // All seven listeners forward to the same onViewClicked, which tells the views apart by id.
    // The debouncing base class drops a click that follows another too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_zhifubao, "field 'linZhifubao' and method 'onViewClicked'");
    target.linZhifubao = Utils.castView(view, R.id.lin_zhifubao, "field 'linZhifubao'", LinearLayout.class);
    viewLinZhifubao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_is_register, "field 'rlIsRegister' and method 'onViewClicked'");
    target.rlIsRegister = Utils.castView(view, R.id.rl_is_register, "field 'rlIsRegister'", RelativeLayout.class);
    viewRlIsRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivWeixin = Utils.findRequiredViewAsType(source, R.id.iv_weixin, "field 'ivWeixin'", ImageView.class);
    target.tvWeixin = Utils.findRequiredViewAsType(source, R.id.tv_weixin, "field 'tvWeixin'", TextView.class);
    target.ivZhifubao = Utils.findRequiredViewAsType(source, R.id.iv_zhifubao, "field 'ivZhifubao'", ImageView.class);
    target.tvZhifubao = Utils.findRequiredViewAsType(source, R.id.tv_zhifubao, "field 'tvZhifubao'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    viewTvConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_first_recharge, "field 'rlFirstRecharge' and method 'onViewClicked'");
    target.rlFirstRecharge = Utils.castView(view, R.id.rl_first_recharge, "field 'rlFirstRecharge'", RelativeLayout.class);
    viewRlFirstRecharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivQQ = Utils.findRequiredViewAsType(source, R.id.iv_qq, "field 'ivQQ'", ImageView.class);
    target.tvQQ = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'tvQQ'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_qq, "field 'linQQ' and method 'onViewClicked'");
    target.linQQ = Utils.castView(view, R.id.lin_qq, "field 'linQQ'", LinearLayout.class);
    viewLinQQ = view;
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
    RechargeActivity target = this.target;
    // A second unbind call fails fast here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerRecharge = null;
    target.tvTitle = null;
    target.linWeixin = null;
    target.linZhifubao = null;
    target.ivBack = null;
    target.rlIsRegister = null;
    target.ivWeixin = null;
    target.tvWeixin = null;
    target.ivZhifubao = null;
    target.tvZhifubao = null;
    target.tvConfirm = null;
    target.rlFirstRecharge = null;
    target.ivQQ = null;
    target.tvQQ = null;
    target.linQQ = null;

    // Removing the listeners drops the anonymous instances, which hold the activity through the
    // captured target.
    viewLinWeixin.setOnClickListener(null);
    viewLinWeixin = null;
    viewLinZhifubao.setOnClickListener(null);
    viewLinZhifubao = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewRlIsRegister.setOnClickListener(null);
    viewRlIsRegister = null;
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
    viewRlFirstRecharge.setOnClickListener(null);
    viewRlFirstRecharge = null;
    viewLinQQ.setOnClickListener(null);
    viewLinQQ = null;
  }
}
