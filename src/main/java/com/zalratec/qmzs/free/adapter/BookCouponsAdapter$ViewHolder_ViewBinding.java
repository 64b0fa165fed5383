/*
 * Butter Knife binder for the coupon-record row. It stores the nested coupon ListView, the date
 * text and the record container on the holder, and unbind sets them back to null.
 */
package com.zalratec.qmzs.free.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratec.qmzs.free.R;

public class BookCouponsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BookCouponsAdapter.ViewHolder target;

  @UiThread
  public BookCouponsAdapter$ViewHolder_ViewBinding(BookCouponsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the named class. The row must
    // therefore provide a ListView, a TextView and a RelativeLayout under these ids.
    target.lvRechargeMore = Utils.findRequiredViewAsType(source, R.id.lv_recharge_more, "field 'lvRechargeMore'", ListView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.rlRecord = Utils.findRequiredViewAsType(source, R.id.rl_record, "field 'rlRecord'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookCouponsAdapter.ViewHolder target = this.target;
    // A second call to unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvRechargeMore = null;
    target.tvDate = null;
    target.rlRecord = null;
  }
}
