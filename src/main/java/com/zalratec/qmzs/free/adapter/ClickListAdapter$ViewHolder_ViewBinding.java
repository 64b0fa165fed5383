/*
 * Links the eight views of one ClickListAdapter row to the holder's fields, including the
 * description text and the count text, and sets them back to null in unbind. Each lookup throws if
 * the row lacks the id or the view has another type, and the quoted field name appears in that
 * message.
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

public class ClickListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ClickListAdapter.ViewHolder target;

    @UiThread
    public ClickListAdapter$ViewHolder_ViewBinding(ClickListAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
        target.mCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mCover'", ImageView.class);
        target.mAuthorTv = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'mAuthorTv'", TextView.class);
        target.ivUpdateTag = Utils.findRequiredViewAsType(source, R.id.iv_top_three, "field 'ivUpdateTag'", ImageView.class);
        target.ivShadow = Utils.findRequiredViewAsType(source, R.id.iv_shadow, "field 'ivShadow'", ImageView.class);
        // splitLine is kept as a plain View, so no type check is made for it.
        target.splitLine=Utils.findRequiredView(source, R.id.split_line, "field 'splitLine'");
        target.tvDesc=Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        target.tvNum=Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ClickListAdapter.ViewHolder target = this.target;
        // unbind works only once: the target is cleared below, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mTitleTv = null;
        target.mCover = null;
        target.mAuthorTv = null;
        target.ivUpdateTag = null;
        target.ivShadow = null;
        target.splitLine=null;
        target.tvDesc=null;
        target.tvNum=null;
    }
}
