/*
 * Connects the four text fields of ConsumeRecordAdapter.ViewHolder to their views in a record row,
 * and clears them on unbind. Each lookup requires the id to exist with a TextView there. unbind
 * may run only once, since a second call finds target already null and throws
 * IllegalStateException.
 */
package com.zalratec.qmzs.free.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratec.qmzs.free.R;

public class ConsumeRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ConsumeRecordAdapter.ViewHolder target;

  @UiThread
  public ConsumeRecordAdapter$ViewHolder_ViewBinding(ConsumeRecordAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvGive = Utils.findRequiredViewAsType(source, R.id.tv_give, "field 'tvGive'", TextView.class);
    target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    target.tvBuyNumber = Utils.findRequiredViewAsType(source, R.id.tv_buy_number, "field 'tvBuyNumber'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsumeRecordAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGive = null;
    target.tvBuy = null;
    target.tvBuyNumber = null;
    target.tvDate = null;
  }
}
