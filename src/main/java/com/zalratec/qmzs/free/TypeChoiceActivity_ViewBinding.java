/*
 * Binds TypeChoiceActivity's category RecyclerView and start button to its fields, and sends
 * clicks on the start button and the skip icon to onViewClicked, which decides by view id. Both
 * clickable views are kept here so unbind can detach their listeners. unbind may run once; a
 * second call throws.
 */
package com.zalratec.qmzs.free;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TypeChoiceActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind, which uses null here to detect a repeated call.
   */
  private TypeChoiceActivity typeChoiceActivity;

  /**
   * Same view as the activity's tvStartMain, kept so unbind can remove its listener.
   */
  private View startMainView;

  /**
   * The skip icon has no field on the activity, so this is the only reference to it.
   */
  private View skipView;

  @UiThread
  public TypeChoiceActivity_ViewBinding(TypeChoiceActivity activity) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public TypeChoiceActivity_ViewBinding(final TypeChoiceActivity typeChoiceActivity, View view) {
    this.typeChoiceActivity = typeChoiceActivity;
    typeChoiceActivity.recyclerviewChoicePersonal = Utils.findRequiredViewAsType(view, R.id.recyclerview_choice_personal, "field 'recyclerviewChoicePersonal'", RecyclerView.class);
    View startMainButton = Utils.findRequiredView(view, R.id.tv_start_main, "field 'tvStartMain' and method 'onViewClicked'");
    typeChoiceActivity.tvStartMain = Utils.castView(startMainButton, R.id.tv_start_main, "field 'tvStartMain'", TextView.class);
    startMainView = startMainButton;
    // Debounced, so a quick double tap sends one save request rather than two.
    startMainButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        typeChoiceActivity.onViewClicked(clickedView);
      }
    });
    // Only a click handler is bound for the skip id.
    skipView = Utils.findRequiredView(view, R.id.iv_skip, "method 'onViewClicked'");
    skipView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        typeChoiceActivity.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TypeChoiceActivity typeChoiceActivity = this.typeChoiceActivity;
    if (typeChoiceActivity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first, so a second unbind fails at the check above.
    this.typeChoiceActivity = null;

    typeChoiceActivity.recyclerviewChoicePersonal = null;
    typeChoiceActivity.tvStartMain = null;

    // Removing the listeners drops the anonymous classes' references to the activity that these
    // views hold.
    startMainView.setOnClickListener(null);
    startMainView = null;
    skipView.setOnClickListener(null);
    skipView = null;
  }
}
