/*
 * Shows a confirmation dialog about adding a book to the shelf, 80% of the screen wide with a
 * transparent background. The caller supplies the title, the positive label and the two click
 * listeners through setters, which only store these values. initView and initData later copy them
 * onto the bound views, and the negative button always reads "取消".
 */
package com.zalratec.qmzs.free.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;

import com.zalratec.qmzs.free.R;
import com.zalratec.qmzs.free.base.BaseDialog;

/**
 * 加入书架的弹框
 */

public class AddShelfDialog extends BaseDialog {

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.btn_negative)
    TextView btn_negative;

    @BindView(R.id.btn_positive)
    TextView btn_positive;

    private String titleText;
    private SpannableString spannableTitle;

    private String positiveText;
    private View.OnClickListener negativeListener;
    private View.OnClickListener positiveListener;

    public AddShelfDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_read_shelf;
    }

    /**
     * 设置标题
     *
     * @param title 标题
     */
    public void setTitle(String title) {
        this.titleText = title;
    }

    /**
     * 设置标题
     *
     * @param title 标题
     */
    public void setTitle(SpannableString title) {
        this.spannableTitle = title;
    }

    /**
     * 设置取消按钮
     *
     * @param listener 监听
     */
    public void setNegativeButton(View.OnClickListener listener) {
        this.negativeListener = listener;
    }

    /**
     * 设置确定按钮
     *
     * @param positiveText 文本
     * @param listener     监听
     */
    public void setPositiveButton(String positiveText, View.OnClickListener listener) {
        this.positiveText = positiveText;
        this.positiveListener = listener;
    }

    @Override
    protected void initView() {
        initWindow();
        // If both title setters were called, the SpannableString wins because it is applied
        // second. If neither was called, the layout's own title text stays.
        if (titleText != null) {
            tv_title.setText(titleText);
        }
        if (spannableTitle != null) {
            tv_title.setText(spannableTitle);
        }
        btn_negative.setText("取消");
        // positiveText is null if setPositiveButton was never called.
        btn_positive.setText(positiveText);
    }

    @Override
    protected void initData() {
        // A null listener leaves that button without its own click handling.
        btn_negative.setOnClickListener(negativeListener);
        btn_positive.setOnClickListener(positiveListener);
    }

    private void initWindow() {
        Window window = getWindow();
        assert window != null;
        WindowManager.LayoutParams params = window.getAttributes();
        Point windowPoint = new Point();
        window.getWindowManager().getDefaultDisplay().getSize(windowPoint);
        // The width is 80% of the display width; for example, a 1080 px display gives 864 px. The
        // height stays as the layout sets it.
        params.width = (int) (windowPoint.x * 0.8);
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
