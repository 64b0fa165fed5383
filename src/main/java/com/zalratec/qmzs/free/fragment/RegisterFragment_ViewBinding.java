/*
 * Puts six views of the registration form into the fragment's fields and gives three of them
 * debounced click listeners. DebouncingOnClickListener ignores a rapid second tap, so one double
 * tap causes one onClick. The clickViews array remembers the three views so their listeners can be
 * removed later without going through the fragment's fields.
 */
package com.zalratec.qmzs.free.fragment;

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

/**
 * Binds RegisterFragment's fields and routes clicks on getcode, see_pwd and register to
 * target.onClick; unbind() reverses all of it.
 */
public class RegisterFragment_ViewBinding implements Unbinder {
  private RegisterFragment target;

  /**
   * The three views given listeners, kept so unbind can still reach them after the fragment's
   * fields are nulled.
   */
  private View[] clickViews;

  @UiThread
  public RegisterFragment_ViewBinding(final RegisterFragment target, View source) {
    this.target = target;

    target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", EditText.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", EditText.class);
    // The description names both a field and a method because this view is bound to both; it
    // appears only in the error thrown for a missing or mistyped view.
    target.getcode = Utils.findRequiredViewAsType(source, R.id.getcode, "field 'getcode' and method 'onClick'", TextView.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    target.see_pwd = Utils.findRequiredViewAsType(source, R.id.see_pwd, "field 'see_pwd' and method 'onClick'", ImageView.class);
    target.register = Utils.findRequiredViewAsType(source, R.id.register, "field 'register' and method 'onClick'", TextView.class);
    clickViews = new View[]{target.getcode, target.see_pwd, target.register};
    for (View view : clickViews) {
      // Each view gets its own listener that passes on the clicked view p0, so onClick must tell
      // getcode, see_pwd and register apart by the view it receives.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterFragment target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mobile = null;
    target.code = null;
    target.getcode = null;
    target.password = null;
    target.see_pwd = null;
    target.register = null;

    // This works after the fields above are nulled because clickViews holds its own references.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
