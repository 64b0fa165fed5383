/*
 * Connects the single label text view of a LabelsAdapter row holder to its inflated layout, and
 * nulls it again on unbind.
 */
package com.zalratec.qmzs.free.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratec.qmzs.free.R;

public class LabelsAdapter$ViewHolder_ViewBinding implements Unbinder {
    private LabelsAdapter.ViewHolder target;

    @UiThread
    public LabelsAdapter$ViewHolder_ViewBinding(LabelsAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mLabelTv = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'mLabelTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LabelsAdapter.ViewHolder target = this.target;
        // Unbind works once per binding; a second call throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLabelTv = null;
    }
}
