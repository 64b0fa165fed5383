/*
 * Generated ButterKnife binding for an ordinary search result row. The constructor fills ten
 * holder fields from the row's root view by id, and unbind nulls the same ten fields. splitLine
 * and line are fetched as plain View because no cast is needed.
 */
package com.zalratec.qmzs.free.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratec.qmzs.free.R;

public class SearchAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchAdapter.ViewHolder target;

  /**
   * Must run on the UI thread. Every lookup happens against source, so source must be the inflated
   * row that contains all ten ids.
   */
  @UiThread
  public SearchAdapter$ViewHolder_ViewBinding(SearchAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mCover'", ImageView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    target.mAuthorTv = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'mAuthorTv'", TextView.class);
    target.mDesTv = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mDesTv'", TextView.class);
    target.imgAddToShelf = Utils.findRequiredViewAsType(source, R.id.img_add_to_shelf, "field 'imgAddToShelf'", ImageView.class);
    target.recyclerLabels = Utils.findRequiredViewAsType(source, R.id.recycler_labels, "field 'recyclerLabels'", RecyclerView.class);
    target.ivShadow = Utils.findRequiredViewAsType(source, R.id.iv_shadow, "field 'ivShadow'", ImageView.class);
    // findRequiredView is used here because the field type is View itself; it still fails when the
    // id is absent.
    target.splitLine = Utils.findRequiredView(source, R.id.split_line, "field 'splitLine'");
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.simpleShow = Utils.findRequiredViewAsType(source, R.id.simple_show, "field 'simpleShow'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of doing nothing, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCover = null;
    target.mTitleTv = null;
    target.mAuthorTv = null;
    target.mDesTv = null;
    target.imgAddToShelf = null;
    target.recyclerLabels = null;
    target.ivShadow = null;
    target.splitLine = null;
    target.line = null;
    target.simpleShow = null;
  }
}
