/*
 * Short-lived coupon tip shown in a window with a transparent background and half dimming, which
 * closes itself by fading out. onCreate sets the layout, the window look and the view bindings,
 * then starts the fade. The fade waits 1000 ms, takes the popup from fully opaque to fully
 * transparent over another 1000 ms, and dismisses the dialog when it ends, so the tip is on screen
 * about two seconds. A touch outside closes it sooner.
 */
package com.zalratec.qmzs.free.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalratec.qmzs.free.R;

public class watchAdDialog extends Dialog {

    @BindView(R.id.iv_dismiss)
    ImageView ivDismiss;

    @BindView(R.id.rl_popup)
    RelativeLayout rlPopup;

    @BindView(R.id.tv_get_coupons)
    TextView tvGetCoupons;

    public watchAdDialog(@NonNull Context context) {
        super(context);
    }

    public watchAdDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected watchAdDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_ttvideo_coupon_tips);
        // Lets a touch outside close the tip before the fade finishes.
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        assert window != null;
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setDimAmount(0.5f);
        // Binding must follow setContentView, because startFadeOut uses the bound views next.
        ButterKnife.bind(this);
        //渐隐
        startFadeOut();
    }

    private void startFadeOut() {
        // The tip text is shown and the close icon hidden, so the fade or an outside touch is what
        // closes it.
        tvGetCoupons.setVisibility(View.VISIBLE);
        ivDismiss.setVisibility(View.GONE);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
        // 1000 ms of fading after a 1000 ms start offset, about 2000 ms in total.
        alphaAnimation.setDuration(1000);
        alphaAnimation.setStartOffset(1000);
        rlPopup.startAnimation(alphaAnimation);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Closes the dialog once the fade ends; without this call it would stay open after
                // the animation.
                dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }
}
