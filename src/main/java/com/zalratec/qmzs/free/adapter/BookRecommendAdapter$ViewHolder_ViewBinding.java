/*
 * Wires the four views of a BookRecommendAdapter.ViewHolder, found by id under the given root, to
 * its title, keyword, description and cover fields, and clears them on unbind. Each lookup is
 * required and typed, so a missing or wrong-typed view fails at bind time. Calling unbind a second
 * time throws IllegalStateException, since target is then null.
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

public class BookRecommendAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BookRecommendAdapter.ViewHolder target;

  @UiThread
  public BookRecommendAdapter$ViewHolder_ViewBinding(BookRecommendAdapter.ViewHolder target,
      View view) {
    this.target = target;

    target.mTitleTv = Utils.findRequiredViewAsType(view, R.id.tv_book_title, "field 'mTitleTv'", TextView.class);
    target.mKeywordTv = Utils.findRequiredViewAsType(view, R.id.tv_keyword, "field 'mKeywordTv'", TextView.class);
    target.mDesTv = Utils.findRequiredViewAsType(view, R.id.tv_book_des, "field 'mDesTv'", TextView.class);
    target.mCoverImg = Utils.findRequiredViewAsType(view, R.id.img_book_cover, "field 'mCoverImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookRecommendAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mKeywordTv = null;
    target.mDesTv = null;
    target.mCoverImg = null;
  }
}
