/*
 * Connects each field of CommentsAdapter.ViewHolder to its view in a comment row, and releases
 * them again. The constructor looks up every view by id in the given root view.
 * Utils.findRequiredViewAsType fails when an id is absent or the view has another type, so the row
 * layout must contain all ten ids. unbind reverses this by nulling the same fields, and it may be
 * called only once per binding object.
 */
package com.zalratec.qmzs.free.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratec.qmzs.free.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CommentsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommentsAdapter.ViewHolder target;

  @UiThread
  public CommentsAdapter$ViewHolder_ViewBinding(CommentsAdapter.ViewHolder target, View source) {
    this.target = target;

    // The string argument only names the field in the error raised when this lookup fails.
    target.ivHeadPortrait = Utils.findRequiredViewAsType(source, R.id.iv_head_portrait, "field 'ivHeadPortrait'", CircleImageView.class);
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNick'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvComments = Utils.findRequiredViewAsType(source, R.id.tv_comments, "field 'tvComments'", TextView.class);
    target.tvCommentSecond = Utils.findRequiredViewAsType(source, R.id.tv_comment_second, "field 'tvCommentSecond'", TextView.class);
    target.tvCommentSupport = Utils.findRequiredViewAsType(source, R.id.tv_comment_support, "field 'tvCommentSupport'", TextView.class);
    target.lvComments = Utils.findRequiredViewAsType(source, R.id.lv_comments, "field 'lvComments'", RecyclerView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.rlComments = Utils.findRequiredViewAsType(source, R.id.rl_comments, "field 'rlComments'", RelativeLayout.class);
    target.tvOtherComments = Utils.findRequiredViewAsType(source, R.id.tv_other_comments, "field 'tvOtherComments'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentsAdapter.ViewHolder target = this.target;
    // The target is read and then cleared before any field is nulled. A second unbind call
    // therefore finds null here and throws, instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeadPortrait = null;
    target.tvNick = null;
    target.tvDate = null;
    target.tvComments = null;
    target.tvCommentSecond = null;
    target.tvCommentSupport = null;
    target.lvComments = null;
    target.line = null;
    target.rlComments = null;
    target.tvOtherComments = null;
  }
}
