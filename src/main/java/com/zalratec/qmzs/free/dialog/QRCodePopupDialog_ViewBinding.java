/*
 * Binds the image, the close icon and the container of a QRCodePopupDialog by id, either from a
 * given view or from the dialog window's decor view. Binding fails if any view is missing or has
 * another type. unbind sets the three fields and the held dialog to null, so it runs once and a
 * second call throws IllegalStateException.
 */
package com.zalratec.qmzs.free.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratec.qmzs.free.R;

public class QRCodePopupDialog_ViewBinding implements Unbinder {
  private QRCodePopupDialog target;

  @UiThread
  public QRCodePopupDialog_ViewBinding(QRCodePopupDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QRCodePopupDialog_ViewBinding(QRCodePopupDialog target, View source) {
    this.target = target;

    target.ivAd = Utils.findRequiredViewAsType(source, R.id.iv_ad, "field 'ivAd'", ImageView.class);
    target.ivDismiss = Utils.findRequiredViewAsType(source, R.id.iv_dismiss, "field 'ivDismiss'", ImageView.class);
    target.rlPopup = Utils.findRequiredViewAsType(source, R.id.rl_popup, "field 'rlPopup'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QRCodePopupDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAd = null;
    target.ivDismiss = null;
    target.rlPopup = null;
  }
}
