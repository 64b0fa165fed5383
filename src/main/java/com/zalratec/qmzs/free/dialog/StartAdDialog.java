/*
 * Popup that can only be closed by its own icons. It shows one remote image and, when the image is
 * tapped, logs a click event with MobclickAgent, opens a target chosen by adType, and closes.
 * initView, reached through BaseDialog, makes the dialog non-cancelable, starts the image load and
 * attaches both click handlers. The close icon only dismisses.
 */
package com.zalratec.qmzs.free.dialog;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.zalratec.qmzs.free.LekuApplication;
import com.zalratec.qmzs.free.R;
import com.zalratec.qmzs.free.activity.BookDetailsActivity;
import com.zalratec.qmzs.free.base.BaseDialog;
import com.zalratec.qmzs.free.constant.JumpConstants;
import com.zalratec.qmzs.free.constant.ShowTypeConstants;
import com.zalratec.qmzs.free.utils.JumpUtils;
import com.umeng.analytics.MobclickAgent;

public class StartAdDialog extends BaseDialog {

    @BindView(R.id.iv_ad)
    ImageView ivAd;

    @BindView(R.id.iv_dismiss)
    ImageView ivDismiss;

    @BindView(R.id.rl_popup)
    RelativeLayout rlPopup;

    private Context context;
    private String imageUrl;
    private String bookId;
    /**
     * Compared with ShowTypeConstants values to decide where a tap on the image leads.
     */
    private String adType;
    private String jumpParam;

    public StartAdDialog(@NonNull Context context, String jumpParam, @NonNull String imgUrl, String adType, @NonNull String bookId) {
        super(context, R.style.dialog);
        this.context = context;
        this.imageUrl = imgUrl;
        this.bookId = bookId;
        this.jumpParam = jumpParam;
        this.adType = adType;
    }

    @Override
    protected void initView() {
        super.initView();
        // Back and outside touches cannot close it; the image and the close icon are the only ways
        // out.
        setCancelable(false);
        loadAdImage();
        bindListeners();
    }

    private void bindListeners() {
        ivAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(context, "popup_window_click");
                // The h5 type passes bookId and jumpParam to JumpUtils with jumpType51. The book
                // type opens book details with bookId under "book_id". Any other adType, null
                // included, only dismisses, since equals is called on the constant.
                if (ShowTypeConstants.h5ShowType.equals(adType)) {
                    JumpUtils.jumpToWebOrType(context, JumpConstants.jumpType51, bookId, jumpParam);
                } else if (ShowTypeConstants.bkShowType.equals(adType)) {
                    Intent intent = new Intent(getContext(), BookDetailsActivity.class);
                    intent.putExtra("book_id", bookId);
                    getContext().startActivity(intent);
                }
                // Runs on every branch, so the popup always closes after the tap is handled.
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

    private void loadAdImage() {
        // Uses the application context, so the load is tied to the application's lifecycle rather
        // than to this dialog.
        Glide.with(LekuApplication.getAppContext())
                .load(imageUrl)
                .into(ivAd);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_popu_ad;
    }
}
