/*
 * Finds the six views of one read-record row under a source view, stores them in the matching
 * fields of a ReadRecordAdapter.ViewHolder, and clears those fields again in unbind. The
 * constructor has to run before the holder reads any of its views. unbind works once; a second
 * call throws because the target reference is already gone.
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

public class ReadRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ReadRecordAdapter.ViewHolder target;

    @UiThread
    public ReadRecordAdapter$ViewHolder_ViewBinding(ReadRecordAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup fails at once if the id is missing from the layout or the view has a
        // different type. The quoted string names the field in that failure message.
        target.mCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mCover'", ImageView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
        target.mAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'mAuthor'", TextView.class);
        target.mTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTime'", TextView.class);
        target.imgAddToShelfCenter = Utils.findRequiredViewAsType(source, R.id.img_add_to_shelf_center, "field 'imgAddToShelfCenter'", ImageView.class);
        target.choice = Utils.findRequiredViewAsType(source, R.id.choice, "field 'choice'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReadRecordAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is dropped before its fields are cleared, so a repeat unbind hits the check
        // above rather than clearing twice.
        this.target = null;

        target.mCover = null;
        target.mTitle = null;
        target.mAuthor = null;
        target.mTime = null;
        target.imgAddToShelfCenter = null;
        target.choice = null;
    }
}
