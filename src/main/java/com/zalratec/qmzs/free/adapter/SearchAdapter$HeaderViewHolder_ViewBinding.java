/*
 * Generated ButterKnife binding for the search header row. The constructor looks up each of the
 * nine header views in the given root by id and stores it in the holder's fields, and unbind
 * clears those fields again. Construction must come first, and unbind may run only once.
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

public class SearchAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled in; unbind sets it to null, which is how a second unbind is detected.
   */
  private SearchAdapter.HeaderViewHolder target;

  @UiThread
  public SearchAdapter$HeaderViewHolder_ViewBinding(SearchAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different class, and the quoted field name appears in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivBookPic = Utils.findRequiredViewAsType(source, R.id.iv_bookpic, "field 'ivBookPic'", ImageView.class);
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.recyclerTopLabels = Utils.findRequiredViewAsType(source, R.id.recycler_top_labels, "field 'recyclerTopLabels'", RecyclerView.class);
    target.simpleShowFirst = Utils.findRequiredViewAsType(source, R.id.simple_show_first, "field 'simpleShowFirst'", RelativeLayout.class);
    target.tvStartRead = Utils.findRequiredViewAsType(source, R.id.tv_start_read, "field 'tvStartRead'", TextView.class);
    target.tvReadList = Utils.findRequiredViewAsType(source, R.id.tv_read_list, "field 'tvReadList'", TextView.class);
    target.tvIntoShelf = Utils.findRequiredViewAsType(source, R.id.tv_into_shelf, "field 'tvIntoShelf'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding no longer holds the holder after this call.
    this.target = null;

    target.tvTitle = null;
    target.ivBookPic = null;
    target.tvAuthor = null;
    target.tvContent = null;
    target.recyclerTopLabels = null;
    target.simpleShowFirst = null;
    target.tvStartRead = null;
    target.tvReadList = null;
    target.tvIntoShelf = null;
  }
}
