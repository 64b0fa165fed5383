/*
 * Binds ModifyNickNameActivity's back icon, title, save button and text field by id. Clicks on
 * back and save go to onClick through debouncing listeners. unbind clears the fields and listeners
 * and can run only once.
 */
package com.zalratec.qmzs.free.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratec.qmzs.free.R;

public class ModifyNickNameActivity_ViewBinding implements Unbinder {
  private ModifyNickNameActivity target;

  /**
   * Kept only so that unbind can remove their click listeners.
   */
  private View ivBackView;

  private View tvSaveView;

  @UiThread
  public ModifyNickNameActivity_ViewBinding(ModifyNickNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyNickNameActivity_ViewBinding(final ModifyNickNameActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.infoEditText = Utils.findRequiredViewAsType(source, R.id.info, "field 'infoEditText'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyNickNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvSave = null;
    target.infoEditText = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
