/*
 * Connects the title, detail and icon views of a MessageListAdapter row holder to its inflated
 * layout, and releases them on unbind. The constructor sets all three fields once, and unbind
 * nulls them and the holder reference, so it may run only once.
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

public class MessageListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MessageListAdapter.ViewHolder target;

    @UiThread
    public MessageListAdapter$ViewHolder_ViewBinding(MessageListAdapter.ViewHolder target, View source) {
        this.target = target;

        // A missing id, or a view of the wrong class, makes this throw with a message naming the
        // field.
        target.tvMessageTitle = Utils.findRequiredViewAsType(source, R.id.tv_message_title, "field 'tvMessageTitle'", TextView.class);
        target.tvMessageDetail = Utils.findRequiredViewAsType(source, R.id.tv_message_detail, "field 'tvMessageDetail'", TextView.class);
        target.ivConsumeIcom = Utils.findRequiredViewAsType(source, R.id.iv_consume_icom, "field 'ivConsumeIcom'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageListAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMessageTitle = null;
        target.tvMessageDetail = null;
        target.ivConsumeIcom = null;
    }
}
