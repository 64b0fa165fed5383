/*
 * Copies the views of an ExitDialog's layout into the dialog's fields, and clears them again.
 * Construction looks up each view by id in a source view and casts it to the field's type, so the
 * layout must already be in place. unbind nulls every field and drops the dialog reference, which
 * makes a second unbind throw.
 */
package com.zalratec.qmzs.free.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratec.qmzs.free.R;

public class ExitDialog_ViewBinding implements Unbinder {
  private ExitDialog target;

  @UiThread
  public ExitDialog_ViewBinding(ExitDialog target) {
    // The decor view holds the dialog's layout only after its content view is set, so this form
    // must run after that or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExitDialog_ViewBinding(ExitDialog target, View source) {
    this.target = target;

    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvExit = Utils.findRequiredViewAsType(source, R.id.tv_exit, "field 'tvExit'", TextView.class);
    target.tvCancle = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    target.rlRecommended = Utils.findRequiredViewAsType(source, R.id.rl_recommended, "field 'rlRecommended'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExitDialog target = this.target;
    // Reading and clearing target before touching the fields makes unbind one-shot: any later call
    // sees null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCover = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvExit = null;
    target.tvCancle = null;
    target.rlRecommended = null;
  }
}
