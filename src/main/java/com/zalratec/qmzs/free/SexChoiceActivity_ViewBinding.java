/*
 * Binds SexChoiceActivity's two images to its ivBoy and ivGirl fields and sends clicks on either
 * image to onViewClicked. The views are kept here so unbind can detach their listeners. unbind may
 * run once; a second call throws.
 */
package com.zalratec.qmzs.free;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SexChoiceActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind, which uses null here to detect a repeated call.
   */
  private SexChoiceActivity sexChoiceActivity;

  /**
   * Kept so unbind can remove this image's click listener.
   */
  private View boyView;

  private View girlView;

  @UiThread
  public SexChoiceActivity_ViewBinding(SexChoiceActivity activity) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public SexChoiceActivity_ViewBinding(final SexChoiceActivity sexChoiceActivity, View view) {
    this.sexChoiceActivity = sexChoiceActivity;
    View boyView = Utils.findRequiredView(view, R.id.iv_boy, "field 'ivBoy' and method 'onViewClicked'");
    sexChoiceActivity.ivBoy = Utils.castView(boyView, R.id.iv_boy, "field 'ivBoy'", ImageView.class);
    this.boyView = boyView;
    // Clicks are debounced, so a quick double tap calls onViewClicked once and does not start
    // TypeChoiceActivity twice.
    boyView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        sexChoiceActivity.onViewClicked(clickedView);
      }
    });
    View girlView = Utils.findRequiredView(view, R.id.iv_girl, "field 'ivGirl' and method 'onViewClicked'");
    sexChoiceActivity.ivGirl = Utils.castView(girlView, R.id.iv_girl, "field 'ivGirl'", ImageView.class);
    this.girlView = girlView;
    girlView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        sexChoiceActivity.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SexChoiceActivity sexChoiceActivity = this.sexChoiceActivity;
    if (sexChoiceActivity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first, so any later unbind call fails at the check above.
    this.sexChoiceActivity = null;

    sexChoiceActivity.ivBoy = null;
    sexChoiceActivity.ivGirl = null;

    // Detaching the listeners drops the anonymous classes' references to the activity that these
    // views hold.
    boyView.setOnClickListener(null);
    boyView = null;
    girlView.setOnClickListener(null);
    girlView = null;
  }
}
