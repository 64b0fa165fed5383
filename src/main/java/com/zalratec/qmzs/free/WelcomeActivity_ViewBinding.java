/*
 * Fills the WelcomeActivity's ad image, bottom bar and skip view from a view tree, and clears them
 * again on unbind; each instance serves one target and can be unbound only once.
 */
package com.zalratec.qmzs.free;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the splash ad image, its bottom bar and the skip button.
 */
public class WelcomeActivity_ViewBinding implements Unbinder {
  private WelcomeActivity target;

  @UiThread
  public WelcomeActivity_ViewBinding(WelcomeActivity target) {
    // With no view given, it looks the views up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelcomeActivity_ViewBinding(WelcomeActivity target, View source) {
    this.target = target;
    // Each lookup throws an exception naming the field when the id is absent or the view has
    // another type.
    target.ivAd = Utils.findRequiredViewAsType(source, R.id.iv_ad, "field 'ivAd'", ImageView.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.skipBg = Utils.findRequiredViewAsType(source, R.id.skip_bg, "field 'skipBg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomeActivity target = this.target;
    // A second unbind throws, since the target reference has already been dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAd = null;
    target.rlBottom = null;
    target.skipBg = null;
  }
}
