/*
 * Butter Knife binding for AddCommentDialog. The constructor finds the five annotated views by id
 * under the source view, which defaults to the window's decor view, and assigns them to the
 * dialog's package-private fields; unbind sets those fields back to null.
 */
package com.zalratec.qmzs.free.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratec.qmzs.free.R;

public class AddCommentDialog_ViewBinding implements Unbinder {
    private AddCommentDialog target;

    @UiThread
    public AddCommentDialog_ViewBinding(AddCommentDialog target) {
        // Searches from the dialog window's decor view, so the dialog's content must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddCommentDialog_ViewBinding(AddCommentDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is missing or the view has another type; the
        // quoted field name is used in that error message.
        target.tvYourComments = Utils.findRequiredViewAsType(source, R.id.tv_your_comments, "field 'tvYourComments'", EditText.class);
        target.tvWordNumber = Utils.findRequiredViewAsType(source, R.id.tv_word_number, "field 'tvWordNumber'", TextView.class);
        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        target.tvCommentOrReply = Utils.findRequiredViewAsType(source, R.id.tv_comment_or_reply, "field 'tvCommentOrReply'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddCommentDialog target = this.target;
        // The first unbind clears target, so a second call throws instead of clearing the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvYourComments = null;
        target.tvWordNumber = null;
        target.tvCancel = null;
        target.tvCommit = null;
        target.tvCommentOrReply = null;
    }
}
