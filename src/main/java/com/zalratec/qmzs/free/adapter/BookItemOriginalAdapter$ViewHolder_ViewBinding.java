/*
 * Wires the five views of a BookItemOriginalAdapter.ViewHolder to its fields and later releases
 * them. The constructor looks up each view under the given root by id and assigns it, cast to
 * ImageView or TextView, to the matching holder field. ButterKnife fails if a required id is
 * missing. unbind clears the fields and the stored target.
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

public class BookItemOriginalAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BookItemOriginalAdapter.ViewHolder target;

  @UiThread
  public BookItemOriginalAdapter$ViewHolder_ViewBinding(BookItemOriginalAdapter.ViewHolder target,
      View view) {
    this.target = target;

    target.ivShadow = Utils.findRequiredViewAsType(view, R.id.iv_shadow, "field 'ivShadow'", ImageView.class);
    target.bookItemImage = Utils.findRequiredViewAsType(view, R.id.book_item_image, "field 'bookItemImage'", ImageView.class);
    target.bookItemRighttop = Utils.findRequiredViewAsType(view, R.id.book_item_righttop, "field 'bookItemRighttop'", ImageView.class);
    target.noChoice = Utils.findRequiredViewAsType(view, R.id.nochoice, "field 'noChoice'", ImageView.class);
    target.bookName = Utils.findRequiredViewAsType(view, R.id.book_item_name, "field 'bookName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookItemOriginalAdapter.ViewHolder target = this.target;
    // Unbinding twice finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivShadow = null;
    target.bookItemImage = null;
    target.bookItemRighttop = null;
    target.noChoice = null;
    target.bookName = null;
  }
}
