/*
 * Connects the views of one BookTypeAdapter row to its ViewHolder fields and later drops those
 * links. The constructor must run on the UI thread with the inflated row as source. It looks up
 * each id and stores the view in the matching holder field, and unbind sets those fields back to
 * null. Together they form a one-shot cycle: once unbind has run, the target is gone and a second
 * unbind fails.
 */
package com.zalratec.qmzs.free.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratec.qmzs.free.R;

public class BookTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
    private BookTypeAdapter.ViewHolder target;

    @UiThread
    public BookTypeAdapter$ViewHolder_ViewBinding(BookTypeAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if source has no view with that id or the view has another type, and
        // the quoted text names the field in that error.
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
        target.mCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mCover'", ImageView.class);
        target.mDesTv = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mDesTv'", TextView.class);
        target.mAuthorTv = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'mAuthorTv'", TextView.class);
        target.ivUpdateTag = Utils.findRequiredViewAsType(source, R.id.iv_top_three, "field 'ivUpdateTag'", ImageView.class);
        target.ivShadow = Utils.findRequiredViewAsType(source, R.id.iv_shadow, "field 'ivShadow'", ImageView.class);
        target.splitLine=Utils.findRequiredView(source, R.id.split_line, "field 'splitLine'");
        target.recyclerLabels=Utils.findRequiredViewAsType(source, R.id.recycler_labels, "field 'recyclerLabels'", RecyclerView.class);
        target.tvNum=Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BookTypeAdapter.ViewHolder target = this.target;
        // A null target means unbind already ran, so a repeated call fails here instead of quietly
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // The holder reference is dropped before its fields are cleared, so this binding keeps no
        // row views alive afterwards.
        this.target = null;

        target.mTitleTv = null;
        target.mCover = null;
        target.mDesTv = null;
        target.mAuthorTv = null;
        target.ivUpdateTag = null;
        target.ivShadow = null;
        target.splitLine=null;
        target.recyclerLabels=null;
        target.tvNum=null;
    }
}
