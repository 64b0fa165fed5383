/*
 * Shows a non-cancelable popup whose image is read from a local file path. Tapping either the
 * image or the close icon closes it. initView loads the file through Glide with memory and disk
 * caching both off, so the file is read again on every load, then attaches the two click handlers.
 */
package com.zalratec.qmzs.free.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zalratec.qmzs.free.LekuApplication;
import com.zalratec.qmzs.free.R;
import com.zalratec.qmzs.free.base.BaseDialog;

import java.io.File;

public class QRCodePopupDialog extends BaseDialog {
    @BindView(R.id.iv_ad)
    ImageView ivAd;
    @BindView(R.id.iv_dismiss)
    ImageView ivDismiss;
    @BindView(R.id.rl_popup)
    RelativeLayout rlPopup;
    private String imagePath;
    private Context context;

    public QRCodePopupDialog(@NonNull Context context, @NonNull String path) {
        super(context, R.style.dialog);
        this.context = context;
        this.imagePath = path;
    }

    @Override
    protected void initView() {
        super.initView();
        // Back presses and outside taps are ignored, so the two image views are the way to close
        // it.
        setCancelable(false);
        loadImage();
        bindClickListeners();
    }

    private void bindClickListeners() {
        ivAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        ivDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void loadImage() {
        // With both caches skipped, Glide decodes the file afresh instead of reusing an earlier
        // result for the same path.
        RequestOptions options = new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);
        File file = new File(imagePath);
        try {
            // The request uses the application context, so it is tied to the app's lifecycle
            // rather than this dialog's screen. An exception thrown while starting the load is
            // printed, and the image stays empty.
            Glide.with(LekuApplication.getAppContext()).load(file).apply(options).into(ivAd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_popup_qrcode;
    }
}
