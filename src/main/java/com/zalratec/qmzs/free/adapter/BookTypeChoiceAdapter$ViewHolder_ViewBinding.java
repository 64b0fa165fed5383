/*
 * Links the two views of one BookTypeChoiceAdapter row, the type name text and its background
 * layout, to the holder's fields, and clears them in unbind. A lookup throws when the id is
 * missing or the view has another type, and a second unbind throws because the target is already
 * null.
 */
package com.zalratec.qmzs.free.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratec.qmzs.free.R;

public class BookTypeChoiceAdapter$ViewHolder_ViewBinding implements Unbinder {
    private BookTypeChoiceAdapter.ViewHolder target;

    @UiThread
    public BookTypeChoiceAdapter$ViewHolder_ViewBinding(BookTypeChoiceAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tvClassify=Utils.findRequiredViewAsType(source, R.id.tv_classify_personal, "field 'tvClassify'", TextView.class);
        target.relChoicePersonalType=Utils.findRequiredViewAsType(source, R.id.rel_choice_personal_type, "field 'relChoicePersonalType'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BookTypeChoiceAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Cleared first so that any later unbind call hits the null check above.
        this.target = null;

        target.tvClassify = null;
        target.relChoicePersonalType = null;
    }
}
