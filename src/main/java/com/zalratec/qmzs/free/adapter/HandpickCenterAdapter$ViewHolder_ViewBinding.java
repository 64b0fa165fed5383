/*
 * Connects the cover image and the three text fields of HandpickCenterAdapter.ViewHolder to their
 * views in a book row, and nulls them on unbind. The constructor requires each id to exist with
 * the expected view type. unbind can run only once: a second call sees target as null and throws
 * IllegalStateException.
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

public class HandpickCenterAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HandpickCenterAdapter.ViewHolder target;

  @UiThread
  public HandpickCenterAdapter$ViewHolder_ViewBinding(HandpickCenterAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mCover'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HandpickCenterAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCover = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvAuthor = null;
  }
}
