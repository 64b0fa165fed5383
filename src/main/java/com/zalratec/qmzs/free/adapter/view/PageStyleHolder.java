/*
 * Shows one page background choice in the reading settings, with a check mark that showChecked
 * turns on.
 */
package com.zalratec.qmzs.free.adapter.view;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.zalratec.qmzs.free.R;
import com.zalratec.qmzs.free.base.adapter.ViewHolderImpl;

/**
 * 阅读设置中的一种背景
 */
public class PageStyleHolder extends ViewHolderImpl<Drawable> {
    private View bgView;
    private ImageView ivChecked;

    @Override
    public void init() {
        bgView = findView(R.id.read_bg_view);
        ivChecked = findView(R.id.read_bg_iv_checked);
    }

    @Override
    public void bindData(Drawable data, int pos) {
        bgView.setBackground(data);
        // Every bind hides the mark, so a reused row never keeps the check from an earlier
        // background; showChecked must come after bindData.
        ivChecked.setVisibility(View.GONE);
    }

    public void showChecked() {
        ivChecked.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_read_bg;
    }
}
