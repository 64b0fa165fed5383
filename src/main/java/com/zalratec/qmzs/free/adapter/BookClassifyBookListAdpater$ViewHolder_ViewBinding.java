/*
 * Butter Knife binder for the category book-list row. It looks up the rank badge, cover, title,
 * description and author views in a row and stores them on the holder, and unbind clears all five.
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

public class BookClassifyBookListAdpater$ViewHolder_ViewBinding implements Unbinder {
  private BookClassifyBookListAdpater.ViewHolder target;

  @UiThread
  public BookClassifyBookListAdpater$ViewHolder_ViewBinding(
      BookClassifyBookListAdpater.ViewHolder target, View source) {
    this.target = target;

    // The badge field ivUpdateTag is bound to the iv_top_three view. Every lookup here throws if
    // its id is missing or the view has another class.
    target.ivUpdateTag = Utils.findRequiredViewAsType(source, R.id.iv_top_three, "field 'ivUpdateTag'", ImageView.class);
    target.mCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mCover'", ImageView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvDesc'", TextView.class);
    target.mAuthorTv = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'mAuthorTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookClassifyBookListAdpater.ViewHolder target = this.target;
    // unbind may run only once. A second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUpdateTag = null;
    target.mCover = null;
    target.mTitleTv = null;
    target.tvDesc = null;
    target.mAuthorTv = null;
  }
}
