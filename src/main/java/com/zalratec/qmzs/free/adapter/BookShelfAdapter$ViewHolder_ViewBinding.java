/*
 * Wires the six views of a BookShelfAdapter.ViewHolder, including the read-status text, to its
 * fields and releases them again. The constructor finds each view under the given root by id and
 * casts it to the field's type, failing if a required view is missing. unbind nulls every field
 * and the target, so it may be called only once.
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

public class BookShelfAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BookShelfAdapter.ViewHolder target;

  @UiThread
  public BookShelfAdapter$ViewHolder_ViewBinding(BookShelfAdapter.ViewHolder target, View view) {
    this.target = target;

    target.ivShadow = Utils.findRequiredViewAsType(view, R.id.iv_shadow, "field 'ivShadow'", ImageView.class);
    target.bookItemImage = Utils.findRequiredViewAsType(view, R.id.book_item_image, "field 'bookItemImage'", ImageView.class);
    target.bookItemRighttop = Utils.findRequiredViewAsType(view, R.id.book_item_righttop, "field 'bookItemRighttop'", ImageView.class);
    target.noChoice = Utils.findRequiredViewAsType(view, R.id.nochoice, "field 'noChoice'", ImageView.class);
    target.bookName = Utils.findRequiredViewAsType(view, R.id.book_item_name, "field 'bookName'", TextView.class);
    target.bookReadStatus = Utils.findRequiredViewAsType(view, R.id.book_read_status, "field 'bookReadStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookShelfAdapter.ViewHolder target = this.target;
    // A second unbind reaches here with target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivShadow = null;
    target.bookItemImage = null;
    target.bookItemRighttop = null;
    target.noChoice = null;
    target.bookName = null;
    target.bookReadStatus = null;
  }
}
