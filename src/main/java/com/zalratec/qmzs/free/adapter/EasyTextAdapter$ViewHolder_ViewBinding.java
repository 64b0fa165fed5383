/*
 * Connects the single text field of EasyTextAdapter.ViewHolder to the tv_easy view of a reply row,
 * and nulls it on unbind. The lookup fails if that id is missing or is not a TextView, and a
 * second unbind throws IllegalStateException.
 */
package com.zalratec.qmzs.free.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratec.qmzs.free.R;

public class EasyTextAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EasyTextAdapter.ViewHolder target;

  @UiThread
  public EasyTextAdapter$ViewHolder_ViewBinding(EasyTextAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvEasy = Utils.findRequiredViewAsType(source, R.id.tv_easy, "field 'tvEasy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EasyTextAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEasy = null;
  }
}
