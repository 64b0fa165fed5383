/*
 * Connects the time and description text views of a MyPrizeRecordAdapter row holder to its
 * inflated layout, and nulls them again on unbind.
 */
package com.zalratec.qmzs.free.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratec.qmzs.free.R;

public class MyPrizeRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MyPrizeRecordAdapter.ViewHolder target;

    @UiThread
    public MyPrizeRecordAdapter$ViewHolder_ViewBinding(MyPrizeRecordAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is absent or the view has another type.
        target.mMyPrizeTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_my_prize_time, "field 'mMyPrizeTimeTv'", TextView.class);
        target.mMyPrizeDes = Utils.findRequiredViewAsType(source, R.id.tv_my_prize_des, "field 'mMyPrizeDes'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyPrizeRecordAdapter.ViewHolder target = this.target;
        // A second unbind throws, since target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMyPrizeTimeTv = null;
        target.mMyPrizeDes = null;
    }
}
