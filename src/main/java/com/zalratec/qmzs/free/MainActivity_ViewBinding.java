/*
 * Connects a MainActivity to its inflated layout. The constructor looks up the view pager, the
 * radio group and the tab views by id, stores them in the activity's fields, and sends clicks on
 * the four tabs to the activity's onViewClick. The tab views are also kept here so that unbind can
 * detach their listeners. Bind once, then call unbind once; a second call throws because the
 * activity reference is cleared first.
 */
package com.zalratec.qmzs.free;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratec.qmzs.free.widget.UnrollViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from the constructor until unbind, which treats null here as a sign that it has
   * already run.
   */
  private MainActivity mainActivity;

  /**
   * Kept only so unbind can remove the click listener; the same view also sits in the activity's
   * mainTabBookShop field.
   */
  private View bookShopTabView;

  private View handpickTabView;

  private View bookshelfTabView;

  /**
   * The myself tab has no field on the activity, so this is the only reference the binding holds
   * to it.
   */
  private View myselfTabView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity activity) {
    // Binds against the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity mainActivity, View view) {
    this.mainActivity = mainActivity;
    mainActivity.mViewPager = Utils.findRequiredViewAsType(view, R.id.main_vp, "field 'mViewPager'", UnrollViewPager.class);
    // The description names both the field and the method, so a failed required lookup reports
    // which binding needed this id.
    View bookShopView = Utils.findRequiredView(view, R.id.main_tab_book_shop, "field 'mainTabBookShop' and method 'onViewClick'");
    mainActivity.mainTabBookShop = Utils.castView(bookShopView, R.id.main_tab_book_shop, "field 'mainTabBookShop'", RadioButton.class);
    bookShopTabView = bookShopView;
    // DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap reaches
    // onViewClick once rather than twice.
    bookShopView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        mainActivity.onViewClick(clickedView);
      }
    });
    View handpickView = Utils.findRequiredView(view, R.id.main_tab_handpick, "field 'mainTabHandpick' and method 'onViewClick'");
    mainActivity.mainTabHandpick = Utils.castView(handpickView, R.id.main_tab_handpick, "field 'mainTabHandpick'", RadioButton.class);
    handpickTabView = handpickView;
    handpickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        mainActivity.onViewClick(clickedView);
      }
    });
    mainActivity.radioGroup = Utils.findRequiredViewAsType(view, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    View bookshelfView = Utils.findRequiredView(view, R.id.main_tab_bookshelf, "field 'mainTabBookshelf' and method 'onViewClick'");
    mainActivity.mainTabBookshelf = Utils.castView(bookshelfView, R.id.main_tab_bookshelf, "field 'mainTabBookshelf'", RadioButton.class);
    bookshelfTabView = bookshelfView;
    bookshelfView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        mainActivity.onViewClick(clickedView);
      }
    });
    // Only a click handler is bound for this id; there is no matching field on the activity.
    myselfTabView = Utils.findRequiredView(view, R.id.main_tab_book_myself, "method 'onViewClick'");
    myselfTabView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        mainActivity.onViewClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity mainActivity = this.mainActivity;
    if (mainActivity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before any other step, so a repeated call fails at the check above even if a later
    // step throws.
    this.mainActivity = null;

    mainActivity.mViewPager = null;
    mainActivity.mainTabBookShop = null;
    mainActivity.mainTabHandpick = null;
    mainActivity.radioGroup = null;
    mainActivity.mainTabBookshelf = null;

    // Removing each listener drops the anonymous listener's reference to the activity that this
    // view was holding.
    bookShopTabView.setOnClickListener(null);
    bookShopTabView = null;
    handpickTabView.setOnClickListener(null);
    handpickTabView = null;
    bookshelfTabView.setOnClickListener(null);
    bookshelfTabView = null;
    myselfTabView.setOnClickListener(null);
    myselfTabView = null;
  }
}
