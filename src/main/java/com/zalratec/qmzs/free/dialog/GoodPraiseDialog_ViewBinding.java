/*
 * Fills the five view fields of a GoodPraiseDialog by id from a source view, and clears them on
 * unbind. Each lookup requires the view to exist and to have the given type. The layout id
 * btn_parise feeds the field btnPraise. unbind nulls the fields and the held dialog, so a second
 * call throws IllegalStateException.
 */
package com.zalratec.qmzs.free.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratec.qmzs.free.R;

public class GoodPraiseDialog_ViewBinding implements Unbinder {
  private GoodPraiseDialog target;

  @UiThread
  public GoodPraiseDialog_ViewBinding(GoodPraiseDialog target) {
    // This form reads the dialog window's decor view, which holds the layout only once the content
    // is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodPraiseDialog_ViewBinding(GoodPraiseDialog target, View source) {
    this.target = target;

    target.tvPraiseWord = Utils.findRequiredViewAsType(source, R.id.tv_praise_word, "field 'tvPraiseWord'", TextView.class);
    target.btnPraise = Utils.findRequiredViewAsType(source, R.id.btn_parise, "field 'btnPraise'", TextView.class);
    target.btnShare = Utils.findRequiredViewAsType(source, R.id.btn_share, "field 'btnShare'", TextView.class);
    target.ivBreak = Utils.findRequiredViewAsType(source, R.id.iv_break, "field 'ivBreak'", ImageView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodPraiseDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPraiseWord = null;
    target.btnPraise = null;
    target.btnShare = null;
    target.ivBreak = null;
    target.llTop = null;
  }
}
