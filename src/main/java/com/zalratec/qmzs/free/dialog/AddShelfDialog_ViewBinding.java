/*
 * Butter Knife binding that assigns AddShelfDialog's title view and its two button views by id
 * from the source view, then sets them back to null in unbind.
 */
package com.zalratec.qmzs.free.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratec.qmzs.free.R;

public class AddShelfDialog_ViewBinding implements Unbinder {
    private AddShelfDialog target;

    @UiThread
    public AddShelfDialog_ViewBinding(AddShelfDialog target) {
        // Without an explicit source, the bindings are looked up from the dialog window's decor
        // view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddShelfDialog_ViewBinding(AddShelfDialog target, View source) {
        this.target = target;

        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.btn_negative = Utils.findRequiredViewAsType(source, R.id.btn_negative, "field 'btn_negative'", TextView.class);
        target.btn_positive = Utils.findRequiredViewAsType(source, R.id.btn_positive, "field 'btn_positive'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddShelfDialog target = this.target;
        // Clearing target before the fields makes any repeated unbind call fail immediately with
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.btn_negative = null;
        target.btn_positive = null;
    }
}
