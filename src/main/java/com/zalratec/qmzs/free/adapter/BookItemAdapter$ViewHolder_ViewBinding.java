/*
 * Butter Knife binder for the small book item. It stores the cover image and the name text on
 * BookItemAdapter's holder, and unbind clears both.
 */
package com.zalratec.qmzs.free.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratec.qmzs.free.R;

public class BookItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BookItemAdapter.ViewHolder target;

  @UiThread
  public BookItemAdapter$ViewHolder_ViewBinding(BookItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if either id is missing from the row or holds a view of another class.
    target.bookItemImage = Utils.findRequiredViewAsType(source, R.id.book_item_image, "field 'bookItemImage'", ImageView.class);
    target.bookName = Utils.findRequiredViewAsType(source, R.id.book_item_name, "field 'bookName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookItemAdapter.ViewHolder target = this.target;
    // Stops a second unbind with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bookItemImage = null;
    target.bookName = null;
  }
}
