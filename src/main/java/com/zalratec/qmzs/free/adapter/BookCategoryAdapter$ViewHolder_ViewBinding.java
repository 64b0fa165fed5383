/*
 * Butter Knife binder for BookCategoryAdapter's row holder. It fills the title text and the two
 * image fields from a row's view, and unbind sets them back to null.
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

public class BookCategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BookCategoryAdapter.ViewHolder target;

  @UiThread
  public BookCategoryAdapter$ViewHolder_ViewBinding(BookCategoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class. The row must
    // therefore hold a TextView and two ImageViews under these ids, including the divider.
    target.mChapterTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_chapter_title, "field 'mChapterTitleTv'", TextView.class);
    target.mCurrentImg = Utils.findRequiredViewAsType(source, R.id.img_current_tag, "field 'mCurrentImg'", ImageView.class);
    target.viewDivider = Utils.findRequiredViewAsType(source, R.id.view_divider, "field 'viewDivider'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookCategoryAdapter.ViewHolder target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChapterTitleTv = null;
    target.mCurrentImg = null;
    target.viewDivider = null;
  }
}
