/*
 * Connects InviteFriendActivity's three view fields and five clickable views to the layout. The
 * two-argument constructor looks up each id under the given root view, assigns the fields, and
 * routes every listed click to target.onViewClicked. The one-argument form uses the activity's
 * window decor view as that root. unbind reverses this once, clearing the fields and listeners so
 * the views and the activity stop referencing each other.
 */
package com.zalratec.qmzs.free.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratec.qmzs.free.R;

public class InviteFriendActivity_ViewBinding implements Unbinder {
    private InviteFriendActivity target;

    /**
     * These are kept only so that unbind can detach the listener from each clickable view later.
     */
    private View ivBackView;
    private View qrCodeView;
    private View immediateInviteView;
    private View inviteRecordView;
    private View myQrView;

    @UiThread
    public InviteFriendActivity_ViewBinding(InviteFriendActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InviteFriendActivity_ViewBinding(final InviteFriendActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws if the id is absent from the layout, so a layout change that
        // drops one of these ids fails at bind time instead of leaving a null field.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // DebouncingOnClickListener ignores a further click that arrives before it re-enables
        // itself, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_qr_code, "field 'ivQrCode' and method 'onViewClicked'");
        target.ivQrCode = Utils.castView(view, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
        qrCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These three views have no field on the activity; only their click listeners are bound.
        view = Utils.findRequiredView(source, R.id.tv_immediate_invite, "method 'onViewClicked'");
        immediateInviteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_invite_record, "method 'onViewClicked'");
        inviteRecordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_my_qr, "method 'onViewClicked'");
        myQrView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        InviteFriendActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.ivQrCode = null;

        // Removing each listener stops the views from holding the anonymous listeners, which
        // capture target.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        qrCodeView.setOnClickListener(null);
        qrCodeView = null;
        immediateInviteView.setOnClickListener(null);
        immediateInviteView = null;
        inviteRecordView.setOnClickListener(null);
        inviteRecordView = null;
        myQrView.setOnClickListener(null);
        myQrView = null;
    }
}
