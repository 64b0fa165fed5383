/*
 * Connects LekuLoginActivity's annotated fields to views in its layout and later releases them.
 * The constructor finds each id under the source view, casts it to the field's type and assigns
 * it. It throws with the quoted field name when an id is absent or has the wrong type. unbind
 * clears every field again. No listeners are assigned here, so the activity wires its own clicks
 * in setupViews.
 */
package com.zalratec.qmzs.free.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratec.qmzs.free.R;

public class LekuLoginActivity_ViewBinding implements Unbinder {
    private LekuLoginActivity target;

    @UiThread
    public LekuLoginActivity_ViewBinding(LekuLoginActivity target) {
        // With only the activity given, lookups start at the window's decor view, which covers the
        // whole content set by setContentView. This must therefore run after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LekuLoginActivity_ViewBinding(LekuLoginActivity target, View source) {
        this.target = target;

        // The quoted string only labels the error thrown when the view is missing. A layout
        // without any of these ids therefore fails at bind time, not later with a null field.
        target.mBack = Utils.findRequiredViewAsType(source, R.id.back, "field 'mBack'", ImageView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mWeixinImg = Utils.findRequiredViewAsType(source, R.id.weixin_icon, "field 'mWeixinImg'", ImageView.class);
        target.mQQImg = Utils.findRequiredViewAsType(source, R.id.qq_icon, "field 'mQQImg'", ImageView.class);
        target.mQQLayout = Utils.findRequiredViewAsType(source, R.id.qq_platform_btn, "field 'mQQLayout'", LinearLayout.class);
        target.mWeixinLayout = Utils.findRequiredViewAsType(source, R.id.weixin_platform_btn, "field 'mWeixinLayout'", LinearLayout.class);
        target.mRules = Utils.findRequiredViewAsType(source, R.id.rules, "field 'mRules'", TextView.class);
        target.mWxLayout = Utils.findRequiredViewAsType(source, R.id.wx_layout, "field 'mWxLayout'", LinearLayout.class);
        target.mWxUserImg = Utils.findRequiredViewAsType(source, R.id.wx_userimg, "field 'mWxUserImg'", ImageView.class);
        target.mQqLayout = Utils.findRequiredViewAsType(source, R.id.qq_layout, "field 'mQqLayout'", LinearLayout.class);
        target.mQqUserimg = Utils.findRequiredViewAsType(source, R.id.qq_userimg, "field 'mQqUserimg'", ImageView.class);
        target.loginPager = Utils.findRequiredViewAsType(source, R.id.loginPager, "field 'loginPager'", ViewPager.class);
        target.register = Utils.findRequiredViewAsType(source, R.id.register, "field 'register'", TextView.class);
        target.login = Utils.findRequiredViewAsType(source, R.id.login, "field 'login'", TextView.class);
        target.agreement = Utils.findRequiredViewAsType(source, R.id.agreement, "field 'agreement'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is cleared before the fields, so a second unbind finds null and throws instead of
        // running twice.
        LekuLoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field assigned in the constructor is reset here, so the activity keeps no view
        // references after unbinding.
        target.mBack = null;
        target.mTitle = null;
        target.mWeixinImg = null;
        target.mQQImg = null;
        target.mQQLayout = null;
        target.mWeixinLayout = null;
        target.mRules = null;
        target.mWxLayout = null;
        target.mWxUserImg = null;
        target.mQqLayout = null;
        target.mQqUserimg = null;
        target.loginPager = null;
        target.register = null;
        target.login = null;
        target.agreement = null;
    }
}
