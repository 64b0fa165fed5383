/*
 * Wires a LoginFragment's view fields and tap handling to an inflated layout, and later takes that
 * wiring apart. The constructor finds each required view by id and stores it in the fragment's
 * field. For the three tappable views it also keeps a private reference and routes their taps
 * through a debouncing listener to the fragment's onClick. unbind has to follow the constructor
 * and can run only once: it clears the fragment's fields, then detaches each listener through the
 * kept references.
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

public class LoginFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value marks the bindings as already cleared.
   */
  private LoginFragment target;

  private View loginView;

  private View seePwdView;

  private View forgetPwdView;

  @UiThread
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    // The description text is what ButterKnife puts in its error when the id is missing from the
    // layout.
    View view = Utils.findRequiredView(source, R.id.login, "field 'login' and method 'onClick'");
    target.login = Utils.castView(view, R.id.login, "field 'login'", TextView.class);
    // Kept here, apart from the fragment field, so unbind can still remove the listener after it
    // has nulled target.login.
    loginView = view;
    // The debouncing listener ignores further taps until the current one has been dispatched, so a
    // quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.see_pwd, "field 'see_pwd' and method 'onClick'");
    target.see_pwd = Utils.castView(view, R.id.see_pwd, "field 'see_pwd'", ImageView.class);
    seePwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_pwd, "field 'fgt_pwd' and method 'onClick'");
    target.fgt_pwd = Utils.castView(view, R.id.forget_pwd, "field 'fgt_pwd'", TextView.class);
    forgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is needed because the field is nulled before the fragment's views are cleared.
    LoginFragment target = this.target;
    // A second unbind call fails here instead of calling into null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mobile = null;
    target.password = null;
    target.login = null;
    target.see_pwd = null;
    target.fgt_pwd = null;

    // The anonymous listeners hold the fragment, so they are detached so the views stop
    // referencing it.
    loginView.setOnClickListener(null);
    loginView = null;
    seePwdView.setOnClickListener(null);
    seePwdView = null;
    forgetPwdView.setOnClickListener(null);
    forgetPwdView = null;
  }
}
