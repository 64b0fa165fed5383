/*
 * Binds the message text and the two buttons of a PermissionsDialog.Builder from the inflated
 * layout passed in, which is how Builder.create fills the builder's fields. There is no
 * one-argument constructor, since a Builder has no window of its own to read a view from. unbind
 * clears the three fields and the held builder, so it works once and a second call throws.
 */
package com.zalratec.qmzs.free.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratec.qmzs.free.R;

public class PermissionsDialog$Builder_ViewBinding implements Unbinder {
  private PermissionsDialog.Builder target;

  @UiThread
  public PermissionsDialog$Builder_ViewBinding(PermissionsDialog.Builder target, View source) {
    this.target = target;

    target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", TextView.class);
    target.btn_negative = Utils.findRequiredViewAsType(source, R.id.btn_negative, "field 'btn_negative'", TextView.class);
    target.btn_positive = Utils.findRequiredViewAsType(source, R.id.btn_positive, "field 'btn_positive'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PermissionsDialog.Builder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_message = null;
    target.btn_negative = null;
    target.btn_positive = null;
  }
}
