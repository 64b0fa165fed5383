/*
 * Wires a BookThemeAdapter.ViewHolder's title text, nested book grid and arrow image to its fields
 * by id under the given root, and clears them on unbind. Each lookup is required and typed, so a
 * missing view or a different type fails at construction. A second unbind throws, because the
 * first sets target to null.
 */
package com.zalratec.qmzs.free.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratec.qmzs.free.R;

public class BookThemeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BookThemeAdapter.ViewHolder target;

  @UiThread
  public BookThemeAdapter$ViewHolder_ViewBinding(BookThemeAdapter.ViewHolder target, View view) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(view, R.id.tv_book_theme_title, "field 'mTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_book_theme, "field 'mRecyclerView'", RecyclerView.class);
    target.mArrowImg = Utils.findRequiredViewAsType(view, R.id.img_item_theme_arrow, "field 'mArrowImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookThemeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mRecyclerView = null;
    target.mArrowImg = null;
  }
}
